/*
 * Shows a wallet menu of four fixed entries in a list proxy, and opens a different screen for each
 * entry. valueGetData builds the entries locally and emits them through Observable.just, so no
 * network call is made. onItemClick maps the tapped position to the activity it starts. The
 * container field is filled by the generated Butter Knife binding before init runs. The proxy is
 * added to that container and then told to load its data.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.main.R;
import com.draveno.main.spread.view.activity.GetMoneyActivity;
import com.draveno.main.spread.view.activity.MyAccoutActivityTwo;
import com.draveno.main.view.proxy.listdata.ListDataProxy;
import com.draveno.main.view.proxy.listdata.MyMoneyAdapter;
import com.draveno.main.view.proxy.listdata.MyMoneyBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyActivity extends BaseActivity {

    /**
     * Package-private because the generated binding class assigns it directly. It must be set
     * before init uses it.
     */
    @BindView(3754)
    ViewGroup container;
    @Override
    public void init() {

        setTabTitle("我的钱包");

        // The menu is shown with MyMoneyAdapter, which getClassAdapter names.
        ListDataProxy<MyMoneyBean> listDataProxy = new ListDataProxy<MyMoneyBean>() {
            @Override
            public Class<? extends BaseMutiRecyclerAdapter> getClassAdapter() {
                return MyMoneyAdapter.class;
            }

            @Override
            public Observable<List<MyMoneyBean>> valueGetData(int page) {
                // Builds a fresh list on every call and ignores page, so any page request gets the
                // same four entries.
                List<MyMoneyBean> list = new ArrayList<>();
                MyMoneyBean myMoneyBean = new MyMoneyBean();
                // Ids 0 to 3 match list positions. Clicks switch on position, not id, so
                // reordering these blocks changes which screen each entry opens.
                myMoneyBean.setId(0);
                myMoneyBean.setName("充值");
                myMoneyBean.setImg(R.mipmap.icon_my_chongzhi);
                list.add(myMoneyBean);

                myMoneyBean = new MyMoneyBean();
                myMoneyBean.setId(1);
                myMoneyBean.setName("提现");
                myMoneyBean.setImg(R.mipmap.icon_my_tixian);
                list.add(myMoneyBean);

                myMoneyBean = new MyMoneyBean();
                myMoneyBean.setId(2);
                myMoneyBean.setName("明细");
                myMoneyBean.setImg(R.mipmap.icon_my_mingxi);
                list.add(myMoneyBean);

                myMoneyBean = new MyMoneyBean();
                myMoneyBean.setId(3);
                myMoneyBean.setName("账户管理");
                myMoneyBean.setImg(R.mipmap.icon_my_zhuangtuguanli);
                list.add(myMoneyBean);

                return Observable.just(list);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs the base proxy's click handling before opening the screen for this entry.
                super.onItemClick(adapter, view, position);
                // Positions outside 0 to 3 match no case and open nothing.
                switch (position){
                    case 0:
                        startActivity(RechargeActivity.class);
                        break;
                    case 1:
                        startActivity(GetMoneyActivity.class);
                        break;
                    case 2:
                        startActivity(MyBalanceActivity.class);
                        break;
                    case 3:
                        startActivity(MyAccoutActivityTwo.class);
                        break;
                }
            }
        };
        // The proxy must be attached to container before initData so its view is in place when the
        // items load.
        getViewProxyMannger().addViewProxy(container,listDataProxy,listDataProxy.getDefaultTag());
        listDataProxy.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_money;
    }
}
