/*
 * Playback event pairing a nullable path with a START, END or AUTO_END status.
 */
package app.sytadex.travel.event

class MediaPlayerEvent(val path: String?, val status: Int) {
    companion object {
        const val START = 0
        const val END = 1
        const val AUTO_END = 2
    }
}
