/*
 * Reuses the result layout and the member list, and only swaps the result text for a fixed one.
 */
package com.draveno.shop.groupwork.view.proxy.detail;

import com.draveno.shop.R;

/**
 * 拼团成功（状态 1、3）和成团的人。
 */
public class ResultViewProxy2 extends ResultViewProxy {

    @Override
    protected int resultText() {
        return R.string.group_work_tip15;
    }
}
