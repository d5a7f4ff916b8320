/*
 * Returns the activity's ViewModelStore when invoked, so view models kept in it are cleared along
 * with that activity.
 */
package app.sytadex.travel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefaultClosure2(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
