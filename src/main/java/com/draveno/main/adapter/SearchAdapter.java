/*
 * Binds grouped search results (section headers, teachers and several kinds of project) and routes
 * taps using the same item types. Project rows are drawn by a lazily created ProjectAdapterHelper
 * over a per-row background copy. Tapping content items calls checkVipCourse before opening
 * detail; other projects go through IntentInsHelper, teachers open the teacher home, and a header
 * that needs "more" opens the related-teacher list with the key from setKeyId. The constructor
 * context must be a SearchActivity, because the content path casts it to bind the request to that
 * activity's lifecycle.
 */
package com.draveno.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.custom.DrawableTextView;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.L;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.detail.adapter.ProjectAdapterHelper;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.business.IntentInsHelper;
import com.draveno.detail.content.view.activity.ContentDetailActivity;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.VipHelper;
import com.draveno.main.R;
import com.draveno.main.bean.SearchSectionBean;
import com.draveno.main.view.activity.RelevantTeacherActivity;
import com.draveno.main.view.activity.SearchActivity;
import com.draveno.main.view.activity.TeacherHomeActivity;

import java.util.List;

public class SearchAdapter extends BaseMutiRecyclerAdapter<SearchSectionBean, BaseReclyViewHolder> {
    private Drawable mItemDrawable;
    /**
     * Used for every navigation call here; fowardContent casts it to SearchActivity.
     */
    private Context mContext;
    /**
     * Passed to the related-teacher screen from clickHead; it stays null until setKeyId is called.
     */
    private String mKeyId;
    private ProjectAdapterHelper mProjectAdapterHelper;

