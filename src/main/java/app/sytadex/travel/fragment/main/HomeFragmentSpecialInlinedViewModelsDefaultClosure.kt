/*
 * Returns the fragment supplied at construction on every call, so it acts as a no-argument
 * Fragment producer.
 */
package app.sytadex.travel.fragment.main

import androidx.fragment.app.Fragment

class HomeFragmentSpecialInlinedViewModelsDefaultClosure(private val viewModelOwner: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return viewModelOwner
    }

}
