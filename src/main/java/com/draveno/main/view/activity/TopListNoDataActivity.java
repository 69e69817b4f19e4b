/*
 * Shows the leaderboard title over a static layout and loads no data.
 */
package com.draveno.main.view.activity;

import com.draveno.common.activity.BaseActivity;
import com.draveno.main.R;

public class TopListNoDataActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.layout_to_no_data_activity;
    }

    @Override
    public void init() {
        setTabTitle("排行榜");
    }

}
