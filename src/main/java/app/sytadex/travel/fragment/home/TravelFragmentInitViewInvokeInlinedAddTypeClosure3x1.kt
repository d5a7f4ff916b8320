/*
 * A two-argument function that ignores both inputs and always returns the layout it was
 * constructed with.
 */
package app.sytadex.travel.fragment.home

class TravelFragmentInitViewInvokeInlinedAddTypeClosure3x1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}
