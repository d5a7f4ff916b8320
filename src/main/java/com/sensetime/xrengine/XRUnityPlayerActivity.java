/*
 * Hosts the Unity player, but tells Unity only an integer scene index instead of a full
 * configuration. startSDK puts the index in the intent and starts the activity with single-top and
 * reorder-to-front flags, so a running instance gets onNewIntent. Both onCreate and onNewIntent
 * call loadScene, which sends the index to Launcher.SelectScene only while mSceneLoaded is false.
 * showNativeActivity and showParkingLotView clear that flag without notifying Unity, so the next
 * intent selects a scene again. The static instance refers to the live activity between onCreate
 * and onDestroy.
 */
package com.sensetime.xrengine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.ar.core.ArCoreApk;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class XRUnityPlayerActivity extends UnityPlayerActivity {

    protected String mScene;
    public  static XRUnityPlayerActivity instance;

    /**
     * Extra name under which startSDK stores the scene index and loadScene reads it.
     */
    public static final String SCENE_INDEX_KEY = "SCENE_INDEX_KEY";

    private boolean mSceneLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        loadScene(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadScene(intent);
        setIntent(intent);
    }

    private void loadScene(Intent intent) {
        if (!mSceneLoaded) {
            mSceneLoaded = true;
            // An intent without the extra, such as one that did not come from startSDK, selects
            // index 0.
            int index = intent.getIntExtra(SCENE_INDEX_KEY, 0);

            // The index is sent as decimal text, for example 2 becomes "2".
            UnityPlayer.UnitySendMessage("Launcher", "SelectScene", String.valueOf(index));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public static void startSDK(Context context, Class mainActivity, int sceneIndex) {
        Intent intent = new Intent(context, mainActivity);
        intent.putExtra(SCENE_INDEX_KEY, sceneIndex);

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static boolean isARCoreInstall(Context context) {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(context);
        // Returns false for every status except SUPPORTED_INSTALLED.
        if (availability != ArCoreApk.Availability.SUPPORTED_INSTALLED) {   //android not support
            return false;
        }

        return true;
    }

    /**
     * Only resets the load guard; unlike XREngineActivity, no unload message goes to Unity here.
     */
    protected void showNativeActivity(String scene) {
        mSceneLoaded = false;
    }

    protected void showParkingLotView() {
        mSceneLoaded = false;
    }

    protected void sendInfomationToNative(String event, float x, float y, String info){
    }

    protected void onXREngineBack() {
        onUnityPlayerUnloaded();
    }

    protected void onXREngineUnload() {
        mUnityPlayer.unload();
    }

    protected void onXREngineQuit() {
        onUnityPlayerQuitted();
    }
}
