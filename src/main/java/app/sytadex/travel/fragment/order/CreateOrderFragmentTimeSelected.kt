/*
 * Stores the picked time string in selectTime, then calls the fragment's lazyLoad directly.
 */
package app.sytadex.travel.fragment.order

/**
 * 选择时间 点击处理类
 */
internal class CreateOrderFragmentTimeSelected(private val f: CreateOrderFragment) : (String) -> Unit {

    override fun invoke(str: String) {
        //选择时间
        f.createOrderStateViewModel.selectTime.set(str)
        f.lazyLoad()
    }
}
