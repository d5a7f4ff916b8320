/*
 * Location request event naming its requester; requestType defaults to START.
 */
package app.sytadex.travel.event

class RequestLocationEvent(val name: String, val requestType: Int = START) {
    companion object {
        const val START = 0
        const val STOP = 1
    }
}
