/*
 * Builds the logged-in user's "me" page, reloading the profile and menu from the server and
 * sending each tap to the right screen. initView binds the views, sets up three adapters and
 * subscribes to event-bus keys. Those subscriptions, the visibility hint, restarts and a good
 * profile-edit result all call loadData. loadData fills the header and swaps the adapters' item
 * lists. A tap on any list or grid item goes through clickItem: it checks login, then either opens
 * the item's href in a WebView or picks a screen by the item's numeric id. The loaded points value
 * is kept in mIntegral so later taps can pass it on.
 */
package com.draveno.main.view.proxy.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.HtmlConfig;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.api.CommonAPI;
import com.draveno.common.bean.UserItemBean;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DpUtil;
import com.draveno.common.utils.JsonUtil;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.homework.exam.view.activity.CertificateExamActivity;
import com.draveno.homework.exam.view.activity.CollectinExamActivity;
import com.draveno.homework.view.activity.MyHomeWorkActivity;
import com.draveno.homework.wrongtopic.view.activity.MyWrongQuestionActivity;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.inside.widet.linear.ListPool;
import com.draveno.inside.widet.linear.PoolLinearListView;
import com.draveno.inside.widet.linear.ViewGroupLayoutBaseAdapter;
import com.draveno.main.R;
import com.draveno.main.active.view.activity.ActiveListActivity;
import com.draveno.main.adapter.MainCenterItemAdapter;
import com.draveno.main.adapter.MainCenterStudyAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.api.project.MyBuyCourseProjectDataProvider;
import com.draveno.main.news.view.activity.NewsActivity;
import com.draveno.main.spread.view.activity.HomePracticActivity;
import com.draveno.main.spread.view.activity.MyIntegral2Activity;
import com.draveno.main.view.activity.CoursewareActivity;
import com.draveno.main.view.activity.EditProfileActivity;
import com.draveno.main.view.activity.FamousTeacherActivity;
import com.draveno.main.view.activity.FeedBackActivity;
import com.draveno.main.view.activity.MyBalanceActivity;
import com.draveno.main.view.activity.MyExamActivity;
import com.draveno.main.view.activity.MyMoneyActivity;
import com.draveno.main.view.activity.MyPraiseActivity;
import com.draveno.main.view.activity.MyProjectActivity;
import com.draveno.main.view.activity.ProjectListActivity;
import com.draveno.main.view.activity.RealNameActivity;
import com.draveno.main.view.activity.SettingActivity;
import com.draveno.main.view.activity.StudyMapActivity;
import com.draveno.main.view.activity.TeacherHomeActivity;
import com.draveno.main.view.activity.TopListActivity;
import com.draveno.shop.book.view.activity.BookMailActivity;
import com.draveno.shop.coupon.view.acitivty.MyCouponActivity;
import com.draveno.shop.view.actvity.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks from both list kinds: the pooled linear menu list and the two RecyclerView
 * grids. Both routes end in clickItem.
 */
public class HomeUserCenterViewProxy extends RxViewProxy implements ViewGroupLayoutBaseAdapter.OnItemClickListener<UserItemBean>, BaseQuickAdapter.OnItemClickListener {

    /**
     * Menu item ids matched against UserItemBean.getId() in clickItem. Server-sent items carry
     * these ids, and loadData also uses MAIN_MY_CODE and MAIN_CLASSROOM_PRAISE to attach a points
     * or praise count to those rows.
     */
    public static final int MAIN_ME_SETTING = 6;
    public static final int MAIN_HOME_WORK = 7;
    public static final int MAIN_WRONG_QUESTION = 8;
    public static final int MAIN_PROMOTION_CENTER = 9;
    public static final int MAIN_MY_CODE = 10;
    public static final int MAIN_CLASSROOM_PRAISE = 11;
    public static final int MAIN_MY_EXAM = 12;
    public static final int MAIN_COLLECT_QUESTION = 13;
    public static final int MAIN_ACHIEVEMENT = 14;
    private static final int MAIN_MEMBERS = 15;
    public static final int MAIN_MY_COURSE = 16;
    public static final int MAIN_MY_TEST = 17;
    public static final int MAIN_MY_GRADE = 18;
    public static final int MAIN_STUDY_TIME = 19;
    public static final int MAIN_MONEY = 20;
    public static final int MAIN_EXAME = 21;
    public static final int MAIN_STUDY_MAP = 22;
    public static final int MAIN_ALL_COURSE = 23;

