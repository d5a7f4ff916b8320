/*
 * Ignores both arguments and always returns the layout value captured at construction.
 */
package app.sytadex.travel.fragment.service

class PublishFragmentInitViewInvokeInlinedAddTypeClosure2x1(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
