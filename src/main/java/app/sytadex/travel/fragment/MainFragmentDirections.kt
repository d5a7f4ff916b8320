/*
 * Builds the NavDirections objects that move the user from the main screen to other destinations.
 * Each companion function returns one of two kinds. One is an ActionOnlyNavDirections that carries
 * only an action id. The other is a private data class that also packs its constructor values into
 * a Bundle under fixed key strings. The receiving destination reads those values back by the same
 * keys and types, so a key or type changed here must also change there. The private constructor
 * leaves the companion functions as the only entry point.
 */
package app.sytadex.travel.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.TravelPoint
import java.io.Serializable

class MainFragmentDirections private constructor() {
  /**
   * A null distance is still written, as a null string under "distance", while the default is an
   * empty string rather than null.
   */
  private data class ActionMainFragmentToDetailFragment(
    val shopId: String = "",
    val distance: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_detailFragment

    /**
     * As a getter, this builds a fresh Bundle from the current values on every read, so no Bundle
     * is shared between reads.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("shopId", this.shopId)
        result.putString("distance", this.distance)
        return result
      }
  }

  private data class ActionMainFragmentToSearchFragment(
    val keyword: String = "",
    val type: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_searchFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        // Stored with putInt, so the destination must read "type" as an int. Omitting it yields 0.
        result.putInt("type", this.type)
        return result
      }
  }

  private data class ActionMainFragmentToWebFragment(
    val title: String = "",
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_webFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionMainFragmentToTravelPointFragment(
    val item: TravelPoint? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_travelPointFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Picks the Bundle method at runtime by checking which interface TravelPoint implements.
        // Parcelable is tested first, so it wins if both apply. If TravelPoint implements neither,
        // the Bundle stays empty and no "item" key is passed. A null item still produces an "item"
        // entry holding null.
        if (Parcelable::class.java.isAssignableFrom(TravelPoint::class.java)) {
          result.putParcelable("item", this.item as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TravelPoint::class.java)) {
          result.putSerializable("item", this.item as Serializable?)
        }
        return result
      }
  }

  private data class ActionMainFragmentToTravelPointDetailFragment(
    val item: TravelPoint? = null
  ) : NavDirections {
    /**
     * Apart from this action id, the class packs its arguments exactly as the travel point action
     * above does, with the same Parcelable-then-Serializable choice for "item".
     */
    override val actionId: Int = R.id.action_mainFragment_to_travelPointDetailFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TravelPoint::class.java)) {
          result.putParcelable("item", this.item as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TravelPoint::class.java)) {
          result.putSerializable("item", this.item as Serializable?)
        }
        return result
      }
  }

  private data class ActionMainFragmentToConvenienceFragment(
    val title: String = "",
    val type: Int = 0
  ) : NavDirections {
    /**
     * Uses the same key pair as the search action ("title"/"keyword" aside, "type" is an int in
     * both), so a destination reading "type" gets 0 when the caller passes nothing.
     */
    override val actionId: Int = R.id.action_mainFragment_to_convenienceFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("type", this.type)
        return result
      }
  }

  private data class ActionMainFragmentToOrderFragment(
    val index: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_orderFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("index", this.index)
        return result
      }
  }

  private data class ActionMainFragmentToTipFragment(
    val title: String = "",
    val url: String = ""
  ) : NavDirections {
    /**
     * Writes the same "title" and "url" keys as the web action. Only the action id decides which
     * destination receives them.
     */
    override val actionId: Int = R.id.action_mainFragment_to_tipFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    /**
     * Actions built this way carry no values, so the target gets an empty arguments Bundle.
     */
    fun actionMainFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_loginFragment)

    fun actionMainFragmentToParkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_parkFragment)

    /**
     * The defaults repeat the data class defaults. Calling this with no arguments gives shopId ""
     * and distance "", and passing distance = null stores null under "distance".
     */
    fun actionMainFragmentToDetailFragment(shopId: String = "", distance: String? = ""): NavDirections =
        ActionMainFragmentToDetailFragment(shopId, distance)

    fun actionMainFragmentToSearchFragment(keyword: String = "", type: Int = 0): NavDirections =
        ActionMainFragmentToSearchFragment(keyword, type)

    fun actionMainFragmentToCommentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_commentFragment)

    fun actionMainFragmentToWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionMainFragmentToWebFragment(title, url)

    /**
     * Leaving item out passes null, which the Bundle getter stores as a null "item" entry when
     * TravelPoint is Parcelable or Serializable.
     */
    fun actionMainFragmentToTravelPointFragment(item: TravelPoint? = null): NavDirections =
        ActionMainFragmentToTravelPointFragment(item)

    fun actionMainFragmentToTravelPointDetailFragment(item: TravelPoint? = null):
        NavDirections = ActionMainFragmentToTravelPointDetailFragment(item)

    fun actionMainFragmentToArFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_arFragment)

    fun actionMainFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment)

    fun actionMainFragmentToEatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_eatFragment)

    fun actionMainFragmentToLiveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_liveFragment)

    fun actionMainFragmentToTravelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_travelFragment)

    fun actionMainFragmentToBuyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_buyFragment)

    fun actionMainFragmentToTravelServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_travelServiceFragment)

    fun actionMainFragmentToGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_guideFragment)

    fun actionMainFragmentToUserInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_userInfoFragment)

    fun actionMainFragmentToConvenienceFragment(title: String = "", type: Int = 0): NavDirections =
        ActionMainFragmentToConvenienceFragment(title, type)

    /**
     * For example, actionMainFragmentToOrderFragment(2) yields a Bundle with "index" = 2, and the
     * no-argument call yields "index" = 0.
     */
    fun actionMainFragmentToOrderFragment(index: Int = 0): NavDirections =
        ActionMainFragmentToOrderFragment(index)

    /**
     * Equal title and url give equal objects, because the data class compares by these values.
     */
    fun actionMainFragmentToTipFragment(title: String = "", url: String = ""): NavDirections =
        ActionMainFragmentToTipFragment(title, url)
  }
}
