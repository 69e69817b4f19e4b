/*
 * Builds the network calls for the Agent, Cash, Jifen, Learn, Auth, Popoads and Fissionposter
 * actions. Most methods put their arguments into a map with MapBuilder and pass it to the request
 * manager from RequestFactory, which returns an Observable for the caller to subscribe to. The
 * manager method chosen (valueGet, get, commit, valuePost or originalRequest) decides whether the
 * subscriber gets a JSONObject, a typed list, a Boolean or a Data wrapper. The two cash-account
 * writers instead post through HttpClient, add uid and token themselves and report to an
 * HttpCallback. Several list methods reshape the response so the Jifen and study-time screens both
 * receive List<IntegralRecordBean>.
 */
package com.draveno.main.spread.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.bean.UserBean;
import com.draveno.common.http.HttpCallback;
import com.draveno.common.http.HttpClient;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.common.utils.ListUtil;
import com.draveno.main.spread.bean.AdvertBean;
import com.draveno.main.spread.bean.ApplyStoreBean;
import com.draveno.main.spread.bean.CashAccountBean;
import com.draveno.main.spread.bean.IntegralInfoBean;
import com.draveno.main.spread.bean.IntegralListBean;
import com.draveno.main.spread.bean.IntegralRecordBean;
import com.draveno.main.spread.bean.StudyTimeBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推荐人相关API
 */

public class SpreadAPI {

    /**
     * Sends Agent.MyAgent with an empty map and hands the result to the subscriber as one
     * JSONObject.
     */
    public static Observable<JSONObject> getSpreadInfo() {
        Map map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().valueGet("Agent.MyAgent", map, JSONObject.class, false);
    }

    public static Observable<JSONObject> checkAgent(int type) {
        Map map = MapBuilder.factory().put("type", type).build();
        return RequestFactory.getRequestManager().valueGet("Agent.CheckAgent", map, JSONObject.class, true);
    }

    public static Observable<Boolean> setAgent(String code) {
        Map map = MapBuilder.factory().put("code", code).build();
        // commit yields Observable<Boolean>, so the subscriber learns only the outcome of SetAgent
        // and never sees response data.
        return RequestFactory.getRequestManager().commit("Agent.SetAgent", map, true);
    }


    /**
     * 获取推广会员列表
     */
    public static Observable<List<UserBean>> getSpreadUser(int p) {
        // p is sent unchanged as the p parameter; the other paged list calls below follow the same
        // pattern.
        Map map = MapBuilder.factory().put("p", p).build();
        return RequestFactory.getRequestManager().get("Agent.GetAgentList", map, UserBean.class, false);
    }

    /**
     * 获取推广收益
     */
    public static Observable<Data<JSONObject>> getProfit() {
        Map map = MapBuilder.factory().build();
        // originalRequest returns the response as Data<JSONObject> rather than a mapped value, so
        // pulling fields out is left to the subscriber.
        return RequestFactory.getRequestManager().originalRequest("Agent.GetProfit", map);
    }


    /**
     * 提交提现申请
     */
    public static Observable<JSONObject> doCash(String money, String accountid) {
        Map map = MapBuilder.factory().put("accountid", accountid).put("money", money).build();
        // money stays a String, so it is sent exactly as the caller passes it, with no parsing or
        // rounding here.
        return RequestFactory.getRequestManager().valuePost("Cash.SetCash", map, JSONObject.class, true);
    }


    /**
     * 获取账号列表
     */
    public static Observable<List<CashAccountBean>> getCashAccountList() {
        Map map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().get("Cash.GetAccountList", map, CashAccountBean.class, true);
    }

    /**
     * Public, and also the value passed to both arguments of post below, so callers can refer to
     * this request by the same string when handing a tag to cancle.
     */
    public static final String ADD_CASH_ACCOUNT = "Cash.SetAccount";
    /**
     * 添加一个提现账号
     */
    public static void addCashAccount(String account, String name, String account_bank, int type, HttpCallback httpCallback) {
        // Unlike the map-based calls, this request adds uid and token itself and delivers its
        // result through httpCallback instead of an Observable.
        HttpClient.getInstance().post(ADD_CASH_ACCOUNT, ADD_CASH_ACCOUNT)
                .params("uid", CommonAppConfig.getUid())
                .params("token", CommonAppConfig.getToken())
                .params("account", account)
                .params("name", name)
                .params("account_bank", account_bank)
                .params("type", type)
                .execute(httpCallback);
    }

    public static final String DEL_CASH_ACCOUNT = "Cash.DelAccount";

    /**
     * 删除一个提现账号
     */
    public static void deleteCashAccount(String id, HttpCallback httpCallback) {
        // The account is identified only by id, sent together with the user's uid and token.
        HttpClient.getInstance().post(DEL_CASH_ACCOUNT, DEL_CASH_ACCOUNT)
                .params("uid", CommonAppConfig.getUid())
                .params("token", CommonAppConfig.getToken())
                .params("id", id)
                .execute(httpCallback);
    }

