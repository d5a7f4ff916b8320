/*
 * Invokes the owner producer on each call and returns its ViewModelStore, so the producer must
 * yield a ViewModelStoreOwner.
 */
package app.sytadex.travel.fragment.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ”创建订单“ viewModel 提供类
 */
class CreateOrderFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
