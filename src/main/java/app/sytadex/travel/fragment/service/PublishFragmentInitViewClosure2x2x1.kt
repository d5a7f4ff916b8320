package app.sytadex.travel.fragment.service

internal class PublishFragmentInitViewClosure2x2x1(private val fragment: PublishFragment) : () -> Unit {
    override fun invoke() {
        fragment.selectAlbumPic()
    }
}
