/*
 * Bottom-bar button that opens the content detail screen once the server allows access. A click
 * checks login and requires mProjectBean to be a ContentBean, then calls checkVipCourse bound to
 * the lifecycle and branches on the response code.
 */
package com.draveno.detail.view.proxy.insbottom;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.R;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.content.view.activity.ContentDetailActivity;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.busniess.VipHelper;

public class LookDetailBottomViewProxy extends AbsBottomInsViewProxy implements View.OnClickListener {
    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        setOnClickListner(R.id.btn_commit,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_detail_bottom_look_detail;
    }

    @Override
    public void onClick(View v) {
        // A logged-out user goes to login and no request is sent.
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }

        // This instanceof check is what makes the ContentBean cast in onNext below hold.
        if (mProjectBean==null||!(mProjectBean instanceof ContentBean)){
            return;
        }
        DetailApi.checkVipCourse(mProjectBean).compose(bindToLifecycle())
                .subscribe(new DefaultObserver<Data<JSONObject>>() {
                    @Override
                    public void onNext(Data<JSONObject> jsonObjectData) {
                        int code = jsonObjectData.getCode();
                        String msg = jsonObjectData.getMsg();
                        // Code 0 opens ContentDetailActivity with the same bean; codes VipHelper
                        // recognises show its VIP prompt; any other code only toasts msg.
                        if (code==0){
                            ContentDetailActivity.forward(getActivity(), (ContentBean) mProjectBean);
                        }else if (VipHelper.checkReponseCode(code)){
                            VipHelper.openVipTip(getActivity(),msg);
                        }else {
                            ToastUtil.show(msg);
                        }
                    }
                });
    }
}
