/*
 * Draws one row per option keyed by ExamHelper.optionKey(i) and sets each key's background from
 * the selection and, once results are shown, from the correct answer. A tap replaces the
 * selection, redraws and reports the key at once. The selection starts from the letters of the
 * saved answer, and getAnswer() joins it back in sorted order. The multi-choice subclass reuses
 * all of this and changes only what a tap does.
 */
package com.draveno.homework.exam.view.proxy.question.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.utils.ResourceUtil;
import com.draveno.homework.R;
import com.draveno.homework.exam.business.ExamHelper;

import java.util.List;
import java.util.TreeSet;

/**
 * 单选（及判断）题：点一个选项即作答。公布结果时正确选项为绿色，选错的为红色
 */
public class SingleChooseViewProxy extends BaseItemViewProxy {
    private ViewGroup mVpOptions;
    /**
     * 选中的选项字母
     */
    protected TreeSet<String> mSelected = new TreeSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_exam_choose;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        // Found before super.initView(), which may call refresh().
        mVpOptions = contentView.findViewById(R.id.vp_options);
        super.initView(contentView);
    }

    @Override
    protected void refresh() {
        mSelected.clear();
        // Only A to Z count after upper-casing, so a saved "a, c" becomes {A, C}.
        for (char c : ExamHelper.getUserRs(mBean).toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                mSelected.add(String.valueOf(c));
            }
        }
        bindOptions();
    }

    protected void bindOptions() {
        mVpOptions.removeAllViews();
        List<String> options = mBean.getOptions();
        if (options == null) {
            return;
        }
        String answer = mBean.getAnswer() == null ? "" : mBean.getAnswer().toUpperCase();
        boolean result = showResult();
        for (int i = 0; i < options.size(); i++) {
            final String key = ExamHelper.optionKey(i);
            View row = getLayoutInflater().inflate(R.layout.item_exam_option, mVpOptions, false);
            TextView tvKey = row.findViewById(R.id.tv_option_key);
            TextView tvContent = row.findViewById(R.id.tv_option_content);
            tvKey.setText(key);
            tvContent.setText(options.get(i));
            boolean selected = mSelected.contains(key);
            int background;
            // The checks run in this order. With results shown, a correct key gets the right
            // background whether picked or not, and a picked key that is not correct gets the
            // wrong one. For example, answer "AB" with {B, C} picked gives A and B right and C
            // wrong. The key is matched as a substring of the answer.
            if (result && answer.contains(key)) {
                background = R.drawable.bg_exam_option_right;
            } else if (result && selected) {
                background = R.drawable.bg_exam_option_wrong;
            } else if (selected) {
                background = R.drawable.bg_exam_option_selected;
            } else {
                background = R.drawable.bg_exam_option_normal;
            }
            tvKey.setBackground(ResourceUtil.getDrawable(background, false));
            tvKey.setTextColor(ResourceUtil.getColor(background == R.drawable.bg_exam_option_normal ? R.color.textColor : R.color.white));
            tvKey.setSelected(selected);
            // When the area is not editable, rows get no listener, so taps do nothing.
            if (mEditable) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionClick(key);
                    }
                });
            }
            mVpOptions.addView(row);
        }
    }

    protected void onOptionClick(String key) {
        mSelected.clear();
        mSelected.add(key);
        // The redraw comes before answer(), so the listener runs with the new highlight already
        // set.
        bindOptions();
        answer(key);
    }

    @Override
    public String getAnswer() {
        StringBuilder sb = new StringBuilder();
        for (String key : mSelected) {
            sb.append(key);
        }
        return sb.toString();
    }

    @Override
    public boolean needConfirm() {
        return false;
    }
}
