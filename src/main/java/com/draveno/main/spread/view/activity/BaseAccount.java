package com.draveno.main.spread.view.activity;

import com.draveno.main.spread.bean.CashAccountBean;

/**
 * 添加账号
 */
public interface BaseAccount {

    /**
     * 添加成功后回调
     */
    void insertAccount(CashAccountBean cashAccountBean);

}
