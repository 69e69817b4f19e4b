/*
 * Pager adapter for the main course tabs: one HomeMainCourseListViewProxy per study stage section,
 * created on first visit and kept in a position-keyed map. The list and the ViewProxyMannger must
 * be set before the pager asks for the count or instantiates a page. Leaving a page only removes
 * its content view, so a proxy and its state remain for when the page comes back.
 */
package com.draveno.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.main.bean.StudyStageSectionBean;
import com.draveno.main.view.proxy.home.HomeMainCourseListViewProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCourseViewPagerAdapter extends PagerAdapter {
    private Context context;

    private   ViewProxyMannger viewProxyMannger;


    /**
     * Held for callers through getType and setType; the value has no effect on paging here.
     */
    private   int type = 1;
    private   List <StudyStageSectionBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<StudyStageSectionBean> getList() {
        return list;
    }

    public void setList(List<StudyStageSectionBean> list) {
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Position-to-proxy cache; entries are never removed, so each position is created once for the
     * adapter's lifetime unless a caller replaces the map.
     */
    private Map<Integer,BaseViewProxy>views = new HashMap<>();


    public Map<Integer, BaseViewProxy> getViews() {
        return views;
    }

    public void setViews(Map<Integer, BaseViewProxy> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The list must be set first, since size() is called on it directly.
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HomeMainCourseListViewProxy viewProxy;
        // On first visit the proxy gets its section bean as the "gradeBean" argument, and the
        // manager attaches it to the container.
        if (views.get(position)==null){
            viewProxy = new HomeMainCourseListViewProxy();
            viewProxy.putArgs("gradeBean",list.get(position));
            viewProxyMannger.addViewProxy(container,viewProxy,viewProxy.getDefaultTag());
            views.put(position,viewProxy);
        }else{
            // On a revisit the cached content view is added back by hand, because destroyItem only
            // detached it; setList does not clear this cache, so the proxy keeps the bean it was
            // first built with.
            viewProxy =( HomeMainCourseListViewProxy) views.get(position);
            container.addView(viewProxy.getContentView());
        }
        // The proxy itself is the page key, which isViewFromObject and destroyItem cast back to
        // reach its content view.
        return   viewProxy;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((HomeMainCourseListViewProxy) object).getContentView();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the proxy stays in views for reuse.
        container.removeView(((HomeMainCourseListViewProxy) object).getContentView());
    }

    public ViewProxyMannger getViewProxyMannger() {
        return viewProxyMannger;
    }

    public void setViewProxyMannger(ViewProxyMannger viewProxyMannger) {
        this.viewProxyMannger = viewProxyMannger;
    }
}
