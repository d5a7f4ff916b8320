/*
 * Dialog callback that opens the album picker through PublishFragment.selectAlbumPic.
 */
package app.sytadex.travel.fragment.service

internal class PublishFragmentChoosePictures(private val fragment: PublishFragment) : () -> Unit {
    override fun invoke() {
        fragment.selectAlbumPic()
    }
}
