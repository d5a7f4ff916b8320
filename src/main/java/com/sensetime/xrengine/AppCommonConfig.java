/*
 * Names of the launch settings, each used unchanged as a Bundle key, an Intent extra name and a
 * JSON field name. XREngineActivity.startSDK copies them from the caller's Bundle into Intent
 * extras, and LoadScene copies the extras into the JSON sent to Unity. Renaming a value changes
 * all three, so the Unity side has to read the same key.
 */
package com.sensetime.xrengine;

/**
 * Adding a setting takes a new constant here plus matching copy lines in both startSDK and
 * LoadScene, or the value is dropped along the way.
 */
public class AppCommonConfig  {
    //应用ID
    public static final String  APP_KEY = "AppKey";
    //应用秘钥
    public static final String  APP_SECRET = "AppSecret";
    //标段ID
    public static final String  TENANTID = "TenantId";
    //项目ID
    public static final String  SITE_ID = "SiteId";
    //车场ID
    public static final String  SITE_MODEL_ID = "SiteModelId";
    //poi 地址
    public static final String  POI_URL = "PoiURL";
    //定位地址
    public static final String  LOCATE_URL = "LocateURL";
    //主场景ID
    public static final String  REMOTE_MAIN_SCENE_ID = "RemoteMainSceneID";
    //资源包ID
    public static final String  REMOTE_RESOURCES_ID = "RemoteResourcesID";
    //前期渲染生成逻辑包ID
    public static final String  MAIN_SCENE_JS_ID = "MainSceneJSID";
    //是否启用签名
    public static final String  ENABLE_SIG = "EnableSignature";

    //主场景类型
    public static final String  SCENE_TYPE = "SceneType";

    //SDK支持能力
    //支持ARCore
    public static final String ARCORE_SUPPORT = "ARCoreSupport";
    //支持ar kit
    public static final String ARKIT_SUPPORT = "ARkitSupport";
    //支持华为
    public static final String HUAWEIENGINE_SUPPORT  = "HuaweiEngineSupport";
    //支持senseAR
    public static final String SENSEAR_SUPPORT = "SenseARSupport";
    //支持senseARPro
    public static final String SENSEARPRO_SUPPORT = "SenseARProSupport";
    //支持LVO
    public static final String LVO_SUPPORT = "LVOSupport";
   //支持3DOF
    public static final String THREEDOF_SUPPORT = "ThreeDOFSupport";

}