    /**
     * 积分记录
     */
    public static Observable<List<IntegralRecordBean>> getIntegralList(int p) {
        Map map = MapBuilder.factory().put("p", p).build();
        return RequestFactory.getRequestManager().get("Integral.getList", map, IntegralRecordBean.class, true);
    }
    /**
     * 积分记录
     */
    public static Observable<List<IntegralRecordBean>> getIntegralListNew(int p) {
        // ver=1 is sent along with the page number; the response is parsed as IntegralListBean and
        // then unwrapped by the map below.
        Map map = MapBuilder.factory().put("p", p).put("ver",1).build();
        return RequestFactory.getRequestManager().get("App.Jifen.JifenList", map, IntegralListBean.class, true).map(new Function<List<IntegralListBean>, List<IntegralRecordBean>>() {
            @Override
            public List<IntegralRecordBean> apply(List<IntegralListBean> integralListBeans) throws Exception {
                // Only the first element's inner list is used: for a response [A], A.getList() is
                // returned; for an empty list or a null first element, a new empty list is
                // returned instead of failing.
                if(ListUtil.haveData(integralListBeans) && integralListBeans.get(0)!=null){
                    return integralListBeans.get(0).getList();
                }
                return new ArrayList<>();
            }
        });
    }
    /**
     * 观看时长
     */
    public static Observable<List<IntegralRecordBean>> getStudyTimeListNew(int p) {
        Map map = MapBuilder.factory().put("p", p).put("ver",1).build();
        return RequestFactory.getRequestManager().get("App.Learn.GetList", map, StudyTimeBean.class, true).map(new Function<List<StudyTimeBean>, List<IntegralRecordBean>>() {
            @Override
            public List<IntegralRecordBean> apply(List<StudyTimeBean> studyTimeBeans) throws Exception {
                List<IntegralRecordBean> data = new ArrayList<>();
                // Each StudyTimeBean already is an IntegralRecordBean; the copy changes only the
                // list's declared type, because List<StudyTimeBean> cannot be assigned to
                // List<IntegralRecordBean>.
                for (StudyTimeBean bean: studyTimeBeans) {
                    data.add(bean);
                }
                return data;
            }
        });
    }
    /**
     * 观看时长明细
     */
    public static Observable<List<IntegralRecordBean>> getStudyTimeDetail(int p,String date) {
        Map map = MapBuilder.factory().put("p", p).put("date",date).build();
        return RequestFactory.getRequestManager().get("learn.getListbyday", map, StudyTimeBean.class, true).map(new Function<List<StudyTimeBean>, List<IntegralRecordBean>>() {
            @Override
            public List<IntegralRecordBean> apply(List<StudyTimeBean> studyTimeBeans) throws Exception {
                List<IntegralRecordBean> data = new ArrayList<>();
                for (StudyTimeBean bean: studyTimeBeans) {
                    // Every day-detail row gets type 1, the same value getIntegralDetail sets,
                    // while getStudyTimeListNew keeps whatever type the response held.
                    bean.setType(1);
                    data.add(bean);
                }
                return data;
            }
        });
    }
    public static Observable<List<IntegralRecordBean>> getIntegralDetail(int p,String date) {
        Map map = MapBuilder.factory().put("p", p).put("date",date).build();
        // The first map unwraps the response exactly as getIntegralListNew does; the second then
        // changes the rows in place.
        return RequestFactory.getRequestManager().get("Jifen.JifenListbyday", map, IntegralListBean.class, true).map(new Function<List<IntegralListBean>, List<IntegralRecordBean>>() {
            @Override
            public List<IntegralRecordBean> apply(List<IntegralListBean> integralListBeans) throws Exception {
                if(ListUtil.haveData(integralListBeans) && integralListBeans.get(0)!=null){
                    return integralListBeans.get(0).getList();
                }
                return new ArrayList<>();
            }
        }).map(new Function<List<IntegralRecordBean>, List<IntegralRecordBean>>() {
            @Override
            public List<IntegralRecordBean> apply(List<IntegralRecordBean> integralRecordBeans) throws Exception {
                // Sets type 1 on each row of the unwrapped list and passes that same list on, so
                // both day-detail methods deliver rows tagged 1.
                for (IntegralRecordBean bean: integralRecordBeans) {
                    bean.setType(1);
                }
                return integralRecordBeans;
            }
        });
    }

    /**
     * 积分信息
     */
    public static Observable<List<IntegralInfoBean>> getIntegralInfo() {
        Map map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().get("App.Jifen.GetJifen", map, IntegralInfoBean.class, true);
    }

    /**
     * 积分签到
     */
    public static Observable<Data<JSONObject>> doSign() {
        Map map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().originalRequest("App.Jifen.Qiandao", map);
    }

    /**
     * 申请入驻
     */
    public static Observable<Boolean> setAuth(ApplyStoreBean b) {
        // Maps the ApplyStoreBean getters onto the server's field names: realname to name, tel to
        // mobile, and cer_f, cer_b and cer_h to front_view, back_view and handset_view.
        Map map = MapBuilder.factory()
                .put("name", b.getRealname())
                .put("mobile", b.getTel())
                .put("cer_no", b.getCer_no())
                .put("front_view", b.getCer_f())
                .put("back_view", b.getCer_b())
                .put("handset_view", b.getCer_h())
                .build();
        return RequestFactory.getRequestManager().commit("Auth.SetAuth", map, true);
    }

    /**
     * 弹窗列表
     */
    public static Observable<List<AdvertBean>> getPopList(){
        Map map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().get("Popoads.GetPop", map, AdvertBean.class, false);
    }

    /**
     * 上报弹窗活动
     */
    public static Observable<Boolean> upPop(String adid){
        Map map = MapBuilder.factory().put("adid",adid).build();
        // Reports adid through Popoads.UpOpen; the subscriber receives only a Boolean.
        return RequestFactory.getRequestManager().commit("Popoads.UpOpen", map, false);
    }
    /**
     * 获取裂变海报
     */
    public static Observable<JSONObject> getPoster(int type, String cid) {
        // FissionSpillActivity supplies cid from its launching Intent's id extra.
        Map map = MapBuilder.factory().put("type", type).put("cid", cid).build();
        return RequestFactory.getRequestManager().valueGet("Fissionposter.getPoster", map, JSONObject.class, false);
    }



    /**
     * Forwards the tag to HttpClient.cancel; in this class only addCashAccount and
     * deleteCashAccount are sent through HttpClient.
     */
    public static void cancle(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

}
