/*
 * Returns the wrapped Fragment on every call, acting as a no-argument Fragment supplier.
 */
package app.sytadex.travel.fragment.order

import androidx.fragment.app.Fragment

/**
 * ”创建订单“ viewModel 所属片段提供类
 */
class CreateOrderFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
