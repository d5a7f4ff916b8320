package app.sytadex.travel.fragment.home

import com.drake.brv.DefaultDecoration

internal object TravelFragmentInitViewClosure2 : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.isIncludeVisible = false
    }
}
