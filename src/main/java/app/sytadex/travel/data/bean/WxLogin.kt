/*
 * Immutable pair of a boolean ifBind flag and a token string.
 */
package app.sytadex.travel.data.bean

data class WxLogin(
    val ifBind: Boolean,
    val token: String
)
