/*
 * Returns the stored layout id for every item and position, ignoring both arguments.
 */
package app.sytadex.travel.fragment.order

/**
 * ”输入记录“ 布局加载 类
 */
class CreateOrderFragmentInitViewInvokeInlinedAddTypeClosure3x1x1(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(item: Any, index: Int): Int = layout
}
