/*
 * Adds the "app" group's two activity routes to a map the caller supplies, keyed by route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draveno.education.GuidePageActivity;
import com.jalnetia.edu.view.LoginFromExternalActivity;

import java.util.Map;

/**
 * Route table for the "app" group. */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Map.put replaces any existing entry with the same path key, so loading this group twice leaves
   * the map unchanged.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/app/LauncherActivity" resolves to GuidePageActivity, not a class of that name, and
    // the stored path is lowercased.
    atlas.put("/app/LauncherActivity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/app/launcheractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/LoginFromExternalActivity", RouteMeta.build(RouteType.ACTIVITY, LoginFromExternalActivity.class, "/app/loginfromexternalactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
