// Stand-in for the Xiaomi game centre SDK, a sign-in service that is not rebuilt: it keeps the app
// info, answers init and login at once (login with code 0 and a made-up account), shows a plain
// exit dialog, and logs what it is told under the tag "MiCommplatform".
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();
    private static MiAppInfo appInfo;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        Log.i(TAG, "Init appId=" + info.getAppId() + " appKey=" + info.getAppKey());
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate");
    }

    public void onMainActivityDestory() {
        Log.i(TAG, "onMainActivityDestory");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo account = new MiAccountInfo(UUID.randomUUID().toString(),
                UUID.randomUUID().toString());
        Log.i(TAG, "miLogin " + appInfo.getAppId() + " uid=" + account.getUid());
        listener.finishLoginProcess(0, account);
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        Log.i(TAG, "miAppExit");
        new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit(10001))
                .setNegativeButton("Cancel", (dialog, which) -> listener.onExit(10000))
                .show();
    }
}
