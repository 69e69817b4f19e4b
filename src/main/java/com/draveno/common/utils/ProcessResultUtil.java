/*
 * Checks runtime permissions and reports through a callback whether every one is granted. If all
 * are already held, the callback runs at once on the calling thread. Otherwise a UI-less fragment
 * is found or added to the activity under one tag. That fragment asks the system for the whole
 * list, and its result handler reports back. The fragment keeps a single pending callback, so
 * requests must not overlap.
 */
package com.draveno.common.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.draveno.common.interfaces.CommonCallback;

/**
 * Asks for runtime permissions and hands back whether all were granted. Permissions already held
 * are answered at once; the others through a hidden fragment of the activity.
 */
public class ProcessResultUtil {
    /**
     * Tag under which the one hidden fragment is added and found again.
     */
    private static final String TAG = "ProcessResultUtil";
    private final FragmentActivity mActivity;

    public ProcessResultUtil(FragmentActivity activity) {
        mActivity = activity;
    }

    /** The camera and the microphone, which a live class room needs. */
    public void requestPermissions(CommonCallback<Boolean> callback) {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, callback);
    }

    public void requestPermissions(String[] permissions, CommonCallback<Boolean> callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            // Every permission is checked with no early exit; one that is missing is enough to go
            // to the dialog.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callback.callback(true);
            return;
        }
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // Reuses a fragment from an earlier call, so repeated requests do not add duplicates.
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment before request runs, since a fragment can only ask
            // for permissions while attached.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.request(permissions, callback);
    }

    /** Receives the answer of the system's permission dialog. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1;
        private CommonCallback<Boolean> mCallback;

        void request(String[] permissions, CommonCallback<Boolean> callback) {
            // A second request before the answer replaces this callback, and the first one is then
            // never called.
            mCallback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Ignores results of other request codes, and answers arriving with no pending
            // callback.
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            // An empty result, as when the dialog is interrupted, counts as denied.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            CommonCallback<Boolean> callback = mCallback;
            // Cleared before calling, so a repeated result is ignored and the callback can start a
            // new request.
            mCallback = null;
            callback.callback(allGranted);
        }
    }
}
