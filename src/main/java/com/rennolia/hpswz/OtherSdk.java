/*
 * Wraps analytics, game-center login and exit, and ad SDK calls behind one lazily created
 * singleton that the application and UnityPlayerActivity share. Init and InitAD run once from the
 * application. The activity then forwards resume and pause for analytics and asks for
 * interstitial, banner or rewarded video ads. Each show method builds a fresh ad object and
 * config, loads it, and shows it from the load callback; a dismissed banner re-creates itself 15
 * seconds later. A finished video is reported to Unity through UnityPlayerActivity.mMainHandler as
 * a JSON string with message code 777.
 */
package com.rennolia.hpswz;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.rennolia.hpswz.mi.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherSdk {

    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static OtherSdk otherSdk;
    private String TAG = "aaaaaaaa";
    /**
     * Time in ms when check_Time last returned true; starting at 0 makes the first call pass.
     */
    public static long lastTime1 = 0;
    public static int Zong = 0;

    public static Application Myapp;
    protected UnityPlayer mUnityPlayer;
    public UnityPlayerActivity mActivity;


    // 广告
    public MMAdBanner mAdBanner;
    /**
     * Ad container inside the current banner layout; ShowBanner walks up from it to find and
     * remove the previous layout.
     */
    public ViewGroup mContainer;

    //  视频相关
    public MMAdRewardVideo mAdRewardVideo;

    public MutableLiveData<MMFullScreenInterstitialAd> mad = new MutableLiveData<>();
    //插屏参数
    public MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;//竖屏
    private boolean isHorizontal = false;//横屏
    public MMAdFullScreenInterstitial mHroFullScreenInterstitialAd;

    //    Banner广告广告参数
    public String AD_TAG_ID = "YOUR_TEST_BANNER_ID";//测试
    public Boolean isInNoBanner = true;

    public String AD_VER_TAG_ID = "YOUR_TEST_VERTICAL_ID";//竖屏
    public String AD_HORIZONTAL_TAG_ID = "YOUR_TEST_HORIZONTAL_ID";//横屏

    //原生插屏广告
    public String VER_AD_TAG_ID = "YOUR_TEST_INTERSTITIAL_ID";

    private OtherSdk() {

    }

    /**
     * Synchronized so that concurrent first calls from different threads still create only one
     * instance.
     */
    public static synchronized OtherSdk getInstance() {
        if (otherSdk == null) {
            otherSdk = new OtherSdk();
        }
        return otherSdk;
    }

    //  第三方sdk注册
    public void Init(Context context) {
        //  友盟
        UMConfigure.init(context, Const.Youmeng, Const.Youmeng_Channl, UMConfigure.DEVICE_TYPE_PHONE,
                null);

        // Page views are recorded only through manual calls; onResume and onPause below forward
        // the activity lifecycle to MobclickAgent.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        // The game-center SDK is set up with the app id and key from Const; its init listener only
        // logs the result list, the code and the splash end.
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Const.AppId); // 替换成gamecenter.xiaomi.com申请的appid
        appInfo.setAppKey(Const.App_key); // 替换成gamecenter.xiaomi.com申请的appkey
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> arrayList, int i) {
                Log.e(TAG, "初始化成功: " + arrayList + i);
            }

            @Override
            public void onMiSplashEnd() {
                Log.e(TAG, "onMiSplashEnd: ");
            }
        });


    }

    //   第三方广告
    public void InitAD(Context context) {
        MIMOAdSdkConfig sdkConfig = new MIMOAdSdkConfig.Builder()//添加个性化配置
                .setDebug(false)
                .setStaging(false)
                .build();//创建配置

        // Uses the test app id when Const.IS_TEST is true and Const.AppId otherwise; MyApplication
        // runs this before the activity asks for any ad.
        MiMoNewSdk.init(context, Const.IS_TEST ? "YOUR_MIMO_TEST_APP_ID" : Const.AppId, Const.App_Name, sdkConfig);//初始化sdk

    }

    //  退出
    public void Exit(final Activity activity) {
        // Opens the game-center exit flow; only result code 10001 ends the process, and any other
        // code leaves the activity running.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int i) {
                Log.e("errorCode===", i + "");
                if (i == 10001) {
                    System.exit(0);
                    activity.finish();
                }

            }
        });
    }

    /**
     * Called from UnityPlayerActivity.onCreate. On code 0 the uid and session id are read from
     * accountInfo but not kept, and every other listed or unlisted code does nothing, so the login
     * result reaches neither Unity nor any field.
     */
    public void MiLogin(final Activity activity) {
        MiCommplatform.getInstance().miLogin(activity,
            new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                    switch (code) {
                        case -18006:
                            break;
                        case -102:
                            break;
                        case -12:
                            break;
                        case 0:
                            accountInfo.getUid();// 用户id
                            accountInfo.getSessionId(); // 登录session
                            break;
                        default:
                            break;
                    }

                }
            });
    }

