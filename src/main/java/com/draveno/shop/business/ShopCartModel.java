package com.draveno.shop.business;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 购物车数量：首页的答复带来它，观察者（首页的角标）随它更新
 */
public class ShopCartModel {
    private static final MutableLiveData<Integer> sShopCartNum = new MutableLiveData<>();

    public static int getShopCartNum() {
        Integer num = sShopCartNum.getValue();
        return num == null ? 0 : num;
    }

    /**
     * Observers hear it on the main thread, whichever thread sets it.
     */
    public static void setShopCartNum(int num) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sShopCartNum.setValue(num);
        } else {
            sShopCartNum.postValue(num);
        }
    }

    /**
     * The observer hears each change while the owner is started; it goes with the owner.
     */
    public static void obserShopCartNum(LifecycleOwner owner, Observer<Integer> observer) {
        sShopCartNum.observe(owner, observer);
    }
}
