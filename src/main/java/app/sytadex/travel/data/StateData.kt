/*
 * Pairs an integer drawable value with a message text.
 */
package app.sytadex.travel.data

class StateData(
        val drawable: Int,
        val message: String
)