//      友盟统计
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

//   是否可以显示
    public static boolean check_Time() {
        // Returns true at most once per 60000 ms (one minute) and restarts the window when it
        // does. For example, with lastTime1 = 0 the first call passes, a call 30 s later fails,
        // and a call 60 s after the first passes again.
        if (System.currentTimeMillis() - lastTime1 >= 60000L) {
            lastTime1 = System.currentTimeMillis();
            return true;
        }

        return false;
    }


    //    插屏广告
    public void ShowChaping(Activity activity) {
        Log.e(TAG, "ShowChaping: ");
        // A new interstitial object is built on every call and replaces the one in the field;
        // Const.IS_TEST picks VER_AD_TAG_ID or the production interstitial id.
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity, Const.IS_TEST ? VER_AD_TAG_ID : Const.PLAT_AD.INTERSTITIAL_ID);
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;
        // Portrait 1080x1920 image size and vertical video orientation; setInsertActivity ties the
        // ad to the calling activity.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setInsertActivity(activity);
        Log.e(TAG, "这里是竖屏呀: " + "1111111");

        adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        Log.e(TAG, "adConfig: " + adConfig);
        // 开始加载广告
        mVerFullScreenInterstitialAd.onCreate();
        mVerFullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
//            获取广告成功  show
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                Log.e(TAG, "这里是竖屏呀: ");
                Log.e(TAG, "插屏onFullScreenInterstitialAdLoaded: " + ad.toString());
                // The interaction callbacks only log, so showing, closing or skipping the
                // interstitial sends nothing to Unity.
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG, "onAdShown: ");
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG, "onAdClicked: ");
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG, "onAdVideoComplete: ");
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG, "onAdClosed: ");
                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG, "onAdVideoSkipped: ");
                    }

                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int i, String s) {
                        Log.e(TAG, "onAdRenderFail: " + i + s);
                    }
                });

                // The ad is shown as soon as it loads, so a ShowChaping call leads to display with
                // no separate show step; load errors are only logged.
                ad.showAd(activity);

            }
            @Override
            //广告加载失败
            public void onFullScreenInterstitialAdLoadError(MMAdError mMAdError) {
                Log.e(TAG, "onFullScreenInterstitialAdLoadError: " + mMAdError);
            }
        });

    }


    //    Banner广告

    public void ShowBanner(final Activity activity) {
        Log.e(TAG, "ShowBanner: ");
        LinearLayout extendLayout;

        // A new banner layout is inflated and added to the activity content on every call, in
        // place of the previous banner's layout. It is pinned bottom-center by the params below.
        if (mAdBanner != null) {
            // Destroying the old banner and removing its layout, which is the container's parent,
            // keeps one banner layout attached. mContainer is set whenever mAdBanner is, because
            // both are assigned together below.
            mAdBanner.destroy();
            mContainer.removeAllViews();
            ViewGroup oldLayout = (ViewGroup) mContainer.getParent();
            ((ViewGroup) oldLayout.getParent()).removeView(oldLayout);
        }
        extendLayout =
            (LinearLayout) activity.getLayoutInflater().inflate(R.layout.fragment_banner_ad, null);
        mContainer = extendLayout.findViewById(R.id.view_ad_container);
        // The banner object gets the application context, while the config below still receives
        // the activity for display.
        mAdBanner = new MMAdBanner(activity.getApplicationContext(), Const.IS_TEST ? AD_TAG_ID : Const.PLAT_AD.BANNER_ID);
        mAdBanner.onCreate();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(extendLayout, params);
        isInNoBanner = true;

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        //开屏（splash）与 banner 的最小广告图片宽高，单位 px
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;


        //banner 期望尺寸
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        adConfig.setBannerContainer(mContainer);//设置banner容器
        adConfig.setBannerActivity(activity);//设置banner的activity

        Log.e(TAG, "adConfig: " + adConfig);
        // loadAndShow loads the banner and shows it in mContainer in one step; load and display
        // errors are only logged and not retried.
        mAdBanner.loadAndShow(adConfig, new MMAdBanner.BannerAdInteractionListener() {
            @Override
            public void onAdLoad() {
                Log.e(TAG, "banner onAdLoad: ");

            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e(TAG, "banner onError: " + mmAdError);
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "banenr onAdShow: ");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "banenr onAdClicked: ");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, " banner onAdDismissed: ");
                // After a dismissal, a one-shot Timer waits 15000 ms (15 s), cancels itself, and
                // re-runs ShowBanner on the UI thread. ShowBanner changes views and the timer task
                // runs on the Timer's own thread. Every dismissal schedules this again, so the
                // banner keeps coming back.
                final Timer timer = new Timer(); //定时器
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "==============banner new show  1111111111111111111111");
                                OtherSdk.getInstance().ShowBanner(activity);
                            }
                        });
                    }
                };
                timer.schedule(task, 15000);

            }
        });

    }

    /**
     * 展示视频广告
     * @param activity
     */
    public void ShowVideoAD(Activity activity) {
        Log.e(TAG, "ShowVideoAD: ");
        // Uses AD_VER_TAG_ID as the test slot; each call replaces the reward video object in the
        // field with a new one.
        mAdRewardVideo = new MMAdRewardVideo(activity, Const.IS_TEST ? AD_VER_TAG_ID : Const.PLAT_AD.VEDIO_ID);
        mAdRewardVideo.onCreate();
        // 2: 开始加载激励视频
        // 激励视频配置信息.
        MMAdConfig mmAdConfig = new MMAdConfig();

        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;
        //激励视频服务器回调的奖励数额
        mmAdConfig.rewardCount = 1;
        //激励视频服务器回调的奖励名称
        mmAdConfig.rewardName = "";
        //用户 id
        mmAdConfig.userId = UUID.randomUUID().toString();
        // Same portrait 1080x1920 size and vertical orientation as the interstitial, with a fresh
        // random UUID sent as the user id on every request.
        mmAdConfig.setRewardVideoActivity(activity);
        //激励视频屏幕方向
        mmAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        mAdRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                Log.e(TAG, "激励视频加载成功onRewardVideoAdLoaded: ");
                // Of these callbacks only onAdVideoComplete reports back; shown, clicked, error,
                // closed, reward and skip events are only logged.
                ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        Log.e(TAG, "激励视频onAdShown: ");
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {
                        Log.e(TAG, "激励视频onAdClicked: ");

                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                        Log.e(TAG, "激励视频onAdError: ");
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {
                        Log.e(TAG, "激励视频onAdVideoComplete: ");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Completion, not onAdReward, tells Unity that the video finished. The
                            // JSON text {"cmd":"8","flag":"1"} goes to mMainHandler with what =
                            // 777, and the handler passes it to the registered ExActivityListener.
                            jsonObject.put(Const.CMD, String.valueOf(Const.CMD_CLOSE_VIEDO));
                            jsonObject.put(Const.FLAG, Const.FLAG_TRUE);
                            Message msg = new Message();
                            msg.what = 777;
                            msg.obj = jsonObject.toString();
                            UnityPlayerActivity.mMainHandler.sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        Log.e(TAG, "激励视频onAdClosed: ");
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                        Log.e(TAG, "激励视频onAdReward: ");
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        Log.e(TAG, "激励视频onAdVideoSkipped: ");
                    }
                });
                // 3: 加载成功进行广告展示
                ad.showAd(activity);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // Load errors are only logged, so Unity gets no reply when no video loads.
                Log.e(TAG, "激励视频onRewardVideoAdLoadError: " + error);
            }
        });

    }


}
