/*
 * Shows the chosen project's title and price and, for a group purchase, adds a bottom bar with the
 * group details. Every input comes from the launch intent that forward writes: the whole list, the
 * index into it, and an optional group bean.
 */
package com.draveno.shop.view.actvity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.bean.GroupworkSimpleBean;
import com.draveno.shop.groupwork.view.proxy.GroupWorkShopBottomViewProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单页：显示打开它时选中的项目（"list" 里的第 "index" 个）；参团时（"group"）底部显示拼团信息
 */
public class ShopActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void init() {
        setTabTitle(R.string.order_tip5);
        // When "index" is missing it defaults to 0, so the first project is shown; for example, a
        // list of 3 with index 2 shows the third project.
        List<ProjectBean> list = getIntent().getParcelableArrayListExtra("list");
        ProjectBean bean = list.get(getIntent().getIntExtra("index", 0));
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_price)).setText(UIFactory.createPrice(bean.getPrice()));
        GroupworkSimpleBean group = getIntent().getParcelableExtra("group");
        // A null group, such as when forward is called with null, means a plain purchase with no
        // bottom bar.
        if (group != null) {
            GroupWorkShopBottomViewProxy bottom = new GroupWorkShopBottomViewProxy();
            // The data goes in before addViewProxy because the bottom proxy reads it only once,
            // when it inflates.
            bottom.setData(group);
            getViewProxyMannger().addViewProxy(findViewById(R.id.vp_bottom), bottom, bottom.getDefaultTag());
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    public static void forward(Context context, List<ProjectBean> list, int index, GroupworkSimpleBean group) {
        Intent intent = new Intent(context, ShopActivity.class);
        // Copied into an ArrayList because putParcelableArrayListExtra needs that type, whatever
        // kind of List the caller passed.
        intent.putParcelableArrayListExtra("list", new ArrayList<>(list));
        intent.putExtra("index", index);
        // Putting null here is allowed, and init then reads it back as null.
        intent.putExtra("group", group);
        context.startActivity(intent);
    }
}
