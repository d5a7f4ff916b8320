/*
 * Resolves a ViewModelStore on demand: each call runs the owner producer again and returns that
 * owner's current store.
 */
package app.sytadex.travel.fragment.service

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PublishFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
