package com.draveno.common.business.acmannger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.draveno.common.CommonAppContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's open screens, in the order they were created, and the base screen (the main screen)
 * that the others return to. It hears the screens created after its first use; the base screen
 * joins when it is set.
 */
public class ActivityMannger implements Application.ActivityLifecycleCallbacks {
    private static ActivityMannger sInstance;
    private final LinkedHashSet<Activity> mActivityLinkedHashSet = new LinkedHashSet<>();
    private Activity mBaseActivity;

    private ActivityMannger() {
    }

    public static synchronized ActivityMannger getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityMannger();
            if (CommonAppContext.sInstance != null) {
                CommonAppContext.sInstance.registerActivityLifecycleCallbacks(sInstance);
            }
        }
        return sInstance;
    }

    public void setBaseActivity(Activity activity) {
        mBaseActivity = activity;
        mActivityLinkedHashSet.add(activity);
    }

    /**
     * Lets go of the base screen, if it is this one.
     */
    public void releaseBaseActivity(Activity activity) {
        if (mBaseActivity == activity) {
            mBaseActivity = null;
        }
    }

    public void removeActivity(Activity activity) {
        mActivityLinkedHashSet.remove(activity);
    }

    public LinkedHashSet<Activity> getActivityLinkedHashSet() {
        return mActivityLinkedHashSet;
    }

    /**
     * The first open screen of this class that is not closing; null when there is none.
     */
    public Activity getFirstClassTypeActivieActivity(Class<?> cls) {
        for (Activity activity : mActivityLinkedHashSet) {
            if (activity.getClass() == cls && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Closes the screens of the set, except those of the class filter.
     */
    public void clearStackActivityFilter(Set<Activity> activities, Class<?> filter) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != filter) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityLinkedHashSet.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityLinkedHashSet.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
