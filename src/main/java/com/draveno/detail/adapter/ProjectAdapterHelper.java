/*
 * Binds ProjectBean list items into recycled RecyclerView holders, choosing a binder by project
 * type and casting the item to the matching bean subclass. Most binders first run convertCommon,
 * which fills the title, thumbnail, lecturer, price colour and VIP tag, then sets the promotion
 * tags. The flash-sale check runs first, and the group-buy check runs only when no flash sale is
 * shown. Two ban flags, set through their setters, are read at bind time, so they only affect
 * items bound after they change. Views that only some layouts contain are null-checked before use.
 */
package com.draveno.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.CommonAppContext;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.custom.DrawableTextView;
import com.draveno.common.custom.ItemDecoration;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.detail.R;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.bean.LiveBean;
import com.draveno.inside.bean.PackgeBean;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.ui.UIFactory;

public class ProjectAdapterHelper {

    /**
     * When true, checkSeckill treats every item as not on flash sale, whatever its own flag says.
     */
    private boolean mIsBanSeckill;
    /**
     * When true, checkGroupWork treats every item as having no group-buy offer.
     */
    private boolean mIsBanGroupWork;

    /**
     * A null item leaves the holder unchanged. Every case casts the item to a subclass, so the
     * bean's runtime class must match its project type or the cast throws ClassCastException.
     */
    public void convert(BaseReclyViewHolder holder, ProjectBean item) {
        if (item == null) {
            return;
        }
        // Types 2, 3 and 4 share the live binder, 5 is a course package and 6 a single lesson. Any
        // other type is skipped, so a recycled holder keeps the previous item's contents.
        switch (item.getProjectType()) {
            //内容
            case 0:
                convertContent(holder, item);
                break;
            //直播
            case 2:
            case 3:
            case 4:
                convertLive(holder, item);
                break;
            //课程
            case 1:
                convertCourse(holder, item);
                break;
            case 5:
                convertPackge(holder, item);
                break;
            case 6:
                convertLession(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * 课程包
     */
    private void convertPackge(BaseReclyViewHolder holder, ProjectBean item) {
        // convertPackge does not use convertCommon, because package rows show a row of lecturer
        // avatars instead of one lecturer name and avatar.
        PackgeBean bean = (PackgeBean) item;
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setImageUrl(item.getThumb(), R.id.img_thumb);
        TextView tvPrice = holder.getView(R.id.tv_price);
        tvPrice.setTextColor(getPriceTextViewColor(item));
        tvPrice.setText(item.getHandlePrice());

        String lesson = bean.getLesson();
        TextView textLesson = holder.getView(R.id.tv_lesson);
        if (textLesson != null) {
            textLesson.setText(lesson);
        }
        // initReclyView runs on every bind, but it only builds the adapter once. After that a
        // recycled row reuses its AvatarAdapter and only the avatar list is replaced.
        RecyclerView reclyView = holder.getView(R.id.reclyView);
        initReclyView(reclyView);
        AvatarAdapter adapter = (AvatarAdapter) reclyView.getAdapter();
        adapter.setData(bean.getLectureList());


        DrawableTextView textView = holder.getView(R.id.tv_teaching_material);
        if (textView == null) {
            // A layout without the teaching-material view returns here, so it also skips the VIP
            // icon and the promotion tags below.
            return;
        }
        if (bean.getIsMaterial() == 1) {
            textView.setVisibility(View.VISIBLE);
            // The icon is set on the first bind only and stays on the recycled view after that.
            if (textView.getLeftDrawable() == null) {
                textView.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_teaching_material, true));
            }
        } else {
            // INVISIBLE, not GONE, keeps the space, so neighbouring views stay in the same place
            // whether or not the item has material.
            textView.setVisibility(View.INVISIBLE);
        }

        ImageView iconVip = holder.getView(R.id.icon_vip);
        if (item.getIsvip() == 1) {
            iconVip.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_vip_tag_zhuanxiang, true));
        } else {
            iconVip.setImageDrawable(null);
        }

