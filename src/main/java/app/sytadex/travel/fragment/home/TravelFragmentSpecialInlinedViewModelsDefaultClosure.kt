/*
 * A no-argument supplier that returns the fragment it was constructed with.
 */
package app.sytadex.travel.fragment.home

import androidx.fragment.app.Fragment

class TravelFragmentSpecialInlinedViewModelsDefaultClosure(private val owner: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = owner
}
