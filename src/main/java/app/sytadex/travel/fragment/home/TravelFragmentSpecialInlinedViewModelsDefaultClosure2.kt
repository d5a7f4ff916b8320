/*
 * Supplies a ViewModelStore taken from whatever owner the given producer returns.
 */
package app.sytadex.travel.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TravelFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The producer runs on every call, not once at construction.
        return ownerProducer.invoke().viewModelStore
    }
}
