/*
 * Holds app-wide constants: the WeChat app id and mini-program user name, relative API paths for
 * the agreement and info pages, a route directory name, a VR link, and integer tab indexes.
 */
package app.sytadex.travel.utils

import com.tencent.mm.opensdk.openapi.IWXAPI

object SpecConstant {
    /** 微信API **/
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Must be assigned before it is first read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wx_api: IWXAPI

    /** 小程序userName **/
    const val USERNAME = "YOUR_MINI_PROGRAM_USERNAME"
    const val BUY_RULE = "/api/aboutUs/purchaseNotes"
    const val RULE_URL = "/api/aboutUs/userAgreement"
    const val RULE_PRI = "/api/aboutUs/privacyAgreement"
    const val ABOUT_US = "/api/aboutUs/detail"
    const val TRAVEL_USER = "/api/aboutUs/touristService"
    const val TRAVEL_NEWS = "/api/article/detail"
    const val ROUTE_DIR = "map_route"
    const val VR_URL = "https://720yun.com/t/YOUR_TOUR_ID?scene_id=YOUR_SCENE_ID"


    const val EAT_TAB = 0
    const val LIVE_TAB = 1
    const val ARTICLE_TAB = 2
    const val ALL = 3
    const val TRAVEL = -1
}
