/*
 * Server reply envelope: numeric code, message text and typed payload.
 */
package app.sytadex.netlibrary.response

data class LpResponse<T>(
    val code: Int,
    val message: String,
    val data: T
)