        checkSeckill(holder, item);
        // checkSeckill returns true when the flash-sale tag is shown, and in that case the
        // group-buy tag is not applied.
        if (!checkSeckill(holder, item)) {
            checkGroupWork(holder, item);
        }

    }


    /**
     * Idempotent: the adapter, layout manager and decoration are created only when missing, so
     * repeated binds of a recycled holder add nothing.
     */
    private void
    initReclyView(RecyclerView reclyView) {
        if (reclyView.getAdapter() == null) {
            reclyView.setAdapter(new AvatarAdapter(null));
        }
        if (reclyView.getLayoutManager() == null) {
            Context context = reclyView.getContext();
            LinearLayoutManager linearLayoutManager
                    = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                // Overriding this blocks horizontal scrolling of the avatar row, so the user
                // cannot scroll it sideways.
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // The decoration sits inside the same null check as the layout manager, so it is added
            // once. Adding one on every bind would stack the spacing.
            ItemDecoration itemDecoration
                    = new ItemDecoration(context, 0xFFDD00, 5, 5);
            reclyView.setLayoutManager(linearLayoutManager);
            reclyView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 内容
     */
    private void convertContent(BaseReclyViewHolder holder, ProjectBean item) {
        if (item == null) {
            return;
        }
        convertCommon(holder, item);

        ContentBean bean = (ContentBean) item;
        String lesson = bean.getLesson();
        // The lesson text goes into tv_content_type, while the media-type label goes into
        // tv_content_type_new, which only some layouts have.
        holder.setText(R.id.tv_content_type, lesson);

        int contentType = bean.getContentType();
        String contentTypeStr;
        // Codes 1, 2 and 3 map to the image-text, video and audio labels. A code of 0, or any
        // unknown code, gives an empty label.
        switch (contentType) {
            case 1:
                contentTypeStr = "图文";
                break;
            case 2:
                contentTypeStr = "视频";
                break;
            case 3:
                contentTypeStr = "音频";
                break;
            case 0:
            default:
                contentTypeStr = "";
        }
        if (holder.findViewById(R.id.tv_content_type_new) != null) {
            holder.setText(R.id.tv_content_type_new, contentTypeStr);
        }
    }

    /**
     * Same flow as convertCourse, but it casts to ContentBean.
     */
    private void convertContent2(BaseReclyViewHolder holder, ProjectBean item) {
        if (item == null) {
            return;
        }
        ContentBean bean = (ContentBean) convertCommon(holder, item);
        String lesson = bean.getLesson();
        // An empty lesson string, or exactly "0课时", is replaced by the no-content placeholder. Any
        // other count, such as "3课时", is shown as it is.
        if (TextUtils.isEmpty(lesson) || lesson.equals("0课时")) {
            holder.setText(R.id.tv_lesson, WordUtil.getString(R.string.no_add_content));
        } else {
            holder.setText(R.id.tv_lesson, lesson);
        }
        int isMaterial = bean.getIsMaterial();
        DrawableTextView textView = holder.getView(R.id.tv_teaching_material);
        if (textView == null) {
            return;
        }
        if (isMaterial == 1) {
            textView.setVisibility(View.VISIBLE);
            if (textView.getLeftDrawable() == null) {
                textView.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_teaching_material, true));
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }


        if (holder.findViewById(R.id.tv_learn_time) != null) {
            // A null lesson time is shown as an empty string, so text left over from a previously
            // bound item is cleared.
            holder.setText(R.id.tv_learn_time, item.getLessontime() == null ? "" : item.getLessontime());
        }
    }

    /**
     * Both branches set the text and the colour, because a recycled holder may still hold the
     * other state's colour.
     */
    private void convertLive(BaseReclyViewHolder holder, ProjectBean item) {
        if (item == null) {
            return;
        }

        LiveBean liveBean = (LiveBean) convertCommon(holder, item);
        int liveState = liveBean.getLiveState();
        TextView timeTv = holder.getView(R.id.tv_live_time);
        // Only state 1 counts as live now. Every other state shows the begin time in gray.
        if (liveState == 1) {
            timeTv.setText(R.string.live_ing_progress);
            timeTv.setTextColor(ResourceUtil.getColor(CommonAppContext.sInstance, R.color.global));
        } else {
            timeTv.setText(liveBean.getBeginTime());
            timeTv.setTextColor(ResourceUtil.getColor(CommonAppContext.sInstance, R.color.gray1));
        }
    }


    public void convertCourse(BaseReclyViewHolder holder, ProjectBean item) {
        if (item == null) {
            return;
        }

        // convertCommon returns the same instance it was given, so this cast has the same
        // requirement as the one in convert: type 1 items must be CourseBean.
        CourseBean bean = (CourseBean) convertCommon(holder, item);
        String lesson = bean.getLesson();
        if (TextUtils.isEmpty(lesson) || lesson.equals("0课时")) {
            holder.setText(R.id.tv_lesson, WordUtil.getString(R.string.no_add_content));
        } else {
            holder.setText(R.id.tv_lesson, lesson);
        }
        int isMaterial = bean.getIsMaterial();
        DrawableTextView textView = holder.getView(R.id.tv_teaching_material);
        if (textView == null) {
            return;
        }
        if (isMaterial == 1) {
            textView.setVisibility(View.VISIBLE);
            if (textView.getLeftDrawable() == null) {
                textView.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_teaching_material, true));
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }

        if (holder.findViewById(R.id.tv_learn_time) != null) {
            holder.setText(R.id.tv_learn_time, item.getLessontime() == null ? "" : item.getLessontime());
        }
    }

    /**
     * convertLession replaces the lesson text with a position label built from the total count and
     * the order number.
     */
    public void convertLession(BaseReclyViewHolder holder, ProjectBean item) {
        if (item == null) {
            return;
        }

        ContentBean bean = (ContentBean) convertCommon(holder, item);
        // For example, total 12 and ordernum 3 give "共12节课 - 第3节".
        String lesson = "共" + item.getTotal() + "节课 - 第" + item.getOrdernum() + "节";
        holder.setText(R.id.tv_lesson, lesson);
        int isMaterial = bean.getIsMaterial();
        DrawableTextView textView = holder.getView(R.id.tv_teaching_material);
        if (textView == null) {
            return;
        }
        if (isMaterial == 1) {
            textView.setVisibility(View.VISIBLE);
            if (textView.getLeftDrawable() == null) {
                textView.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_teaching_material, true));
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }

        if (holder.findViewById(R.id.tv_learn_time) != null) {
            holder.setText(R.id.tv_learn_time, item.getLessontime() == null ? "" : item.getLessontime());
        }
    }


    /**
     * convertCommon returns its argument unchanged so that callers can bind the shared views and
     * cast the result in one expression.
     */
    private ProjectBean convertCommon(BaseReclyViewHolder holder, ProjectBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setImageUrl(item.getThumb(), R.id.img_thumb);
        holder.setText(R.id.tv_name, item.getLecturerNickName());
        holder.setImageUrl(item.getLecturerAvatar(), R.id.img_avator);

        TextView tvPrice = holder.getView(R.id.tv_price);
        tvPrice.setText(item.getHandlePrice());
        // The colour comes only from the pay type. The promotion checks below may later replace
        // the price text but never the colour.
        tvPrice.setTextColor(getPriceTextViewColor(item));

        // Registers the avatar and the name for the holder's child-click handling, so taps on them
        // can be told apart from taps on the whole row.
        holder.addOnClickListener(R.id.img_avator);
        holder.addOnClickListener(R.id.tv_name);

        ImageView iconVip = holder.getView(R.id.icon_vip);
        if (item.getIsvip() == 1) {
            iconVip.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_vip_tag_zhuanxiang, true));
        } else {
            iconVip.setImageDrawable(null);
        }

        if (!checkSeckill(holder, item)) {
            checkGroupWork(holder, item);
        }


        return item;
    }

    /**
     * checkGroupWork shows the group-buy tag and prices, or hides them. It reuses the same tag and
     * original-price views as checkSeckill, so only one promotion can be visible at a time.
     */
    private void checkGroupWork(BaseReclyViewHolder holder, ProjectBean item) {
        TextView priceTextView = holder.getView(R.id.tv_price);
        TextView tvPriceTag = holder.getView(R.id.tv_price_tag);
        TextView originalPriceTextView = holder.getView(R.id.tv_original_price);

        int isGroupWork = item.getIsGroupWork();
        if (mIsBanGroupWork) {
            isGroupWork = 0;
        }

        if (isGroupWork == 1) {
            ViewUtil.setVisibility(tvPriceTag, View.VISIBLE);
            ViewUtil.setVisibility(originalPriceTextView, View.VISIBLE);
            tvPriceTag.setText(R.string.group_work_tip0);
            tvPriceTag.setBackground(ResourceUtil.getDrawable(R.drawable.bg_color_red_radius_2, false));


            // The normal price moves to the original-price view, which is struck through, and the
            // main price view then shows the group-buy price.
            originalPriceTextView.setText(item.getHandlePrice().toString());

            // setFlags replaces the whole flag set, so anti-aliasing is passed along with the
            // strike-through to keep it on.
            originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            priceTextView.setText(UIFactory.createPrice(item.getMoneyPink()));

        } else {
            // Hiding the views and clearing the background is needed on recycled holders, where an
            // earlier item may have shown the tag.
            ViewUtil.setVisibility(tvPriceTag, View.GONE);
            ViewUtil.setVisibility(originalPriceTextView, View.GONE);
            tvPriceTag.setBackground(null);
        }

    }

    /**
     * @return 是否秒杀
     */
    private boolean checkSeckill(BaseReclyViewHolder holder, ProjectBean item) {
        TextView priceTextView = holder.getView(R.id.tv_price);
        TextView tvPriceTag = holder.getView(R.id.tv_price_tag);
        TextView originalPriceTextView = holder.getView(R.id.tv_original_price);

        int isSeckill = item.getIsseckill();
        // The ban flag takes priority. Otherwise only an isseckill value of exactly 1 counts as a
        // flash sale.
        boolean seckill = mIsBanSeckill ? false : isSeckill == 1;
        if (seckill) {
            ViewUtil.setVisibility(tvPriceTag, View.VISIBLE);
            ViewUtil.setVisibility(originalPriceTextView, View.VISIBLE);
            tvPriceTag.setText(R.string.seckill_tip0);
            tvPriceTag.setBackground(ResourceUtil.getDrawable(R.drawable.bg_color_orange_radius_2, false));


            // The same layout as the group-buy branch, except that the main price shows the
            // flash-sale price and the tag uses the orange background.
            originalPriceTextView.setText(item.getHandlePrice().toString());

            originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            priceTextView.setText(UIFactory.createPrice(item.getSeckillPrice()));

        } else {
            ViewUtil.setVisibility(tvPriceTag, View.GONE);
            ViewUtil.setVisibility(originalPriceTextView, View.GONE);
            tvPriceTag.setBackground(null);
        }

        // Callers use this result to decide whether to run checkGroupWork.
        return seckill;
    }

    /**
     * Affects only binds after this call. Rows that are already shown keep their tags until they
     * are bound again.
     */
    public void setBanSeckill(boolean banSeckill) {
        mIsBanSeckill = banSeckill;
    }

    public int getPriceTextViewColor(ProjectBean item) {
        // UIFactory maps the item's pay type to the colour used for both the plain price and the
        // promotion prices.
        return UIFactory.getPriceViewColor(item.getPaytype());
    }


    /**
     * Like setBanSeckill, this is read at bind time, so the change only appears on rows that are
     * bound again.
     */
    public void setBanGroupWork(boolean banGroupWork) {
        mIsBanGroupWork = banGroupWork;
    }
}
