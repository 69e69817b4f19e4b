/*
 * Binds one practice history row: a title and a description built from styled segments. The
 * wording depends on whether the status is "0" (unfinished) or anything else (finished).
 */
package com.draveno.main.practice.adapter;

import android.text.SpannableStringBuilder;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.SpannableStringUtils;
import com.draveno.common.utils.WordUtil;
import com.draveno.main.R;
import com.draveno.main.practice.bean.PracticeHistoryBean;

import java.util.List;

public class PracticeHistoryAdapter extends BaseRecyclerAdapter<PracticeHistoryBean, BaseReclyViewHolder> {
    private static int TITLE_TEXT_SIZE = 15;
    /**
     * Applied to every description segment, so all parts share one size.
     */
    private static int DESC_TEXT_SIZE = 12;

    public PracticeHistoryAdapter(List<PracticeHistoryBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_practice_history;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, PracticeHistoryBean item) {
        helper.setText(R.id.title, item.getClassname());
        SpannableStringBuilder desc;
        // Only the exact string "0" counts as unfinished; any other status takes the finished
        // branch. The unfinished text is the start time and a comma in the description color,
        // followed by the unfinished label in its own color.
        if (item.getStatus().equals("0")) {
            //未完成
            desc = SpannableStringUtils.getBuilder(item.getStarttime() + "，").setTextSize(DESC_TEXT_SIZE)
                    .setForegroundColor(ResourceUtil.getColor(R.color.item_practice_history_desc))
                    .append(WordUtil.getString(R.string.practice_history_unfinish)).setTextSize(DESC_TEXT_SIZE)
                    .setForegroundColor(ResourceUtil.getColor(R.color.item_practice_history_unfinish))
                    .create();
        } else {
            //已完成
            desc = SpannableStringUtils.getBuilder(item.getStarttime() + "，" + WordUtil.getString(R.string.practice_history_total)).setTextSize(DESC_TEXT_SIZE)
                    .setForegroundColor(ResourceUtil.getColor(R.color.item_practice_history_desc))
                    .append(item.getNums()).setTextSize(DESC_TEXT_SIZE)
                    .setForegroundColor(ResourceUtil.getColor(R.color.global))
                    .append(WordUtil.getString(R.string.practice_history_dao) + "，" + WordUtil.getString(R.string.practice_history_correct)).setTextSize(DESC_TEXT_SIZE)
                    .setForegroundColor(ResourceUtil.getColor(R.color.item_practice_history_desc))
                    .append(item.getCorrect_nums()).setTextSize(DESC_TEXT_SIZE)
                    .setForegroundColor(ResourceUtil.getColor(R.color.global))
                    .append(WordUtil.getString(R.string.practice_history_dao))
                    .setTextSize(DESC_TEXT_SIZE)
                    .setForegroundColor(ResourceUtil.getColor(R.color.item_practice_history_desc))
                    .create();
        }
        helper.setText(R.id.desc, desc);
    }
}
