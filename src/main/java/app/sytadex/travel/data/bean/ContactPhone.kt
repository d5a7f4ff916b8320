/*
 * Immutable value pairing a phone number with its title and id.
 */
package app.sytadex.travel.data.bean

data class ContactPhone(
        val id: Int,
        val phone: String,
        val title: String
)
