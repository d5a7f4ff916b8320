package app.sytadex.travel.fragment.service

internal class PublishFragmentInitViewClosure2x2x2(private val fragment: PublishFragment) : () -> Unit {
    override fun invoke() {
        fragment.selectAlbumVideo()
    }
}
