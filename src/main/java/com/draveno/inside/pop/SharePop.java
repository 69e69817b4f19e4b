/*
 * A bottom popup that lists share targets in a grid and reports which one the user picks. init
 * looks up the views, makes the close button dismiss the popup, builds a CommonShareAdapter and
 * lets the ActionListener change its list before the grid is sized. Tapping an item dismisses the
 * popup and passes that item's type to the listener. init reads mTitleTip and mActionListener only
 * when it runs, so setTitleTip and setActionListener take effect there only if called before it.
 */
package com.draveno.inside.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.adapter.CommonShareAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.interfaces.OnItemClickListener;
import com.draveno.common.mob.MobBean;
import com.draveno.common.utils.ClickUtil;
import com.draveno.common.utils.ListUtil;
import com.draveno.inside.R;

import java.util.List;

public class SharePop extends BaseBottomPopView implements OnItemClickListener<MobBean> {
    private TextView mTvTitle;
    private ImageView mBtnClose;
    private RecyclerView mReclyView;
    private CommonShareAdapter mCommonShareAdapter;
    private List<MobBean> mData;
    private String mTitleTip;
    private boolean mNeedSpill = true;
    private ActionListener mActionListener;

    public SharePop(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        mTvTitle = findViewById(R.id.tv_title);
        mBtnClose = findViewById(R.id.btn_close);
        mReclyView = findViewById(R.id.reclyView);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvTitle.setText(mTitleTip);
        Context context = getContext();
        mCommonShareAdapter = new CommonShareAdapter(context);
        // The list is read before the adapter is attached, so the listener's modify call can alter
        // it before its size picks the column count.
        List<MobBean> list = mCommonShareAdapter.getList();
        if (mActionListener != null) {
            mActionListener.modify(list);
        }
        int size=ListUtil.size(list);
        // The column count is the item count capped at three: five targets give three columns and
        // two rows, while two targets give two columns.
        RxRefreshView.ReclyViewSetting.createGridSetting(context ,size>3?3:size).settingRecyclerView(mReclyView);
        mReclyView.setHasFixedSize(true);
        mReclyView.setAdapter(mCommonShareAdapter);
        mCommonShareAdapter.setOnItemClickListener(this);
        mTvTitle.setText(mTitleTip);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share;
    }


    @Override
    public void onItemClick(MobBean bean, int position) {
        // When ClickUtil refuses a tap, the popup stays open and the listener is not told.
        if (!ClickUtil.canClick()) {
            return;
        }
        // The popup is dismissed before the callback runs, so the listener acts with the popup
        // already closing.
        dismiss();
        if (mActionListener != null) {
            mActionListener.onItemClick(bean.getType());
        }
    }
    public void modify() {
    }

    public void setData(List<MobBean> data) {
        mData = data;
    }


    public void setTitleTip(String titleTip) {
        this.mTitleTip = titleTip;
    }


    public void setNeedSpill(boolean needSpill) {
        mNeedSpill = needSpill;
    }

    /**
     * modify is called once during init with the adapter's share list, and onItemClick receives
     * the tapped bean's type string.
     */
    public interface ActionListener {
        void onItemClick(String type);

        void modify(List<MobBean> data);
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener on destroy means the popup no longer holds a reference to the
        // caller.
        mActionListener = null;
    }
}
