/*
 * Returns the layout value fixed at construction for every item and position, ignoring both
 * arguments.
 */
package app.sytadex.travel.fragment.main

class HomeFragmentInitViewInvokeInlinedAddTypeClosure2x1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(any: Any, position: Int): Int {
        return layout
    }

}
