/*
 * Returns the given activity's default ViewModelProvider.Factory on each call, so the factory is
 * read only when a caller needs it.
 */
package app.sytadex.travel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivitySpecialInlinedViewModelsDefaultClosure3(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
