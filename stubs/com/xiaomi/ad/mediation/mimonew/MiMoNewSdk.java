// Stand-in for the Xiaomi ad SDK's entry point (the ad service is not rebuilt): init logs what it
// is given under the tag "MMAd".
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config) {
        Log.i("MMAd", "init appId=" + appId + " appName=" + appName + " debug=" + config.debug);
    }
}
