/*
 * Lets the user edit three resume text fields and submit them as JSON. A ResumeBean in the
 * intent's "data" extra fills the fields and becomes the working bean; without one, an empty bean
 * is used. The OnTextChanged handlers copy each text change into that bean, and the bean's
 * listener turns the submit button on or off. When the update succeeds, the edited bean goes back
 * to the caller as the result and the screen closes.
 */
package com.draveno.main.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.bean.DataListner;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.inside.bean.ResumeBean;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;

public class EditResumeActivity extends BaseActivity {
    public static final int EDIT_RESUME=0X01;
    @BindView(R2.id.btn_back)
    ImageView mBtnBack;
    @BindView(R2.id.titleView)
    TextView mTitleView;
    @BindView(R2.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R2.id.et_school)
    EditText mEtSchool;
    @BindView(R2.id.et_teaching_experience)
    EditText mEtTeachingExperience;
    @BindView(R2.id.et_teaching_features)
    EditText mEtTeachingFeatures;

    private ResumeBean mResumeBean;

    @Override
    public void init() {
        setTabTitle(getString(R.string.edit_resume));
        // Submit stays disabled until the bean's DataListner calls compelete(true).
        mTvRightTitle.setEnabled(false);
        mTvRightTitle.setText(R.string.submit);
        initCommitData();
    }

    private void initCommitData() {
        ResumeBean resumeBean=getIntent().getParcelableExtra("data");
          // The setText calls run before mResumeBean is assigned. Any text callback they raise
          // meets the null guards in the watch methods, and the bean already holds those same
          // values.
          if(resumeBean!=null){
              mEtSchool.setText(resumeBean.getSchool());
              mEtTeachingExperience.setText(resumeBean.getTeachingExperience());
              mEtTeachingFeatures.setText(resumeBean.getPeculiarity());
              mResumeBean=resumeBean;
          }else{
            mResumeBean=new ResumeBean();
          }
        // The listener is attached after the bean is chosen in either branch, so it drives the
        // button whether the bean came from the intent or is new.
        mResumeBean.setDataListner(new DataListner() {
            @Override
            public void compelete(boolean isCompelete) {
              mTvRightTitle.setEnabled(isCompelete);
            }
        });
    }


    @OnTextChanged(R2.id.et_school)
    public void watchSchoolValueChange(CharSequence s, int start, int before, int count){
        if(mResumeBean!=null){
            mResumeBean.setSchool(s.toString());
        }
    }

    @OnTextChanged(R2.id.et_teaching_experience)
    public void watchTeachingExperiencelValueChange(CharSequence s, int start, int before, int count){
          if(mResumeBean!=null){
              mResumeBean.setTeachingExperience(s.toString());
          }
    }

    @OnTextChanged(R2.id.et_teaching_features)
    public void watchPeculiarityValueChange(CharSequence s, int start, int before, int count){
        if(mResumeBean!=null){
            mResumeBean.setPeculiarity(s.toString());
        }
    }

    @OnClick(R2.id.tv_right_title)
    public void submit() {
        editResume();
    }

    private void editResume() {
         // The whole bean is serialized with fastjson and sent, and DialogObserver is given this
         // activity. A false reply leaves the screen open with no result set.
         MainAPI.updateUserInfo(JSON.toJSONString(mResumeBean)).subscribe(new DialogObserver<Boolean>(this) {
             @Override
             public void onNextTo(Boolean aBoolean) {
                 if(aBoolean){
                     Intent intent=new Intent();
                     intent.putExtra("data",mResumeBean);
                     setResult(RESULT_OK,intent);
                     finish();
                 }
             }
         });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_resume;
    }


}
