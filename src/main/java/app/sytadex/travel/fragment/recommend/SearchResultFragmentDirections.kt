/*
 * Builds the navigation actions that leave the search result screen, each pairing an action id
 * with an argument Bundle built on demand. The companion factories are the only way to create
 * them; they return the private action classes typed as NavDirections, so callers cannot construct
 * them directly or read their fields.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.TravelPoint
import java.io.Serializable

class SearchResultFragmentDirections private constructor() {
    private data class ActionSearchResultFragmentToDetailFragment(
        val shopId: String = "",
        val distance: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchResultFragment_to_detailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("shopId", this.shopId)
            result.putString("distance", this.distance)
            return result
        }
    }

    private data class ActionSearchResultFragmentToTravelPointFragment(
        val item: TravelPoint? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchResultFragment_to_travelPointFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch depends on whether TravelPoint implements Parcelable or Serializable; if
            // it implements neither, the Bundle is returned with no "item" key at all.
            if (Parcelable::class.java.isAssignableFrom(TravelPoint::class.java)) {
                result.putParcelable("item", this.item as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TravelPoint::class.java)) {
                result.putSerializable("item", this.item as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionSearchResultFragmentToDetailFragment(
            shopId: String = "",
            distance: String? = ""
        ): NavDirections = ActionSearchResultFragmentToDetailFragment(shopId, distance)

        fun actionSearchResultFragmentToTravelPointFragment(item: TravelPoint? = null):
                NavDirections = ActionSearchResultFragmentToTravelPointFragment(item)
    }
}
