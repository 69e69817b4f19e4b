/*
 * Routes a ProjectBean to its detail screen by project type. The caller's Intent is reused, so any
 * extras already on it travel along, and the bean is added as "data". A bare ProjectBean is first
 * converted into its concrete subclass. A null bean, a failed conversion or an unknown type
 * returns without starting anything.
 */
package com.draveno.detail.business;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draveno.detail.content.view.activity.ContentInsDetailActivity;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.detail.live.view.activity.LiveDetailActivity;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;

/**
 * 打开项目的详情页：内容（sort 0、6）、课程（1）、直播（2~4）；项目放在 "data" 里，intent 里已有的参数一起带上
 */
public class IntentInsHelper {

    public static void forward(Context context, Intent intent, ProjectBean bean) {
        // A null bean returns quietly, with no screen opened.
        if (bean == null) {
            return;
        }
        //只有基类时按 sort 转成对应的项目
        if (bean.getClass() == ProjectBean.class) {
            // Only an exact ProjectBean, not a subclass, is round-tripped through JSON into
            // ProjectDataHelper.valueProject. A null result stops here.
            bean = ProjectDataHelper.valueProject((JSONObject) JSON.toJSON(bean));
            if (bean == null) {
                return;
            }
        }
        Class<?> cls;
        // Unknown types fall to the default and return, so the intent is never started for them.
        switch (bean.getProjectType()) {
            case 0:
            case 6:
                cls = ContentInsDetailActivity.class;
                break;
            case 1:
                cls = CourseInsDeatailActivity.class;
                break;
            case 2:
            case 3:
            case 4:
                cls = LiveDetailActivity.class;
                break;
            default:
                return;
        }
        // setClass keeps the caller's existing extras on the intent and only sets the target
        // screen.
        intent.setClass(context, cls);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }
}
