/*
 * Builds the navigation request from the travel screen to the web screen; the companion factory
 * wraps a title and URL in a private NavDirections value, whose action id and argument Bundle are
 * read when navigating.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class TravelFragmentDirections private constructor() {

    companion object {
        fun actionTravelFragmentToWebFragment(
            title: String = "",
            url: String = "",
        ): NavDirections =
            ActionTravelFragmentToWebFragment(title, url)
    }

    private data class ActionTravelFragmentToWebFragment(
        val title: String = "",
        val url: String = ""
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_travelFragment_to_webFragment
        /**
         * A new Bundle is built on each read, and both strings go in even when empty.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", title)
                result.putString("url", url)
                return result
            }
    }
}
