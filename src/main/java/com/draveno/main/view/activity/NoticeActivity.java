/*
 * Shows one kind of notification as a paged list in an RxRefreshView. The static forward puts the
 * type, title, icon and empty-list tip into intent extras, and init reads them back under the same
 * keys. The type also picks how pages are fetched. Type "3" pages by page number through
 * getWeekMessageList. Every other type pages by cursor through getMessageList, passing the id of
 * the adapter's last item. Both paths tie the request to the lifecycle and stamp each returned
 * bean with the screen's type before it reaches the adapter.
 */
package com.draveno.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;
import com.draveno.main.adapter.NoticeAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.NoticeBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 *  通知消息列表页面
 */
public class NoticeActivity extends BaseActivity {

    private RxRefreshView<NoticeBean> mRefreshView;
    private NoticeAdapter mNoticeAdapter;
    /**
     * The type taken from the intent. It picks the endpoint and is copied into every loaded bean.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only calls super. The screen setup happens in init.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        // Falls back to 0 when no icon extra was sent. The value goes to the adapter for its rows.
        int iconId = intent.getIntExtra("icon_id", 0);
        String title = intent.getStringExtra("title");
        setTabTitle(title);
        mRefreshView = findViewById(R.id.refreshView);
        mNoticeAdapter = new NoticeAdapter(null);
        mRefreshView.setAdapter(mNoticeAdapter);
        // The default tip is replaced only by a non-empty value, so an empty or missing extra
        // leaves it as is.
        String nodataTint = getIntent().getStringExtra("tint");
        if (!TextUtils.isEmpty(nodataTint)) {
            mRefreshView.setNoDataTip(nodataTint);
        }
        mNoticeAdapter.setIconId(iconId);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this, LinearLayout.VERTICAL));
        mRefreshView.setDataListner(new RxRefreshView.DataListner<NoticeBean>() {
            @Override
            public Observable<List<NoticeBean>> loadData(int pageNum) {
                return getData(pageNum);
            }

            @Override
            public void compelete(List<NoticeBean> data) {

            }

            @Override
            public void error(Throwable throwable) {

            }
        });
        mRefreshView.initData();
    }

    private Observable<List<NoticeBean>> getData(int pagenum) {

        // The cursor for the next page is the last item the adapter currently shows.
        NoticeBean lastBean = null;
        if (mNoticeAdapter != null) {
            lastBean = mNoticeAdapter.getLastData();
        }
        // Page 1 always sends "0", even when items are already shown, so a refresh restarts the
        // list. For example, loading page 2 after a last item with id "57" sends "57". A later
        // page with an empty adapter still sends "0".
        String lastId = "0";
        if (pagenum != 1) {
            if (lastBean != null) {
                lastId = lastBean.getId();
            }
        }

        // Type "3" uses the page number and ignores lastId.
        if (mType.equals("3")) {
            return MainAPI.getWeekMessageList(pagenum)
                    .compose(this.<List<NoticeBean>>bindToLifecycle())
                    .map(new Function<List<NoticeBean>, List<NoticeBean>>() {
                        @Override
                        public List<NoticeBean> apply(List<NoticeBean> noticeBeans) throws Exception {
                            // Every bean is stamped with this screen's type before it reaches the
                            // adapter.
                            for (NoticeBean bean : noticeBeans) {
                                bean.setType(mType);
                            }
                            return noticeBeans;
                        }
                    });
        } else {
            // Other types send the type and the cursor id in place of a page number.
            return MainAPI.getMessageList(mType, lastId + "")
                    .compose(this.<List<NoticeBean>>bindToLifecycle())
                    .map(new Function<List<NoticeBean>, List<NoticeBean>>() {
                        @Override
                        public List<NoticeBean> apply(List<NoticeBean> noticeBeans) throws Exception {
                            for (NoticeBean bean : noticeBeans) {
                                bean.setType(mType);
                            }
                            return noticeBeans;
                        }
                    });
        }
    }

    /**
     * Use this to open the screen. The extra keys written here must match those read in init, or
     * init gets missing values.
     */
    public static void forward(Context context, String type, String title, int iconId, String emptyTint) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("icon_id", iconId);
        intent.putExtra("title", title);
        intent.putExtra("tint", emptyTint);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }
}
