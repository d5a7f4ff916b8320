/*
 * Holds a date and whether it can be booked; todayText can be changed and may be left out when
 * constructing.
 */
package app.sytadex.travel.data.bean

data class CreateBook(
        val canBook: Boolean,
        val date: String,
        var todayText: String = ""
)
