/*
 * Bottom-bar button that checks login, asks the server whether the current course's live room can
 * be entered, and then opens the matching live screen. A click runs commit(), which calls
 * checkLive, turns the response into a boolean and drops false values. It then calls enterRoom
 * with the same three ids. On success, room fields from the response are copied onto mProjectBean
 * as a LiveBean, and toLiveDetail picks the target activity from the project type and the live
 * state.
 */
package com.draveno.detail.view.proxy.insbottom;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.JsonUtil;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.R;
import com.draveno.detail.live.api.LiveAPI;
import com.draveno.detail.live.smallclass.view.activity.SmallClassLiveActivity;
import com.draveno.detail.live.view.activity.LiveDetailActivity;
import com.draveno.detail.live.view.activity.PayBackByPaiPaiActivity;
import com.draveno.detail.live.view.activity.PlaybackActivity;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.LiveBean;
import com.draveno.inside.busniess.VipHelper;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * 进入直播
 */
public class EnterLiveBottomProxy extends AbsBottomInsViewProxy implements View.OnClickListener {
    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        // The commit button is wired after super.initView so that the view it looks up exists;
        // every click goes straight to commit().
        setOnClickListner(R.id.btn_commit,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_detail_bottom_enter_live;
    }


    @Override
    public void onClick(View v) {
        commit();
    }

    @Override
    public void commit() {
        // A logged-out user is sent to login and no request is made.
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        if (mProjectBean==null){
            return;
        }
        LecturerBean lecturerBean = mProjectBean.getLecturerBean();
        // A missing lecturer does not stop the flow; a null uid is sent to both checkLive and
        // enterRoom.
        String liveUid = lecturerBean != null ? lecturerBean.getId() : null;
        String courseId = mProjectBean.getId();
        // The lesson id is always "0" here, and liveUid, courseId and lessionId are captured by
        // the flatMap below, so both calls get identical ids.
        String lessionId = Integer.toString(0);
        LiveAPI.checkLive(liveUid,courseId,lessionId)
                .map(new Function<Data<JSONObject>, Boolean>() {
                    @Override
                    public Boolean apply(Data<JSONObject> jsonObjectData) throws Exception {
                        int code = jsonObjectData.getCode();
                        String msg = jsonObjectData.getMsg();
                        JSONObject jsonObject = jsonObjectData.getInfo_0();
                        // Only code 0 can produce true; every other branch below returns false
                        // after showing the server message.
                        if (code==0){
                            int islive = jsonObject.getIntValue("islive");
                            int rtcType = jsonObject.getIntValue("rtc_type");
                            // When islive and rtc_type are both 2, the "recordlist" strings open
                            // PayBackByPaiPaiActivity instead, and returning false keeps enterRoom
                            // from running.
                            if (islive==2&&rtcType==2){
                                JSONArray jsonArray = jsonObject.getJSONArray("recordlist");
                                List<String> recordList = JsonUtil.getData(jsonArray,String.class);
                                PayBackByPaiPaiActivity.forward(
                                        getActivity(),
                                        recordList);
                                return false;
                            }
                            return true;
                        }
                        else if (VipHelper.checkReponseCode(code)){
                            VipHelper.openVipTip(getActivity(),msg);
                        }
                        else {
                            ToastUtil.show(msg);
                        }
                        return false;
                    }
                })
                .compose(bindUntilOnDestoryEvent())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        //如果是true表示可以进入 否则不可以
                        return aBoolean;
                    }
                })
                .compose(bindUntilOnDestoryEvent())
                .flatMap(new Function<Boolean, ObservableSource<LiveBean>>() {
                    @Override
                    public ObservableSource<LiveBean> apply(Boolean aBoolean) throws Exception {
                        return LiveAPI.enterRoom(liveUid,courseId,lessionId);
                    }
                })
                .subscribe(new DialogObserver<LiveBean>(getActivity()) {
                    @Override
                    public void onNextTo(LiveBean liveBean) {
                        // Merging must happen before toLiveDetail because the target screens
                        // receive mProjectBean itself, not the response bean.
                        mergeData(liveBean);
                        toLiveDetail();
                    }
                });
    }

    private void mergeData(LiveBean liveBean){
        // mProjectBean must be a LiveBean at runtime or this cast throws ClassCastException.
        LiveBean bean = (LiveBean) mProjectBean;
        // Only nine fields are copied from the enterRoom response (pull through liveState); any
        // other fields on the existing bean keep their earlier values.
        bean.setPull(liveBean.getPull());
        bean.setLiveType(liveBean.getLiveType());
        bean.setChatserver(liveBean.getChatserver());
        bean.setNums(liveBean.getNums());
        bean.setStream(liveBean.getStream());
        bean.setPptList(liveBean.getPptList());
        bean.setExpandParm(liveBean.getExpandParm());
        bean.setLiveGuide(liveBean.getLiveGuide());
        bean.setLiveState(liveBean.getLiveState());
    }


    private void toLiveDetail(){
        // Example: project type 4 with live state 2 opens PlaybackActivity, type 4 with any other
        // state opens SmallClassLiveActivity, and every other type opens LiveDetailActivity
        // whatever the state.
        if (mProjectBean.getProjectType()==4){
            LiveBean liveBean = (LiveBean) mProjectBean;
            // This liveState is the value just copied in mergeData, so it reflects the enterRoom
            // response.
            if (liveBean.getLiveState()==2){
                PlaybackActivity.forward(getActivity(),liveBean);
            }else {
                SmallClassLiveActivity.forward(getActivity(), liveBean);
            }

        }else {
            LiveDetailActivity.forward(getActivity(), (LiveBean) mProjectBean);
        }
    }
}
