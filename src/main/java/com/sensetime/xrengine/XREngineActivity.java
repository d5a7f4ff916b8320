/*
 * Hosts the Unity player and passes the launch configuration to the Unity "Launcher" object.
 * startSDK copies a caller's Bundle into Intent extras and starts the activity with single-top and
 * reorder-to-front flags, so a running instance gets onNewIntent instead of a new copy. Both
 * onCreate and onNewIntent call LoadScene, which packs the extras into JSON and sends it to Unity
 * only once, until showNativeActivity clears mSceneLoaded. Static helpers check ARCore status,
 * match Build.MODEL against the bundled support.json, and wrap script calls for
 * "ScriptRunnerManager". The static instance refers to the live activity between onCreate and
 * onDestroy.
 */
package com.sensetime.xrengine;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;

import com.google.ar.core.ArCoreApk;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class XREngineActivity extends UnityPlayerActivity {

    /**
     * Scene type from the intent that last loaded a scene; showNativeActivity sends it back to
     * Unity to unload.
     */
    protected String mScene;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no activity is alive.
     */
    public  static XREngineActivity instance;

    /**
     * Stops repeated intents from sending LoadScene again while a scene is active; only
     * showNativeActivity sets it back to false.
     */
    private boolean mSceneLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        LoadScene(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LoadScene(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that created
        // the activity; LoadScene has already read the new intent from its parameter.
        setIntent(intent);
    }

    /**
     * Does nothing if a scene is already loaded. When a string extra is missing, getStringExtra
     * gives null and JSONObject.put with null drops the key; startSDK always supplies every key,
     * so its intents carry them all.
     */
    private void LoadScene(Intent intent) {
        if (!mSceneLoaded) {
            mSceneLoaded = true;
            mScene = intent.getStringExtra(AppCommonConfig.SCENE_TYPE);

            JSONObject object = new JSONObject();

            try {
                object.put(AppCommonConfig.APP_KEY, intent.getStringExtra(AppCommonConfig.APP_KEY));
                object.put(AppCommonConfig.APP_SECRET, intent.getStringExtra(AppCommonConfig.APP_SECRET));
                object.put(AppCommonConfig.TENANTID, intent.getStringExtra(AppCommonConfig.TENANTID));
                object.put(AppCommonConfig.SITE_ID, intent.getStringExtra(AppCommonConfig.SITE_ID));
                object.put(AppCommonConfig.SITE_MODEL_ID, intent.getStringExtra(AppCommonConfig.SITE_MODEL_ID));
                object.put(AppCommonConfig.POI_URL, intent.getStringExtra(AppCommonConfig.POI_URL));
                object.put(AppCommonConfig.LOCATE_URL, intent.getStringExtra(AppCommonConfig.LOCATE_URL));
                object.put(AppCommonConfig.REMOTE_MAIN_SCENE_ID, intent.getStringExtra(AppCommonConfig.REMOTE_MAIN_SCENE_ID));
                object.put(AppCommonConfig.REMOTE_RESOURCES_ID, intent.getStringExtra(AppCommonConfig.REMOTE_RESOURCES_ID));
                object.put(AppCommonConfig.MAIN_SCENE_JS_ID, intent.getStringExtra(AppCommonConfig.MAIN_SCENE_JS_ID));
                // Boolean flags default to true when the extra is absent, matching the defaults
                // startSDK uses.
                object.put(AppCommonConfig.ENABLE_SIG, intent.getBooleanExtra(AppCommonConfig.ENABLE_SIG,true));
                object.put(AppCommonConfig.SCENE_TYPE, mScene);
                object.put(AppCommonConfig.ARCORE_SUPPORT, intent.getBooleanExtra(AppCommonConfig.ARCORE_SUPPORT,true));
                object.put(AppCommonConfig.ARKIT_SUPPORT, intent.getBooleanExtra(AppCommonConfig.ARKIT_SUPPORT,true));
                object.put(AppCommonConfig.HUAWEIENGINE_SUPPORT, intent.getBooleanExtra(AppCommonConfig.HUAWEIENGINE_SUPPORT,true));
                object.put(AppCommonConfig.SENSEAR_SUPPORT, intent.getBooleanExtra(AppCommonConfig.SENSEAR_SUPPORT,true));
                object.put(AppCommonConfig.SENSEARPRO_SUPPORT, intent.getBooleanExtra(AppCommonConfig.SENSEARPRO_SUPPORT,true));
                object.put(AppCommonConfig.LVO_SUPPORT, intent.getBooleanExtra(AppCommonConfig.LVO_SUPPORT,true));
                object.put(AppCommonConfig.THREEDOF_SUPPORT, intent.getBooleanExtra(AppCommonConfig.THREEDOF_SUPPORT,true));
                // Calls method "LoadScene" on the Unity GameObject "Launcher" with the whole
                // configuration as one JSON string.
                UnityPlayer.UnitySendMessage("Launcher", "LoadScene", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * config must not be null. Missing string keys become "" and missing boolean keys become true,
     * so the started activity always gets every extra.
     */
    public static void startSDK(Context context, Class mainActivity, Bundle config) {
        Intent intent = new Intent(context, mainActivity);
        intent.putExtra(AppCommonConfig.SCENE_TYPE, config.getString(AppCommonConfig.SCENE_TYPE, ""));
        intent.putExtra(AppCommonConfig.APP_KEY, config.getString(AppCommonConfig.APP_KEY, ""));
        intent.putExtra(AppCommonConfig.APP_SECRET, config.getString(AppCommonConfig.APP_SECRET, ""));
        intent.putExtra(AppCommonConfig.TENANTID, config.getString(AppCommonConfig.TENANTID, ""));
        intent.putExtra(AppCommonConfig.SITE_ID, config.getString(AppCommonConfig.SITE_ID, ""));
        intent.putExtra(AppCommonConfig.SITE_MODEL_ID, config.getString(AppCommonConfig.SITE_MODEL_ID, ""));
        intent.putExtra(AppCommonConfig.POI_URL, config.getString(AppCommonConfig.POI_URL, ""));
        intent.putExtra(AppCommonConfig.LOCATE_URL, config.getString(AppCommonConfig.LOCATE_URL, ""));
        intent.putExtra(AppCommonConfig.REMOTE_MAIN_SCENE_ID, config.getString(AppCommonConfig.REMOTE_MAIN_SCENE_ID, ""));
        intent.putExtra(AppCommonConfig.REMOTE_RESOURCES_ID, config.getString(AppCommonConfig.REMOTE_RESOURCES_ID, ""));
        intent.putExtra(AppCommonConfig.MAIN_SCENE_JS_ID, config.getString(AppCommonConfig.MAIN_SCENE_JS_ID, ""));
        intent.putExtra(AppCommonConfig.ENABLE_SIG, config.getBoolean(AppCommonConfig.ENABLE_SIG,true));
        intent.putExtra(AppCommonConfig.ARCORE_SUPPORT, config.getBoolean(AppCommonConfig.ARCORE_SUPPORT,true));
        intent.putExtra(AppCommonConfig.ARKIT_SUPPORT, config.getBoolean(AppCommonConfig.ARKIT_SUPPORT,true));
        intent.putExtra(AppCommonConfig.HUAWEIENGINE_SUPPORT, config.getBoolean(AppCommonConfig.HUAWEIENGINE_SUPPORT,true));
        intent.putExtra(AppCommonConfig.SENSEAR_SUPPORT, config.getBoolean(AppCommonConfig.SENSEAR_SUPPORT,true));
        intent.putExtra(AppCommonConfig.SENSEARPRO_SUPPORT, config.getBoolean(AppCommonConfig.SENSEARPRO_SUPPORT,true));
        intent.putExtra(AppCommonConfig.LVO_SUPPORT, config.getBoolean(AppCommonConfig.LVO_SUPPORT,true));
        intent.putExtra(AppCommonConfig.THREEDOF_SUPPORT, config.getBoolean(AppCommonConfig.THREEDOF_SUPPORT,true));
        // With SINGLE_TOP, an instance already on top receives onNewIntent; with REORDER_TO_FRONT,
        // an existing instance in the task is moved to the front instead of a new one being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Returns true only for SUPPORTED_INSTALLED; every other availability status, including ones
     * still being determined, gives false.
     */
    public static boolean isARCoreInstall(Context context) {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(context);
        if (availability != ArCoreApk.Availability.SUPPORTED_INSTALLED) {   //android not support
            return false;
        }

        return true;
    }

    /**
     * Reads the support.json asset and compares Build.MODEL, ignoring case, against every
     * modelname of every device; supportlist is not consulted. Returns false when the asset cannot
     * be read or no name matches.
     */
    public static boolean isSupportAR(Context context) {
        boolean arKit = false;
        AssetManager assetManager = context.getAssets();
        try {
            InputStream input = assetManager.open("support.json");
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();

            // Decodes the bytes with the platform default charset.
            String json = new String(buffer);

            // FromJson returns an object with a devices list even for bad JSON; the list then
            // holds only the entries read before the error.
            XREngineSupportList infos = XREngineSupportList.FromJson(json);

            // 设备型号与支持列表中的任一型号匹配即视为支持
            String modelName = Build.MODEL;
            for (DeviceInfoList info : infos.devices) {
                for (String name : info.modelname) {
                    // This is a substring test: for example, Build.MODEL "SM-G9730" matches a
                    // listed name "sm-g973", and so would any longer model that contains it.
                    if (modelName.toLowerCase().contains(name.toLowerCase())) {
                        return true;
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return arKit;
    }



    /**
     * Builds a script line of the form "function('message');" and hands it to Unity. Backslashes
     * are escaped first, so the backslashes added for quotes and line breaks are not doubled
     * again.
     */
    public static void sendMessage(Context context, XRMessage msg) {
        new XRMessage();
        String unityFunc = msg.functionName;
        // If objectName is null or empty, only functionName is called; otherwise the call becomes
        // "objectName.functionName".
        if (msg.objectName != null && !msg.objectName.isEmpty()) {
            unityFunc = String.format("%s.%s", msg.objectName, msg.functionName);
        }

        // 转义参数，防止其跳出单引号字符串
        String param = msg.message == null ? null
                : msg.message.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
        // Example: objectName "Map", functionName "Show" and message "it's" give
        // Map.Show('it\'s');. A null message is formatted as the text null inside the quotes.
        String command = String.format("%s('%s');", unityFunc, param);
        // Calls method "ReceiveMessage" on the Unity GameObject "ScriptRunnerManager" with the
        // complete script line.
        UnityPlayer.UnitySendMessage("ScriptRunnerManager", "ReceiveMessage", command);
    }

    /**
     * Clears the load guard so the next intent loads again, and tells Launcher to unload the scene
     * type stored by the last LoadScene.
     */
    protected void showNativeActivity(String scene) {
        mSceneLoaded = false;
        UnityPlayer.UnitySendMessage("Launcher", "UnLoadScene", mScene);
    }

    protected void sendMessageToApp(int type, String param) {

    }

    /**
     * Hands back to the base UnityPlayerActivity's unloaded handling.
     */
    protected void onXREngineBack() {
        onUnityPlayerUnloaded();
    }

    /**
     * Unloads the Unity player held by the base activity.
     */
    protected void onXREngineUnload() {
        mUnityPlayer.unload();
    }

    /**
     * Hands over to the base activity's quit handling.
     */
    protected void onXREngineQuit() {
        onUnityPlayerQuitted();
    }
}
