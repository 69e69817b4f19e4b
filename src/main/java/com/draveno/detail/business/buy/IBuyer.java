/*
 * Contract for buying one project: buy starts the purchase and later reports to Listner as
 * success, cancel or an error code.
 */
package com.draveno.detail.business.buy;

import com.draveno.inside.bean.ProjectBean;

/**
 * 购买一个项目，结果交给 Listner
 */
public interface IBuyer {

    void buy(ProjectBean bean, Listner listner);

    interface Listner {
        void onSuccess();

        void onCancle();

        void onError(int code);
    }
}
