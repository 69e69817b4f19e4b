/*
 * Ticks or unticks a letter in the shared selected set and then redraws; nothing is sent until
 * confirm, when getAnswer() joins the set.
 */
package com.draveno.homework.exam.view.proxy.question.item;

/**
 * 多选（及不定项）题：点选项勾选或取消，点"确定"作答
 */
public class MoreChooseViewProxy extends SingleChooseViewProxy {

    @Override
    protected void onOptionClick(String key) {
        if (!mSelected.remove(key)) {
            mSelected.add(key);
        }
        bindOptions();
    }

    @Override
    public boolean needConfirm() {
        return true;
    }
}
