package com.rennolia.hpswz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the host's part as Android and Unity would. Robolectric creates MyApplication
 * and launches UnityPlayerActivity from the manifest; then, as the Unity game does, a listener is
 * set and each JSON text of the "messages" property (split on ';') goes to receiveUnityMessage.
 * Run it with the README's command; logs go to standard output through robolectric.logging.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
        UnityPlayerActivity activity = controller.get();
        activity.setListener(param -> System.out.println("Unity received: " + param));
        for (String message : System.getProperty("messages", "").split(";")) {
            if (message.isEmpty()) {
                continue;
            }
            System.out.println("Unity sends: " + message);
            activity.receiveUnityMessage(message);
            ShadowLooper.idleMainLooper();
        }
        controller.pause().stop().destroy();
    }
}