    public SearchAdapter(List<SearchSectionBean> searchSectionBeans, Context context) {
        super(searchSectionBeans);
        mContext = context;
        //头部视图
        addItemType(1001, R.layout.item_recly_head_home_page);
        //老师视图
        addItemType(100, R.layout.item_recly_search_teacher);

        //项目视图
        addItemType(1, R.layout.item_relcy_project_course);//课程
        // Types 1 and 6 use different course layouts, while 2, 3 and 4 share the live layout.
        addItemType(6, R.layout.item_relcy_project_course_lession);//课程

        addItemType(2, R.layout.item_relcy_project_live);

        addItemType(3, R.layout.item_relcy_project_live);

        addItemType(4, R.layout.item_relcy_project_live);

        addItemType(0, R.layout.item_relcy_project_content);//内容

        addItemType(5, R.layout.item_relcy_project_packge);//大礼包
        // Each project row gets its own copy of this drawable as its background.
        mItemDrawable = ResourceUtil.getDrawable(R.drawable.bound_color_white_bolder_gray_radius_5, false);
        // Chooses the handler from the tapped item's type; types without a case are ignored.
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchSectionBean searchSectionBean = getItem(position);
                int itemType = searchSectionBean.getItemType();
                L.e("itemType==" + itemType);
                switch (itemType) {
                    case 1001:
                        clickHead(searchSectionBean);
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                        //项目
                        clickProject(searchSectionBean);
                        break;
                    case 100:
                        //老师
                        clickLecture(searchSectionBean);
                        break;
                }
            }
        });

    }

    /**
     * When lessionId is "0" the ids are swapped: id "12", courseid "5" becomes id "5", lessionId
     * "12". The bean in the list is changed in place, so a second tap no longer swaps.
     */
    private void fowardContent(ContentBean contentBean, int position) {
        if (contentBean.getLessionId().equals("0")) {
            String courseId = contentBean.getCourseid();
            String id = contentBean.getId();
            contentBean.setId(courseId);
            contentBean.setLessionId(id);
        }
        // The request is tied to the SearchActivity lifecycle. A context of any other type throws
        // ClassCastException here.
        DetailApi
            .checkVipCourse(contentBean)
            .compose(((SearchActivity) mContext).bindToLifecycle())
            .subscribe(new DialogObserver<Data<JSONObject>>(mContext) {
                @Override
                public void onNextTo(Data<JSONObject> jsonObjectData) {
                    int code = jsonObjectData.getCode();
                    String msg = jsonObjectData.getMsg();
                    // Code 0 opens content detail. Otherwise VipHelper decides whether the code is
                    // VIP-related, which shows a VIP prompt, or else the server message is
                    // toasted.
                    if (code == 0) {
                        ContentDetailActivity.forward(mContext, contentBean);
                    } else {
                        if (VipHelper.checkReponseCode(code)) {
                            VipHelper.openVipTip(mContext, msg);
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                }
            });
    }

    public void setKeyId(String id) {
        mKeyId = id;
    }

    private void clickLecture(SearchSectionBean searchSectionBean) {
        // Payloads that are not LecturerBean are ignored, so a mis-typed teacher row does nothing
        // on tap.
        if (searchSectionBean.t != null && searchSectionBean.t instanceof LecturerBean) {
            LecturerBean lecturerBean = (LecturerBean) searchSectionBean.t;
            TeacherHomeActivity.forward(mContext, lecturerBean.getId());
        }
    }

    private void clickProject(SearchSectionBean searchSectionBean) {
        if (searchSectionBean.t != null && searchSectionBean.t instanceof ProjectBean) {
            ProjectBean projectBean = (ProjectBean) searchSectionBean.t;
            // ContentBean is a ProjectBean subtype taken out of the generic path because it needs
            // the VIP check first.
            if (projectBean instanceof ContentBean) {
                //特殊处理 内容
                ContentBean contentBean = (ContentBean) projectBean;
                fowardContent(contentBean, 0);

            } else {
                IntentInsHelper.forward(mContext, new Intent(), projectBean);
            }
        }
    }

    /**
     * 头部点击事件
     */
    private void clickHead(SearchSectionBean searchSectionBean) {
        // Headers without isNeedMore do nothing on tap, matching the hidden "more" label in
        // convertHead.
        if (searchSectionBean.isNeedMore) {
            RelevantTeacherActivity.forward(mContext, mKeyId);
        }
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, SearchSectionBean item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                //项目
                View contentView = helper.getView(R.id.item);
                if (contentView != null) {
                    contentView.setBackground(mItemDrawable.getConstantState().newDrawable());
                }
                // Created on the first project bind and reused for all later project rows.
                if (mProjectAdapterHelper == null) {
                    mProjectAdapterHelper = new ProjectAdapterHelper();
                }
                // Assumes every project type carries a ProjectBean in t; any other payload throws
                // ClassCastException.
                mProjectAdapterHelper.convert(helper, (ProjectBean) item.t);
                break;
            case 100:
                //老师
                convertLecture(helper, item);
                break;
            case 1001:
                //头部
                convertHead(helper, item);
                break;
        }
    }

    private void convertHead(BaseReclyViewHolder helper, SearchSectionBean item) {
        if (item.isNeedMore) {
            DrawableTextView moreTv = helper.getView(R.id.tv_more);
            // The arrow is set only when missing, so a recycled header keeps its existing arrow
            // instead of loading a new one.
            if (moreTv != null && moreTv.getRightDrawable() == null) {
                moreTv.setRightDrawable(ResourceUtil.getDrawable(R.mipmap.icon_arrow_right, false));
            }
            helper.setVisible(R.id.tv_more, true);
        } else {
            helper.setVisible(R.id.tv_more, false);
        }
        // The label text is set whether or not it is visible.
        helper.setText(R.id.tv_more, WordUtil.getString(R.string.look_more));
        helper.setText(R.id.tv_head_title, item.header);
    }

    private void convertLecture(BaseReclyViewHolder helper, SearchSectionBean item) {
        // Unlike clickLecture, this cast is unchecked, so type 100 rows must carry a LecturerBean.
        LecturerBean lecturerBean = (LecturerBean) item.t;
        helper.setImageUrl(lecturerBean.getAvatar(), R.id.img_avator);
        helper.setText(R.id.tv_name, lecturerBean.getUserNiceName());
    }
}
