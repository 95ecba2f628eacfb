/*
 * Hosts the Unity player as the only content view and forwards lifecycle, memory, focus, key and
 * touch events to it. It stores itself in a static field so the static mMainHandler and the exit
 * callback can reach it. It also starts game-center login on create and forwards resume and pause
 * to analytics. Commands from Unity arrive as JSON in receiveUnityMessage, which either calls
 * OtherSdk ad methods or posts codes to mMainHandler. Results go back to Unity through the static
 * ExActivityListener when the handler gets code 777.
 */
package com.rennolia.hpswz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import org.json.JSONException;
import org.json.JSONObject;


public class UnityPlayerActivity extends Activity {

    /**
     * Set in onCreate; the static handler and the back-key exit callback read it, so both rely on
     * onCreate having run.
     */
    private static UnityPlayerActivity mActivity;
    private static String TAG = "aaaaaaaa";

    protected UnityPlayer mUnityPlayer;
    private Context mContext;

    /**
     * Static so that the static handler can reach it; setListener must run before any message 777
     * is handled.
     */
    private static ExActivityListener listener;

    public void setListener(ExActivityListener listener) {
        Log.e("Unity", "========== ====setListener(1)!------------");
        UnityPlayerActivity.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so it precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The command line is written back into the intent under "unity"; the base
        // updateUnityCommandLineArguments returns it unchanged.
        final String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        MiCommplatform.getInstance().onMainActivityCreate(this);//可选
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        OtherSdk.getInstance().MiLogin(this);//登录



    }





    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls see the newest launch data.
        setIntent(intent);

    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the framework teardown, and the game-center SDK is
        // notified afterwards.
        mUnityPlayer.destroy();
        super.onDestroy();
        MiCommplatform.getInstance().onMainActivityDestory(); //可选

    }

    // Pause Unity
    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        OtherSdk.getInstance().onPause(this);
    }

    // Resume Unity
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        OtherSdk.getInstance().onResume(this);
    }

    // Start Unity
    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
    }

    // Stop Unity
    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }

    //内存不足
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lower trim levels are not forwarded.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // A first back-key press is only logged here; every event still goes to the default
        // dispatch, which then calls onKeyDown or onKeyUp.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent
            .ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            Log.e(TAG, "dispatchKeyEvent: ");
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up events go to Unity; key-down goes through onKeyDown below.
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog. Only result 10001 ends the process, and the event still goes
        // on to super.onKeyDown; any other key goes to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

                MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                    @Override
                    public void onExit(int i) {
                        Log.e("errorCode===", i + "");
                        if (i == 10001) {
                            System.exit(0);
                            mActivity.finish();
                        }

                    }
                });
            }



        return keyCode == KeyEvent.KEYCODE_BACK ? super.onKeyDown(keyCode, event) : mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }


    /**
     * Built with the default constructor, so it handles messages on the looper of the thread that
     * first initializes this class. Code 777 passes msg.obj as text to Unity, NATIVE_CMD_INIT_AD
     * ends the process, NATIVE_CMD_VIBRATE vibrates for 100 ms, and NATIVE_CMD_SHOW_MORE only
     * logs. NATIVE_CMD_INIT and unknown codes do nothing.
     */
    @SuppressLint("HandlerLeak")
public static Handler mMainHandler = new Handler(){

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 777:
                //  发送信息给unity
                Log.e(TAG, "=============" + msg.obj.toString());
                listener.sendToUnity(msg.obj.toString());
                break;
            case Const.NATIVE_CMD_INIT:
                break;
            case Const.NATIVE_CMD_INIT_AD:
                Log.e(TAG, "退出呀" );
                System.exit(0);
                mActivity.finish();
                break;

            //  震动
            case Const.NATIVE_CMD_VIBRATE:
                // Uses mActivity for the system service, so onCreate must have run; the platform
                // requires the VIBRATE permission for this call.
                Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                break;
//            更多惊喜
            case Const.NATIVE_CMD_SHOW_MORE:
                Log.e(TAG, "更多精彩呀");
                break;
        }
    }
};


    /**
     * 接收Unity消息
     */
    public void receiveUnityMessage(String msg) {
        // Parses msg as JSON and switches on its integer cmd field. For example, {"cmd":7} shows
        // an interstitial and then a banner, {"cmd":6} a rewarded video, and {"cmd":4} posts a
        // vibration to the handler. Malformed JSON or a missing cmd throws JSONException, which is
        // caught with no action, and unknown codes fall through the switch.
        Log.e(TAG, "===================sendToNative " + msg);

        try {
            JSONObject jsonObject = new JSONObject(msg);
            int cmd = jsonObject.getInt(Const.CMD);
            switch (cmd) {
                case Const.CMD_SHOW_INTERSTITIAL://展示插屏
                    Log.e(TAG, "这里是插屏呀");
                    // 显示插屏广告
                    OtherSdk.getInstance().ShowChaping(mActivity);
                    // 显示banner广告
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OtherSdk.getInstance().ShowBanner(mActivity);
                        }
                    });

                    break;
                case Const.CMD_SHOW_VIEDO://展示视频
                    Log.e(TAG, "这里是视频呀");
                    OtherSdk.getInstance().ShowVideoAD(this);

                    break;
                case Const.CMD_SHOW_BANNER://显示广告
                    Log.e(TAG, "这里是banner呀");
                    break;
                case Const.NATIVE_CMD_INIT:
                    jsonObject.put(Const.KEY_IS_NATIVE, 1);
                    break;
                case Const.NATIVE_CMD_INIT_AD:
                    Log.e(TAG, "Const.NATIVE_CMD_INIT_AD: ");
                    break;
                case Const.NATIVE_CMD_VIBRATE:
                    // Vibration is posted to the handler rather than done here, so it runs on the
                    // handler's looper.
                    mMainHandler.sendEmptyMessage(Const.NATIVE_CMD_VIBRATE);
                    break;
                case Const.NATIVE_CMD_SHOW_MORE:
                    Log.e(TAG, "更多精彩了解一下啊");
                    mMainHandler.sendEmptyMessage(Const.NATIVE_CMD_SHOW_MORE);
                    break;

            }

        } catch (JSONException e) {
        }

    }


    /**
     * Hook for subclasses to change the Unity command line; the base returns cmdLine as is, which
     * is null when the intent has no "unity" extra.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

}
