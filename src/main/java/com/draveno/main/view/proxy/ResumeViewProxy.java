/*
 * Shows a lecturer's resume (school, teaching experience and features) and offers an edit button
 * that opens EditResumeActivity. setResumeBean and initView may run in either order: each renders
 * only once both the data and the bound views exist. Rendering picks an owner layout or a visitor
 * layout, depending on CommonAppConfig.isSelf for the stored lecturer. A successful return from
 * the editor replaces the stored resume and renders again.
 */
package com.draveno.main.view.proxy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.ResumeBean;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.view.activity.EditResumeActivity;

public class ResumeViewProxy extends RxViewProxy {

    @BindView(R2.id.vp_resume_container)
    LinearLayout mVpResumeContainer;
    @BindView(R2.id.tv_empty_tip)
    TextView mTvEmptyTip;
    @BindView(R2.id.tv_school)
    TextView mTvSchool;
    @BindView(R2.id.tv_teaching_experience)
    TextView mTvTeachingExperience;
    @BindView(R2.id.tv_teaching_features)
    TextView mTvTeachingFeatures;
    @BindView(R2.id.btn_edit)
    TextView mBtnEdit;

    private LecturerBean mLecturerBean;
    private ResumeBean mResumeBean;


    @Override
    public int getLayoutId() {
        return R.layout.view_resume;
    }

    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        // Covers setResumeBean having run before the views existed; when it runs afterwards, its
        // own isInit check renders instead.
        if (mLecturerBean != null) {
            resumeDataPutUI();
        }
    }

    private void resumeDataPutUI() {
        if (isSelf()) {
            resumeDataPutBySelf();
        } else {
            resumeDataPutByUnSelf();
        }

    }

    /**
     * lecturerBean must be non-null. Before the page is built, the UI is filled in initView.
     */
    public void setResumeBean(LecturerBean lecturerBean) {
        mLecturerBean = lecturerBean;
        mResumeBean = lecturerBean.getResumeBean();
        if (isInit()) {
            resumeDataPutUI();
        }
    }

    private void resumeDataPutByUnSelf() {
        // The visitor path hides the edit button and the empty tip, and shows the container even
        // when there is no resume.
        mBtnEdit.setVisibility(View.GONE);
        mTvEmptyTip.setVisibility(View.GONE);
        mVpResumeContainer.setVisibility(View.VISIBLE);

        // Reads as mResumeBean != null && observerCondition(). When it fails, the text views keep
        // whatever they already showed.
        if (!(mResumeBean == null || !mResumeBean.observerCondition())) {
            mTvSchool.setText(mResumeBean.getSchool());
            mTvTeachingExperience.setText(mResumeBean.getTeachingExperience());
            mTvTeachingFeatures.setText(mResumeBean.getPeculiarity());
        }
    }

    private void resumeDataPutBySelf() {
        // This path leaves the edit button's visibility as the layout sets it.
        if (mResumeBean == null || !mResumeBean.observerCondition()) {
            // INVISIBLE keeps the container's space in the layout while the empty tip is shown.
            mVpResumeContainer.setVisibility(View.INVISIBLE);
            mTvEmptyTip.setVisibility(View.VISIBLE);
        } else {
            mVpResumeContainer.setVisibility(View.VISIBLE);
            mTvEmptyTip.setVisibility(View.INVISIBLE);
            mTvSchool.setText(mResumeBean.getSchool());
            mTvTeachingExperience.setText(mResumeBean.getTeachingExperience());
            mTvTeachingFeatures.setText(mResumeBean.getPeculiarity());
        }


    }

    private boolean isSelf() {

        return CommonAppConfig.isSelf(mLecturerBean);
    }

    @OnClick(R2.id.btn_edit)
    public void toEditResume() {
        Intent intent = new Intent(getActivity(), EditResumeActivity.class);
        if (mResumeBean != null) {
            // Without a resume, the editor starts with no "data" extra.
            intent.putExtra("data", mResumeBean);
        }
        // The request code is matched in onActivityResult.
        startActivityForResult(intent, EditResumeActivity.EDIT_RESUME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == EditResumeActivity.EDIT_RESUME && resultCode == Activity.RESULT_OK) {
            ResumeBean tempResumeBean = intent.getParcelableExtra("data");
            // A result without a "data" extra keeps the old resume. mLecturerBean is not updated
            // here, so isSelf still checks the original lecturer.
            mResumeBean = tempResumeBean == null ? mResumeBean : tempResumeBean;
            resumeDataPutUI();

        }
    }
}
