package app.sytadex.travel.fragment.service

class CommentItemFragmentInitViewInvokeInlinedAddTypeClosure2x1x1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(data: Any, position: Int): Int {
        return layout
    }
}
