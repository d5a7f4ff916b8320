// Stand-in for the Unity player (com.unity3d.player, from a Unity export; no registry serves it and the
// engine is not rebuilt): an empty FrameLayout with the player's lifecycle calls; every
// UnitySendMessage is recorded in sentMessages, in order, for tests to read.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** One message sent to a Unity game object. */
    public static final class Message {
        public final String gameObject;
        public final String methodName;
        public final String message;

        Message(String gameObject, String methodName, String message) {
            this.gameObject = gameObject;
            this.methodName = methodName;
            this.message = message;
        }

        @Override
        public String toString() {
            return gameObject + "." + methodName + "(" + message + ")";
        }
    }

    /** Every message sent through UnitySendMessage, oldest first. */
    public static final List<Message> sentMessages = Collections.synchronizedList(new ArrayList<Message>());

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean paused = true;
    private boolean hasWindowFocus;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        sentMessages.add(new Message(gameObject, methodName, message));
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void windowFocusChanged(boolean hasFocus) {
        hasWindowFocus = hasFocus;
    }

    /** Unloads the player; the host is told through onUnityPlayerUnloaded. */
    public void unload() {
        paused = true;
        if (lifecycleEvents != null) lifecycleEvents.onUnityPlayerUnloaded();
    }

    public void destroy() {
        paused = true;
        removeAllViews();
    }
}
