/*
 * Binds the user's project list. Each row shows a title, a course name, a time, an icon chosen by
 * the lesson type, a "new" badge and a status tag whose text and colour depend on the status. The
 * type and status arrive as strings and are parsed as integers, and the rows use view ids,
 * drawables and colours from the detail module's resources.
 */
package com.draveno.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.draveno.common.CommonAppContext;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.main.R;
import com.draveno.main.bean.MyProjectBean;

import java.util.List;

public class MyProjectAdapter extends BaseRecyclerAdapter<MyProjectBean, BaseReclyViewHolder> {
    /**
     * Both colours are re-resolved from the application context on every bind instead of once.
     */
    private int globalColor;
    private int grayColor;

    public MyProjectAdapter(List<MyProjectBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_project;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, MyProjectBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_message, item.getCourse_name());
        helper.setText(R.id.tv_time, item.getAddtime());
        Drawable tintDrawable;
        TextView tvTag = helper.getView(com.draveno.detail.R.id.tv_tag);
        // A non-numeric type string makes Integer.parseInt throw a NumberFormatException and stops
        // the bind.
        switch (Integer.parseInt(item.getType())) {
            //图文
            case 1:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_img_text, true);
                break;
            //视频
            case 2:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_video, true);
                break;
            //语音
            case 3:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_audio, true);
                break;
            // Types 4, 5 and 6 all use the same live icon.
            case 4:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_live, true);
                break;
            case 5:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_live, true);
                break;
            case 6:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_live, true);
                break;
            case 7:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_white_broad, true);
                break;
            case 8:
                tintDrawable = ResourceUtil.getDrawable(com.draveno.detail.R.drawable.icon_lesson_live_normal, true);
                break;
            // An unknown type clears the icon, because a null drawable is passed on, so a recycled
            // row does not show the previous row's icon.
            default:
                tintDrawable = null;
                break;
        }
        helper.setImageDrawable(R.id.img_course_type, tintDrawable);
        // Only the value 1 shows the badge; every other value hides it with GONE and frees its
        // space.
        if (item.getIsnew() == 1) {
            helper.getView(com.draveno.detail.R.id.img_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(com.draveno.detail.R.id.img_new).setVisibility(View.GONE);
        }
        globalColor = ResourceUtil.getColor(CommonAppContext.sInstance, com.draveno.detail.R.color.global);
        grayColor = ResourceUtil.getColor(CommonAppContext.sInstance, com.draveno.detail.R.color.gray1);
        // The status is also a parsed string, and a non-numeric status throws in the same way as
        // the type.
        switch (Integer.parseInt(item.getStatus())) {
            case 1:
                //尝试学习
                tvTag.setTextColor(globalColor);
                tvTag.setText(R.string.try_to_learn);
                break;
            case 2:
                //已学习
                tvTag.setBackground(null);
                tvTag.setTextColor(grayColor);
                tvTag.setText(R.string.studyed);
                break;
            case 3:
                //正在直播
                tvTag.setTextColor(globalColor);
                tvTag.setText(R.string.in_live);
                break;
            // Status 4 clears the text but still sets a gray colour.
            case 4:
                tvTag.setTextColor(grayColor);
                tvTag.setText(null);
                break;
            // Any status outside 1 to 4 shows the fixed "未学习" (not learned) label in red.
            default:
                tvTag.setText("未学习");
                tvTag.setTextColor(Color.RED);
        }
    }

}