    /*活动列表*/
    public static final int FUNCTION_ACTIVITY = 10002;
    /**
     * Cloud-classroom function ids. In clickItem all four fall into the default branch and only
     * show a "coming soon" toast.
     */
    public static final int FUNCTION_VIDEO = 10003;
    public static final int FUNCTION_LIVE = 10004;
    /*商城*/
    public static final int FUNCTION_SHOP = 10001;

    /**
     * Ids for the purchased-courses, courseware, feedback and about entries, handled first in the
     * clickItem switch.
     */
    public static final int TYPE_BUYED = 1;
    public static final int TYPE_COURSEWARE = 2;
    public static final int TYPE_FEEDBACK = 3;
    public static final int TYPE_ABOUT = 4;


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow_lecturers)
    TextView mTvFollowLecturers;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_my_order)
    TextView mTvMyOrder;

    /**
     * This container gets the extra top padding set in initView.
     */
    @BindView(R.id.refreshLayout)
    FrameLayout layoutTop;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;

    @BindView(R.id.list_view)
    PoolLinearListView mListView;
    @BindView(R.id.icon_vip)
    ImageView mIconVip;
    @BindView(R.id.viewpager)
    RecyclerView mReclyViewTest;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.img_avator)
    RoundedImageView mImgAvator;
    @BindView(R.id.partname)
    TextView partName;
    @BindView(R.id.v_teacher_tag)
    TextView mVTeacherTag;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_integral_2)
    TextView tvIntegral2;


    /**
     * Adapter for the study grid, filled from the response's "study" array.
     */
    MainCenterStudyAdapter mMainCenterStudyAdapter;
    /**
     * Adapter for the pooled menu list, filled from the bean's own item list.
     */
    MainCenterItemAdapter mainCenterItemAdapter;
    /**
     * Points value from the last successful loadData; it is 0 until a response arrives. Passed to
     * the points screen by clickItem and toSign.
     */
    private float mIntegral;
    /**
     * Last value passed to setUserVisibleHint; onReStart reloads only while this is true.
     */
    private boolean isVisibleToUser;
    /**
     * 云学堂
     */
    @BindView(R.id.recyclerView_function)
    RecyclerView recyclerViewFunction;
    /**
     * Adapter for the function grid; its items come from the response's "data" array in loadData.
     */
    private MainCenterStudyAdapter functionAdapter;

    public HomeUserCenterViewProxy() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_user_center;
    }

    /**
     * Each LiveEventBus observer is tied to the host activity's lifecycle, so it stops getting
     * events once that activity is destroyed.
     */
    @Override
    protected void initView(ViewGroup rootView) {
        super.initView(rootView);
        LiveEventBus.get("push_id", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The reload runs only when true is posted; a false post is ignored.
                if (aBoolean) {
                    loadData();
                }
            }
        });
        LiveEventBus.get("login", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    loadData();
                    // After a login event, a points request is sent alongside the reload, and its
                    // response is not used.
                    CommonAPI.setLoginJifen().subscribe(new DefaultObserver<Data<JSONObject>>() {
                        @Override
                        public void onNext(Data<JSONObject> jsonObjectData) {

                        }
                    });
                }
            }
        });
        int navHeight = CommonAppConfig.navigationBarHeight();
        // Top padding is 10dp plus the navigation-bar height. For example, at a density of 3 with
        // a 72px bar, it is 30 + 72 = 102px.
        int paddingTop = DpUtil.dp2px(10) + navHeight;
        layoutTop.setPadding(0, paddingTop, 0, 0);


        // Adapters start with no data; loadData supplies the lists once the server answers.
        mainCenterItemAdapter = new MainCenterItemAdapter(null);
        mainCenterItemAdapter.setOnItemClickListener(this);
        mListView.setListPool(new ListPool());
        mListView.setAdapter(mainCenterItemAdapter);
        mMainCenterStudyAdapter = new MainCenterStudyAdapter(null);
        mMainCenterStudyAdapter.setOnItemClickListener(this);
        // Four-column grid with vertical scrolling turned off, so the grid lays out all its rows
        // and never scrolls by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mReclyViewTest.setLayoutManager(layoutManager);
        mReclyViewTest.setAdapter(mMainCenterStudyAdapter);

        /*云学堂*/
        List<UserItemBean> data = new ArrayList<>();
        UserItemBean shop = new UserItemBean();
        shop.setId(FUNCTION_SHOP);
        shop.setImg(R.mipmap.icon_user_center_shop);
        shop.setName("教辅商城");
        data.add(shop);

        UserItemBean activity = new UserItemBean();
        activity.setId(FUNCTION_ACTIVITY);
        activity.setImg(R.mipmap.icon_user_center_activity);
        activity.setName("线下活动");
        data.add(activity);

        UserItemBean video = new UserItemBean();
        video.setId(FUNCTION_VIDEO);
        video.setImg(R.mipmap.icon_user_center_video);
        video.setName("视频会议");
        data.add(video);

        UserItemBean live = new UserItemBean();
        live.setId(FUNCTION_LIVE);
        live.setImg(R.mipmap.icon_user_center_live);
        live.setName("直播课堂");
        data.add(live);

        functionAdapter = new MainCenterStudyAdapter(null);
        functionAdapter.setOnItemClickListener(this);
        recyclerViewFunction.setAdapter(functionAdapter);
        // Same four-column, non-scrolling setup as the study grid.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewFunction.setLayoutManager(layoutManager1);
        LiveEventBus.get("coin_change", String.class).observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The bound view is null-checked because an event can arrive when the view is not
                // bound.
                if(mTvBalance != null){
                    // The posted string is shown as is; loadData later replaces it with the
                    // price-formatted coin value.
                    mTvBalance.setText(s);
                }
            }
        });
    }

    /**
     * 加载用户数据
     */
    private void loadData() {
        // The login button is toggled before the request, so it reflects the current login state
        // even if the request fails.
        if (CommonAppConfig.isLogin()) {
            ViewUtil.setVisibility(mBtnLogin, View.GONE);
        } else {
            ViewUtil.setVisibility(mBtnLogin, View.VISIBLE);
        }
        // The request is bound to this proxy's lifecycle, so a response that arrives after
        // teardown is not delivered to onNext.
        MainAPI.getBaseInfoJson()
                .compose(this.<JSONObject>bindToLifecycle())
                .subscribe(new DefaultObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The parsed bean is stored globally in CommonAppConfig before any view is
                        // updated, so other screens read the same profile.
                        LecturerBean bean = jsonObject.toJavaObject(LecturerBean.class);
                        CommonAppConfig.setUserBean(bean);
                        ImgLoader.display(getActivity(), bean.getAvatarThumb(), mImgAvator, R.mipmap.icon_avatar_placeholder);
                        // With a real name the label reads "nick(real)"; without one, only the
                        // nickname is shown.
                        if (TextUtils.isEmpty(bean.getRealname())) {
                            mTvName.setText(bean.getUserNiceName());
                        } else {
                            mTvName.setText(bean.getUserNiceName() + "(" + bean.getRealname() + ")");
                        }
                        // An empty department name leaves the previous text in place instead of
                        // clearing it.
                        if (!TextUtils.isEmpty(bean.getPartname())) {
                            partName.setText(bean.getPartname());
                        }

                        int vipid = jsonObject.getIntValue("vipid");//vip标识
                        // vipid 1 shows the normal badge and 2 shows the super badge; any other
                        // value, including a missing field read as 0, clears the icon.
                        if (vipid == 1) {
                            ImgLoader.display(getActivity(), R.drawable.icon_vip_tag_normal, mIconVip);
                        } else if (vipid == 2) {
                            ImgLoader.display(getActivity(), R.drawable.icon_vip_tag_super, mIconVip);
                        } else {
                            mIconVip.setImageDrawable(null);
                        }

                        // Non-teachers get INVISIBLE rather than GONE, so the tag still takes up
                        // its space in the layout.
                        if (bean.getType() == 1) {
                            mVTeacherTag.setVisibility(View.VISIBLE);
                        } else {
                            mVTeacherTag.setVisibility(View.INVISIBLE);
                        }

                        String follows = jsonObject.getString("follows");//关注数
                        int praisenums = jsonObject.getIntValue("praisenums");//点赞数
                        mIntegral = jsonObject.getFloatValue("jifen");
                        String auth = jsonObject.getString("is_auth");
                        String mobile = jsonObject.getString("mobile");
                        int is_auth = 0;

                        // is_auth stays 0 unless the string parses as an int. A missing or
                        // non-numeric field is therefore treated as not verified.
                        if (StringUtil.isInt(auth)) {
                            is_auth = Integer.parseInt(auth);
                        }

                        // Only 0 and 1 are handled; any other number leaves the real-name label as
                        // it was.
                        if (is_auth == 0) {
                            tvRealName.setEnabled(true);
                            tvRealName.setText("实名认证");
                            tvRealName.setTextColor(Color.parseColor("#FF999999"));
                        } else if (is_auth == 1) {
                            tvRealName.setEnabled(false);
                            tvRealName.setText("已实名");
                            tvRealName.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }

                        String praises = null;
                        // A zero count leaves praises null, so the praise row shows no count.
                        if (praisenums != 0) {
                            praises = "" + praisenums + "次";
                        }

                        String jifen = StringUtil.getFormatFloat(mIntegral);
                        mTvIntegral.setText(jifen);
                        tvIntegral2.setText("积分" + jifen);
                        // The coupon text is reset to "0" here and then replaced by the server's
                        // couponnums a few lines below.
                        mTvCoupon.setText("0");
                        mTvBalance.setText(UIFactory.createPrice(bean.getCoin()));
                        if (CommonAppConfig.isLogin()) {
                            // Only an 11-character number is masked: the first three and last four
                            // characters are kept. For example, "12345678901" becomes
                            // "123****8901". Any other length shows an empty string.
                            if (mobile != null && mobile.length() == 11) {
                                mTvFollowLecturers.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
                            } else {
                                mTvFollowLecturers.setText("");
                            }
                            tvRealName.setVisibility(View.VISIBLE);
                        } else {
                            mTvFollowLecturers.setText(null);
                            tvRealName.setVisibility(View.GONE);
                        }
                        String orders_no = jsonObject.getString("orders_no");
                        mTvMyOrder.setText(orders_no);
                        String couponnums = jsonObject.getString("couponnums");//优惠卷数量
                        mTvCoupon.setText(couponnums);

                        List<UserItemBean> mlist = bean.getList();
                        // Only the points row and the praise row get extra data; every other row
                        // shows what the server sent.
                        for (UserItemBean item : mlist) {
                            int id = item.getId();
                            if (id == MAIN_MY_CODE) {
                                item.setData(jifen);//积分
                            } else if (id == MAIN_CLASSROOM_PRAISE) {
                                item.setData(praises);
                            }
                        }
                        if (mainCenterItemAdapter != null) {
                            mainCenterItemAdapter.setData(mlist);
                        }

                        // The "study" and "data" arrays fill the two grids; each adapter is
                        // null-checked before use.
                        List<UserItemBean> study = JsonUtil.getData(jsonObject.getJSONArray("study"), UserItemBean.class);

                        if (mMainCenterStudyAdapter != null) {
                            mMainCenterStudyAdapter.setData(study);
                        }

                        List<UserItemBean> data = JsonUtil.getData(jsonObject.getJSONArray("data"), UserItemBean.class);
                        if (functionAdapter != null) {
                            functionAdapter.setData(data);
                        }
                    }
                });

    }

    @Override
    public void onReStart() {
        super.onReStart();
        // Returning to the activity reloads only if this page is the one being shown.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onItemClicked(ViewGroupLayoutBaseAdapter<UserItemBean> adapter, View v, UserItemBean p, int position) {
        clickItem(p);
    }

    /**
     * Every item tap needs a login first; without one the user goes to the login screen and
     * nothing else happens. A non-empty href takes priority over the id, so a server item with a
     * link always opens in the WebView.
     */
    private void clickItem(UserItemBean bean) {
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        String href = bean.getHref();
        if (!TextUtils.isEmpty(href)) {
            WebViewActivity.forward(getActivity(), href);
        } else {
            int id = bean.getId();
            switch (id) {
                // The purchased-courses item uses its own name as the title of the next screen.
                case TYPE_BUYED:
                    toSelfCourse(bean.getName());
                    break;
                case TYPE_COURSEWARE:
                    startActivity(CoursewareActivity.class);
                    break;
                case TYPE_FEEDBACK:
                    toFeedBack();
                    break;
                case TYPE_ABOUT:
                    toAbout();
                    break;
                case MAIN_ME_SETTING://个人信息设置
                    toSetting();
                    break;
                case MAIN_MONEY://我的钱包
                    startActivity(MyMoneyActivity.class);
                    break;
                case MAIN_HOME_WORK://我的作业
                    toHomeWork();
                    break;
                case MAIN_WRONG_QUESTION://我的错题
                    toWrongQuestion();
                    break;
                case MAIN_PROMOTION_CENTER://推广中心
                    startActivity(NewsActivity.class);
                    break;
                case MAIN_MY_CODE:// 我的积分
                    // Passes the points value from the last load; before any load it is 0.
                    MyIntegral2Activity.forward(getActivity(), mIntegral);
                    break;
                case MAIN_CLASSROOM_PRAISE://课堂点赞
                    startActivity(MyPraiseActivity.class);
                    break;
                case MAIN_MY_EXAM://我的考核
                // The assessment and history-score ids share one screen.
                case MAIN_EXAME://历史成绩
                    startActivity(MyExamActivity.class);
                    break;
                case MAIN_MY_TEST://练习记录
                    startActivity(HomePracticActivity.class);
                    break;
                case MAIN_COLLECT_QUESTION://收藏问题
                    startActivity(CollectinExamActivity.class);
                    break;
                case MAIN_MEMBERS://名师团队
                    startActivity(FamousTeacherActivity.class);
                    break;
                case MAIN_ALL_COURSE://我的项目
                    startActivity(MyProjectActivity.class);
                    break;
                // Does not open a screen; it posts 1 on the "main_event" bus key for whatever
                // listens there.
                case MAIN_MY_COURSE://我的在线
                    LiveEventBus.get("main_event", Integer.class).post(1);
                    break;
                case MAIN_STUDY_MAP://学习地图
                    startActivity(StudyMapActivity.class);
                    break;
                case MAIN_ACHIEVEMENT://成果认证
                // The achievement and grade ids share the certificate exam screen.
                case MAIN_MY_GRADE://我的考级
                    startActivity(CertificateExamActivity.class);
                    break;
                case MAIN_STUDY_TIME://学习时长
                    // Opens the same points screen as MAIN_MY_CODE, but with 1 instead of the
                    // points value.
                    MyIntegral2Activity.forward(getActivity(), 1);
                    break;
                case FUNCTION_LIVE://云学堂直播课堂
                case FUNCTION_ACTIVITY://云学堂线下活动
                case FUNCTION_VIDEO://云学堂视频会议
                case FUNCTION_SHOP://云学堂商城
                // The four function ids and any unknown id all end here and only show a toast.
                default:
                    ToastUtil.show("敬请期待");
                    break;
            }
        }
    }

    private void toWrongQuestion() {
        startActivity(MyWrongQuestionActivity.class);
    }

    @OnClick(R.id.btn_material)
    public void toMaterial() {
        startActivity(BookMailActivity.class);
    }

    @OnClick(R.id.tv_active)
    public void toActive() {
        startActivity(ActiveListActivity.class);
    }

    //我的订单
    @OnClick(3525)
    public void toOrderPosition0() {
        // Opens the order list with 0 as its argument.
        MyOrderActivity.forward(getActivity(), 0);
    }

    //我的积分
    @OnClick(3526)
    public void toMyCode() {
        // Login-gated: a guest is sent to the login screen instead.
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        // Opens the points screen with 0, unlike toSign, which passes the loaded points value.
        MyIntegral2Activity.forward(getActivity(), 0);
    }

    //我的优惠券
    @OnClick(3527)
    public void toMyCoupon() {
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        startActivity(MyCouponActivity.class);
    }

    //我的余额
    @OnClick(3528)
    public void toMyBlance() {
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        startActivity(MyBalanceActivity.class);
    }


    @OnClick(R.id.btn_login)
    public void login() {
        RouteUtil.forwardLogin();
    }

    //我的作业
    private void toHomeWork() {
        startActivity(MyHomeWorkActivity.class);
    }

    //关于
    private void toAbout() {
        WebViewActivity.forward(getActivity(), HtmlConfig.ABOUT_US, false);
    }

    //已购课程，会议，点播
    private void toSelfCourse(String name) {
        // Opens a project list filled by the purchased-courses data provider, with the tapped
        // item's name as its title.
        ProjectListActivity.forward(getActivity(), name, new MyBuyCourseProjectDataProvider());
    }

    //关注的讲师
    @OnClick(R.id.tv_follow_lecturers)
    public void toFollow() {
    }

    /**
     * One handler for both the second points label and the sign-in button.
     */
    @OnClick({R.id.tv_integral_2, R.id.btn_sign})
    public void toSign() {
        MyIntegral2Activity.forward(getActivity(), mIntegral);
    }

    @OnClick(R.id.tv_top_list)
    public void toTopList() {
        startActivity(TopListActivity.class);
    }

    @OnClick(R.id.v_teacher_tag)
    public void toLectureHome() {
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        // Opens the teacher page for the current user's own uid.
        TeacherHomeActivity.forward(getActivity(), CommonAppConfig.getUid());
    }

    @OnClick(R.id.img_bg)
    public void toEditUserMessage() {
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        // Request code 1 is what onActivityResult checks to reload after a profile edit.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.tv_real_name)
    public void toRealName() {
        startActivity(RealNameActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen (request 1, RESULT_OK) reloads; a
        // cancelled edit leaves the page as it was.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                loadData();
            }
        }
    }

    //意见反馈
    private void toFeedBack() {
        startActivity(FeedBackActivity.class);
    }

    //个人设置
    private void toSetting() {
        startActivity(SettingActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserItemBean p = (UserItemBean) adapter.getItem(position);
        clickItem(p);
    }

}
