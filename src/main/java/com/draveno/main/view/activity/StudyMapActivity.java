/*
 * Shows a banner above a row of tab titles and a pager of study-map lists. init puts the banner
 * proxy into the banner container and then requests the index. When the index arrives, the banner
 * proxy receives the slides, and initMainHead builds one paged list per title, each loading its
 * pages by that title's id. Tapping an entry opens StudyMapDeatailActivity with a CourseBean built
 * from that entry. The indicator, the title adapter and the pager adapter all work on the same
 * viewPager, so tabs and pages stay paired.
 */
package com.draveno.main.view.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DpUtil;
import com.draveno.detail.course.view.activity.StudyMapDeatailActivity;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.view.BannerViewProxy;
import com.draveno.inside.view.SingleRefreshViewProxy;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.adapter.MainTitleAdapter;
import com.draveno.main.adapter.StudyMapAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.StudyMapBean;
import com.draveno.main.bean.StudyMapIndexBean;
import com.draveno.main.bean.StudyMapTitleBean;
import com.draveno.main.bean.banner.HomBannerBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StudyMapActivity extends BaseActivity {
    /**
     * The three view fields are filled by StudyMapActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R2.id.banner)
    FrameLayout banner;
    @BindView(R2.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in initHeadBannerView and filled in getData's onNext, so it has to exist before the
     * index response arrives.
     */
    private BannerViewProxy<HomBannerBean> mBannerViewProxy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_map;
    }

    @Override
    public void init() {
        setTabTitle("学习地图");
        // This must run before getData, because the response handler dereferences
        // mBannerViewProxy.
        initHeadBannerView();
        getData();
    }


    /**
     * The titles array and viewProxies are filled in the same loop, so tab i and page i always
     * come from the same title. Empty data leaves both empty.
     */
    private void initMainHead(final List<StudyMapTitleBean> data) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        List viewProxies = new ArrayList<>();
        String[] titles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // Each anonymous proxy captures its own final titleBean. For example, a title with id
            // "7" asked for page 2 calls getStudyMapList("7", 2).
            final StudyMapTitleBean titleBean = data.get(i);
            titles[i] = titleBean.getName();
            SingleRefreshViewProxy<StudyMapBean> viewProxy = new SingleRefreshViewProxy<StudyMapBean>() {
                @Override
                public Observable<List<StudyMapBean>> getData(int page) {
                    return MainAPI.getStudyMapList(titleBean.getId(), page);
                }
            };
            // The adapter starts with no list; the proxy that receives it at setAdapter supplies
            // the contents.
            StudyMapAdapter studyMapAdapter=new StudyMapAdapter(null);
            studyMapAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's own data, so the cast relies on that list
                    // holding StudyMapBean items.
                    StudyMapBean studyMapBean= (StudyMapBean) adapter.getData().get(position);
                    Intent intent=new Intent(StudyMapActivity.this, StudyMapDeatailActivity.class);
                    // Only the id, the name (as title) and the description (as introduce) are
                    // copied. The detail screen reads the bean under the key "data".
                    CourseBean courseBean=new CourseBean();
                    courseBean.setId(studyMapBean.getId());
                    courseBean.setTitle(studyMapBean.getName());
                    courseBean.setIntroduce(studyMapBean.getDes());
                    intent.putExtra("data", courseBean);
                    startActivity(intent);
                }
            });
            viewProxy.setAdapter(studyMapAdapter);
            viewProxies.add(viewProxy);
        }
        MainTitleAdapter mainTitleAdapter = new MainTitleAdapter(titles, this, viewPager);
        commonNavigator.setAdapter(mainTitleAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, not before the first or after
        // the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The ColorDrawable has no color, so it is transparent. LinearLayout sizes dividers by
        // their intrinsic width, so each divider acts as a 20dp gap between titles.
        ColorDrawable dividerDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DpUtil.dp2px(20);
            }
        };
        titleContainer.setDividerDrawable(dividerDrawable);
        // The pager adapter uses the activity's proxy manager, the same one the banner proxy is
        // registered with.
        ViewProxyPageAdapter viewProxyPageAdapter = new ViewProxyPageAdapter(getViewProxyMannger(), viewProxies);
        viewProxyPageAdapter.attachViewPager(viewPager);
        // Forwards pager scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * One request fills both the banner and the tabs. Nothing is built until onNext runs.
     */
    private void getData() {
        MainAPI.getStudyMapIndex().subscribe(new DefaultObserver<StudyMapIndexBean>() {
            @Override
            public void onNext(StudyMapIndexBean studyMapIndexBean) {
                mBannerViewProxy.setData(studyMapIndexBean.getSlide());
                initMainHead(studyMapIndexBean.getTitleBeans());
            }
        });
    }

    private void initHeadBannerView() {
        mBannerViewProxy = new BannerViewProxy<>();
        // The wrapper adds 10dp of horizontal padding around the banner. It is then registered
        // under the proxy's default tag.
        FrameLayout bannerView = new FrameLayout(this);
        int padding = DpUtil.dp2px(10);
        bannerView.setPadding(padding, 0, padding, 0);
        banner.addView(bannerView);
        getViewProxyMannger().addViewProxy(bannerView, mBannerViewProxy, mBannerViewProxy.getDefaultTag());
    }

}
