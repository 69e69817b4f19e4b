/*
 * Abstract adapter that shows each row as up to two stage radio buttons. Buttons from every bound
 * row are registered with one shared RadioGroupHelper, so they act as a single group across rows.
 * The helper's callbacks write the checked state back into the StudyStageBean, and only a check,
 * not an uncheck, is passed on to the subclass's onCheckedData. Subclasses implement
 * onCheckedData, and setRadioGroupOnItemListner forwards item clicks to the helper.
 */
package com.draveno.main.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.inside.busniess.ui.RadioGroupHelper;
import com.draveno.main.R;
import com.draveno.main.bean.StudyStageBean;
import com.draveno.main.bean.StudyStageDataBean;

import java.util.List;

public abstract class StudyStageAdapter extends BaseRecyclerAdapter<StudyStageDataBean, BaseReclyViewHolder> {
    private RadioGroupHelper<StudyStageBean> mRadioGroupHelper;

    public StudyStageAdapter(List<StudyStageDataBean> studyStageBeans) {
        super(studyStageBeans);
        mRadioGroupHelper = new RadioGroupHelper<>();
        mRadioGroupHelper.setOnDataChangeListner(new RadioGroupHelper.OnDataChangeListner<StudyStageBean>() {
            @Override
            public void onCheckedData(StudyStageBean studyStageBean) {
                // Storing the flag in the bean lets convert restore the button state through
                // setChecked when the row is rebound.
                studyStageBean.setChecked(true);
                StudyStageAdapter.this.onCheckedData(studyStageBean);
            }

            @Override
            public void onUnCheckedData(StudyStageBean studyStageBean) {
                studyStageBean.setChecked(false);
            }
        });
    }


    public abstract void onCheckedData(StudyStageBean studyStageBean);

    /**
     * The helper is created in the constructor, so this can be called at any time after
     * construction.
     */
    public void setRadioGroupOnItemListner(RadioGroupHelper.OnItemOnCLickListner onItemOnCLickListner) {
        if (mRadioGroupHelper != null) {
            mRadioGroupHelper.setOnItemOnCLickListner(onItemOnCLickListner);
        }
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, StudyStageDataBean item) {
        StudyStageBean[] stageBeans = item.getStudyStageBean();
        RadioButton checkbox1 = helper.getView(R.id.checkbox1);
        RadioButton checkbox2 = helper.getView(R.id.checkbox2);
        // Registration happens before the null check, so even the hidden buttons of an empty row
        // join the group.
        mRadioGroupHelper.addRadioButton(checkbox1);
        mRadioGroupHelper.addRadioButton(checkbox2);
        if (stageBeans == null) {
            checkbox1.setVisibility(View.INVISIBLE);
            checkbox2.setVisibility(View.INVISIBLE);
            return;
        }

        // The array must have at least two slots, or indexing throws. A null slot hides only its
        // own button, e.g. [stageA, null] shows one button.
        StudyStageBean bean1 = stageBeans[0];
        if (bean1 == null) {
            checkbox1.setVisibility(View.INVISIBLE);
        } else {
            checkbox1.setVisibility(View.VISIBLE);
            checkbox1.setText(bean1.getName());
            // The bean is stored as the tag so the button refers back to its data.
            checkbox1.setTag(bean1);
            checkbox1.setChecked(bean1.isChecked());
        }

        StudyStageBean bean2 = stageBeans[1];
        if (bean2 == null) {
            checkbox2.setVisibility(View.INVISIBLE);
        } else {
            checkbox2.setVisibility(View.VISIBLE);
            checkbox2.setText(bean2.getName());
            checkbox2.setTag(bean2);
            checkbox2.setChecked(bean2.isChecked());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_study_stage;
    }
}
