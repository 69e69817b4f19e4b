/*
 * Binds notice rows in a recycler list, choosing between a plain message layout and a
 * weekly-summary layout by item type. Plain rows show the time, a cached icon and the content
 * text. When a row is a course notice, a trailing "去查看>" label is styled and made clickable by
 * setTextViewColorAndSize; tapping it loads the course detail and opens the course screen. Weekly
 * rows take the avatar from the current user in app config and format the summary counts. The icon
 * is read from iconId only on the first plain bind, so setIconId has to run before that bind to
 * take effect.
 */
package com.draveno.main.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.inside.bean.CourseBean;
import com.draveno.main.R;
import com.draveno.main.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseMutiRecyclerAdapter<NoticeBean, BaseReclyViewHolder> {
    /**
     * Shared by every plain row; it is loaded once from iconId and never reloaded, even if
     * setIconId is called again later.
     */
    private Drawable mIConDrawable;
    private int iconId;


    public NoticeAdapter(List<NoticeBean> data) {
        super(data);
        // Only type 3 takes the weekly path in convert; every other type, not just 0, is bound as
        // a plain message.
        addItemType(0, R.layout.item_sys_msg);
        addItemType(3, R.layout.item_sys_msg_week);
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, NoticeBean item) {
        if (item.getItemType() != 3) {
            convertConten(holder, item);
        } else {
            convertContenWeek(holder, item);
        }

    }

    public void convertConten(BaseReclyViewHolder holder, NoticeBean item) {
        // The only place iconId is read, which is why later setIconId calls have no effect once a
        // row has been bound.
        if (mIConDrawable == null) {
            mIConDrawable = ResourceUtil.getDrawable(iconId, false);
        }
        holder.setText(R.id.time, item.getAddtime());
        holder.setImageDrawable(R.id.img, mIConDrawable);

        String content = item.getContent();
        TextView tvContent = (TextView) holder.findViewById(R.id.content);
        // A link is added only for type "1" with a real course id; for example, courseid "" or "0"
        // falls through to plain text.
        if (item.getType().equals("1") && !TextUtils.isEmpty(item.getCourseid()) && !item.getCourseid().equals("0")) {
            // The appended label must match the objectText argument below exactly, or no span is
            // found. LinkMovementMethod is needed for the ClickableSpan to receive taps.
            content = content + "   " + "去查看>";
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent
                .setText(setTextViewColorAndSize(null, content, "去查看>", Color.BLUE, 35, false, item.getCourseid()));
        } else {
            holder.setText(R.id.content, item.getContent());
        }
        View contentView = holder.getView(R.id.content);
        if (contentView != null) {
            contentView.setBackground(ResourceUtil.getDrawable(R.drawable.bound_color_graydc_radius_2_msg, false));
        }

    }

    public void convertContenWeek(BaseReclyViewHolder holder, NoticeBean noticeBean) {
        holder.setText(R.id.time, noticeBean.getAddtime());
        holder.setImageUrl(CommonAppConfig.getUserBean().getAvatar(), R.id.img_user_avatar);
        holder.setText(R.id.tv_top, "一周小结 " + noticeBean.getStartdate() + "-" + noticeBean.getEnddate());
        holder.setText(R.id.tv_title, "共学习了" + noticeBean.getLearntime());
        holder.setText(R.id.tv_num, "共刷题" + noticeBean.getBrushnum() + "道");
        holder.setText(R.id.tv_jifen, "共获得" + noticeBean.getJifen() + "积分");
    }

    /**
     * @return 设置文字的大小    定位文字目标位置（文本内容，目标内容，目标文字的颜色，目标内容的大小）
     */
    public SpannableStringBuilder setTextViewColorAndSize(SpannableStringBuilder text, String content,
        String objectText, final int colorFont, int fontSize,
        boolean bold, final String courseId) {
        //创建一个 SpannableStringBuilder对象
        if (text == null) {
            // Span offsets are computed on content, so a builder passed in must hold content at
            // the same offsets.
            text = new SpannableStringBuilder(content);
        }
        if (TextUtils.isEmpty(content)) {
            return text;
        }
        // 查找相同文本的index
        for (int index = 0; index < content.length(); index++) {
            // Every start index is tried, so each occurrence gets spans. Example: "abc   去查看>" has
            // length 10 and the label has length 4, so there is a match at 6 (spans 6..10) and the
            // loop breaks at 7 because 7+4 > 10.
            if ((index + objectText.length()) <= content.length()) {
                String str = (String) content.subSequence(index, objectText.length() + index);
                if (str.equals(objectText)) {
                    //设置字体颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorFont);
                    // AbsoluteSizeSpan with one argument takes pixels, so the 35 passed in from
                    // above is 35px.
                    text.setSpan(new AbsoluteSizeSpan(fontSize), index, index + objectText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //boolean 类型参数，表示是否加粗。
                    text.setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.NORMAL), index,
                        index + objectText.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    //new ForegroundColorSpan(int color)设置字体颜色。
                    text.setSpan(
                        colorSpan,
                        index,
                        index + objectText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // On tap, fetches project detail for courseId and opens
                    // CourseInsDeatailActivity with each emitted CourseBean under the "data"
                    // extra.
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            DetailApi.getProjectDetail(courseId, CourseBean.class)
                                .subscribe(new DefaultObserver<CourseBean>() {
                                    @Override
                                    public void onNext(CourseBean courseBean) {
                                        Intent intent = new Intent(mContext, CourseInsDeatailActivity.class);
                                        intent.putExtra("data", courseBean);
                                        mContext.startActivity(intent);
                                    }
                                });
                        }
                    }, index, index + objectText.length(),
                        0);
                }
            } else {
                break;
            }
        }
        return text;
    }

    /**
     * Takes effect only if called before the first plain row is bound.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
