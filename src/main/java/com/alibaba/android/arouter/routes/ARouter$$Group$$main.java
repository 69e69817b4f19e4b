/*
 * Registers the routes of the "main" group. loadInto fills the router's atlas with
 * path-to-RouteMeta entries: six screen routes and one provider route. Each map key keeps its
 * mixed case, while the path stored inside its RouteMeta is lowercased. A repeated key would
 * overwrite the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draveno.main.members.business.NavShopMemberProvider;
import com.draveno.main.members.view.activity.MyMembersActivity;
import com.draveno.main.spread.view.activity.FissionSpillActivity;
import com.draveno.main.spread.view.activity.MyAccoutActivity;
import com.draveno.main.view.activity.LoginActivity;
import com.draveno.main.view.activity.MainActivity;
import com.draveno.main.view.activity.WorkTypeListActivity;

import java.util.Map;

/**
 * Route table for the "main" group. */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments are route type, target class, path, group, no parameter types, priority -1 and
    // extra Integer.MIN_VALUE. All rows here share those last three values.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FissionSpillActivity", RouteMeta.build(RouteType.ACTIVITY, FissionSpillActivity.class, "/main/fissionspillactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyAccoutActivity", RouteMeta.build(RouteType.ACTIVITY, MyAccoutActivity.class, "/main/myaccoutactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/WorkTypeListActivity", RouteMeta.build(RouteType.ACTIVITY, WorkTypeListActivity.class, "/main/worktypelistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyMembersActivity", RouteMeta.build(RouteType.ACTIVITY, MyMembersActivity.class, "/main/mymembersactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key says view proxy but the target is NavShopMemberProvider, so callers must use this
    // exact key string to reach that provider.
    atlas.put("/main/ProjectVipViewViewProxy", RouteMeta.build(RouteType.PROVIDER, NavShopMemberProvider.class, "/main/projectvipviewviewproxy", "main", null, -1, Integer.MIN_VALUE));
  }
}
