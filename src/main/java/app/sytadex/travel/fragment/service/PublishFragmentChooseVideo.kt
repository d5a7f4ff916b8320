/*
 * Click handler that opens the album so the fragment can pick a video.
 */
package app.sytadex.travel.fragment.service

internal class PublishFragmentChooseVideo(private val fragment: PublishFragment) : () -> Unit {
    override fun invoke() {
        fragment.selectAlbumVideo()
    }
}
