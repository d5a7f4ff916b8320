/*
 * Holds a required token and a nullable mobile, and compares by identity.
 */
package app.sytadex.travel.data.bean

class UserToken(
    val token: String,
    val mobile: String?
)
