/*
 * Tests OtherSdk under Robolectric, using the stub Xiaomi banner as the ad. The banner test
 * expects a bottom-centred banner in the activity's content view and a fresh banner after the
 * placeholder is tapped away. The rate-limit test drives the static lastTime1 by hand, because it
 * is shared state that earlier calls or other tests may have set.
 */
package com.rennolia.hpswz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennolia.hpswz.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherSdkTest {

    @Test
    public void bannerShowsAtTheBottomAndReturnsAfterDismissal() throws InterruptedException {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        OtherSdk.getInstance().ShowBanner(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content view is the Unity player, so the banner is expected as child 1.
        LinearLayout banner = (LinearLayout) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        ViewGroup container = banner.findViewById(R.id.view_ad_container);
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText());

        // A tap on the stub's "AD" view removes it from the container and reports onAdDismissed.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        // Polls for up to 20 s, sleeping 200 ms each round and then running posted main-looper
        // work, until child 1 is no longer the dismissed banner. That is, it waits until OtherSdk
        // has put a new banner in its place.
        long end = System.currentTimeMillis() + 20000;
        while (content.getChildAt(1) == banner && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(2, content.getChildCount());
        ViewGroup again = content.getChildAt(1).findViewById(R.id.view_ad_container);
        assertEquals(1, again.getChildCount());
    }

    @Test
    public void checkTimeAllowsOneAdAMinute() {
        // 0 counts as "never shown", so the first call passes; the test then expects the second
        // call to be refused at once. With lastTime1 set 60000 ms back, the check passes again.
        OtherSdk.lastTime1 = 0;
        assertTrue(OtherSdk.check_Time());
        assertFalse(OtherSdk.check_Time());
        OtherSdk.lastTime1 = System.currentTimeMillis() - 60000;
        assertTrue(OtherSdk.check_Time());
    }
}
