/*
 * Layout chooser that returns the same layout id for every item.
 */
package app.sytadex.travel.fragment.service

class CommentItemFragmentItemLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(data: Any, position: Int): Int {
        return layout
    }
}
