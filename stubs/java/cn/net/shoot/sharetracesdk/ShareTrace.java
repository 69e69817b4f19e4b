/** Stand-in for the ShareTrace install-tracing SDK (not rebuilt): init only logs that install
 *  tracing is not available here. */
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.util.Log;

public class ShareTrace {

    public static void init(Application application) {
        Log.i("ShareTrace", "stand-in: install tracing is not available");
    }
}
