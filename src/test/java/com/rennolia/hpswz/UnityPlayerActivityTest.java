/*
 * Robolectric tests that drive MyApplication and UnityPlayerActivity against the stub SDKs and
 * check what reaches them by reading log lines. The stubs log under "UnityPlayer",
 * "MiCommplatform" and "MMAd", and the app logs under TAG. Unity messages go in as JSON with a
 * numeric "cmd" through receiveUnityMessage. Where a result is posted to the main looper, the test
 * idles it before asserting.
 */
package com.rennolia.hpswz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rennolia.hpswz.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Must equal the tag the app logs with, or every logs(TAG) check finds nothing.
     */
    static final String TAG = "aaaaaaaa";

    /**
     * Returns just the message texts for one tag, in logging order, so tests can compare exact
     * lists.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * setup() runs create, start and resume; clearing the log afterwards keeps the start-up init,
     * login and lifecycle lines out of later assertions.
     */
    private static UnityPlayerActivity launch() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    @Test
    public void appStartSetsUpTheSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        // The log is not cleared here, so only app start-up has run: exactly one game-centre line,
        // made from the placeholder app id and key.
        assertEquals(List.of("Init appId=YOUR_MI_APP_ID appKey=YOUR_MI_APP_KEY"), logs("MiCommplatform"));
        // The app logs the stub's init result as the list followed by the code: an empty list and
        // code 0 give "[]0".
        assertTrue(logs(TAG).contains("初始化成功: []0"));
        assertEquals(List.of("init appId=YOUR_MI_APP_ID appName=和平守望者 debug=false"), logs("MMAd"));
    }

    @Test
    public void launchShowsTheFocusedPlayerAndLogsIn() {
        Intent intent = new Intent().putExtra("unity", "-nolog");
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class, intent).create();
        UnityPlayerActivity activity = controller.get();
        // The intent's "unity" extra must be kept after create, and newIntent must replace the
        // activity's intent with the new one.
        assertEquals("-nolog", activity.getIntent().getStringExtra("unity"));
        View player = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player instanceof UnityPlayer);
        // Only create has run, yet the player is expected to hold focus already.
        assertTrue(player.isFocused());
        List<String> gameCentre = logs("MiCommplatform");
        // Index 0 is the "Init" line from app start, so the activity's own calls start at index 1;
        // login comes after onMainActivityCreate. Login uses a random uid, so only the prefix is
        // checked.
        assertEquals("onMainActivityCreate", gameCentre.get(1));
        assertTrue(gameCentre.get(2).startsWith("miLogin YOUR_MI_APP_ID uid="));

        controller.newIntent(new Intent().putExtra("unity", "-again"));
        assertEquals("-again", activity.getIntent().getStringExtra("unity"));
    }

    @Test
    public void lifecycleReachesThePlayerInStep() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause().stop().destroy();
        // The stub player has no create call, so the list starts at start; each later lifecycle
        // step must forward the matching player call in the same order.
        assertEquals(List.of("start", "resume", "pause", "stop", "destroy"), logs("UnityPlayer"));
        // Destroy must also tell the game centre, under the SDK's own method name.
        assertTrue(logs("MiCommplatform").contains("onMainActivityDestory"));
    }

    @Test
    public void memoryConfigurationAndFocusReachThePlayer() {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        ShadowLog.clear();
        // onLowMemory logs once, and onTrimMemory(15) (TRIM_MEMORY_RUNNING_CRITICAL) logs once
        // more. onTrimMemory(10) (TRIM_MEMORY_RUNNING_LOW) must add nothing, since the expected
        // list holds only two lowMemory lines.
        activity.onLowMemory();
        activity.onTrimMemory(15);
        activity.onTrimMemory(10);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, which is why the expected line is "configurationChanged 2".
        controller.configurationChange(landscape);
        controller.windowFocusChanged(false);
        assertEquals(List.of("lowMemory", "lowMemory", "configurationChanged 2",
                "windowFocusChanged false"), logs("UnityPlayer"));
    }

    @Test
    public void inputReachesThePlayer() {
        UnityPlayerActivity activity = launch();
        // A down event at (1, 1) with zero times and meta state; it is reused for both touch and
        // generic motion, and each must be forwarded.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        // 29 is KEYCODE_A, and the motion action 0 is ACTION_DOWN.
        assertEquals(List.of("injectEvent key 29", "injectEvent motion 0", "injectEvent motion 0"),
                logs("UnityPlayer"));
    }

    @Test
    public void backKeyAndExitOpenTheExitDialogAndCancelKeepsTheGame() {
        UnityPlayerActivity activity = launch();
        // Back opens the game-centre exit dialog; its negative button makes the stub call
        // onExit(10000), after which the activity must keep running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        OtherSdk.getInstance().Exit(activity);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // One "miAppExit" line comes from the back key and the other from Exit, so each path opens
        // its own dialog.
        assertEquals(List.of("miAppExit", "miAppExit"), logs("MiCommplatform"));
    }

    @Test
    public void interstitialMessageShowsTheAdAndABanner() {
        UnityPlayerActivity activity = launch();
        // cmd 7 must load and show an interstitial with the placeholder id and add a banner
        // holding one ad view. Only the first two "MMAd" lines are compared because banner lines
        // follow them.
        activity.receiveUnityMessage("{\"cmd\":7}");
        assertEquals(List.of("interstitial load YOUR_INTERSTITIAL_ID", "interstitial showAd"),
                logs("MMAd").subList(0, 2));
        ViewGroup banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1)
                .findViewById(R.id.view_ad_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(logs(TAG).contains("onAdShown: "));
    }

    @Test
    public void rewardVideoTellsUnityOnceTheMainLooperRuns() {
        UnityPlayerActivity activity = launch();
        List<String> received = new ArrayList<>();
        activity.setListener(received::add);
        // cmd 6 makes the stub play the reward video at once, but the reply to Unity must be
        // posted to the main looper. So nothing arrives until the looper is idled, and then a
        // reply with "cmd" "8" and "flag" "1" arrives, both as strings.
        activity.receiveUnityMessage("{\"cmd\":6}");
        assertTrue(logs("MMAd").contains("reward video showAd"));
        assertEquals(List.of(), received);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("{\"cmd\":\"8\",\"flag\":\"1\"}"), received);
    }

    @Test
    public void vibrateMessageVibrates() {
        UnityPlayerActivity activity = launch();
        activity.receiveUnityMessage("{\"cmd\":4}");
        // The looper is idled first so that any posted vibrate work has run before the vibrator is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void otherMessagesAreHandledAndBadOnesIgnored() {
        UnityPlayerActivity activity = launch();
        // Besides the handled cmd values 5, 10, 1 and 2, three inputs must be ignored without
        // throwing or finishing the activity: malformed JSON, JSON with no cmd, and a cmd that is
        // not a number.
        for (String message : new String[] {"{\"cmd\":5}", "{\"cmd\":10}", "{\"cmd\":1}",
                "{\"cmd\":2}", "{oops", "{\"flag\":\"1\"}", "{\"cmd\":\"x\"}"}) {
            activity.receiveUnityMessage(message);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(logs(TAG).containsAll(List.of("更多精彩了解一下啊", "更多精彩呀", "这里是banner呀",
                "Const.NATIVE_CMD_INIT_AD: ")));
        assertFalse(activity.isFinishing());
    }
}
