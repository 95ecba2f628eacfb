/*
 * Callback the activity's handler uses to pass a JSON string to Unity.
 */
package com.rennolia.hpswz;

public interface ExActivityListener {
    public void sendToUnity(String param);
}
