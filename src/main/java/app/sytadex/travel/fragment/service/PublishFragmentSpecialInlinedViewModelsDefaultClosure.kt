/*
 * Acts as a producer that returns the same fragment given at construction on every call.
 */
package app.sytadex.travel.fragment.service

import androidx.fragment.app.Fragment

class PublishFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
