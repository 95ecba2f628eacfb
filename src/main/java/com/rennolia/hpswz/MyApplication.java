/*
 * Starts the analytics, game-center and ad SDKs once per process, before any activity is created.
 */
package com.rennolia.hpswz;

import android.app.Application;

public class MyApplication extends Application {

    //项目application 初始化
    @Override
    public void onCreate() {
        super.onCreate();
        OtherSdk.getInstance().Init(this);//初始化第三方sdk
        OtherSdk.getInstance().InitAD(this);
    }


}
