/*
 * Shows a page titled for posting a review, with the title of the ProjectBean passed as "data" in
 * tv_content. Besides the title line, the screen does nothing with the bean.
 */
package com.draveno.detail.evaluate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.detail.R;
import com.draveno.inside.bean.ProjectBean;

/**
 * 发表评价：显示要评价的项目
 */
public class PublishEvaluateActivity extends BaseActivity {

    public static void forward(Context context, ProjectBean projectBean) {
        Intent intent = new Intent(context, PublishEvaluateActivity.class);
        // The project travels as the "data" extra, read back in init.
        intent.putExtra("data", projectBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_detail;
    }

    @Override
    public void init() {
        setTabTitle("发表评价");
        ProjectBean bean = getIntent().getParcelableExtra("data");
        // A missing extra leaves tv_content as the layout defines it.
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(bean.getTitle());
        }
    }
}
