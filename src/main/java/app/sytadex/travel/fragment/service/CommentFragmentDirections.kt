/*
 * Supplies the three navigation actions out of the comment screen: publish and login carry no
 * arguments, while the video player action carries an optional ImgItem under the key "item".
 */
package app.sytadex.travel.fragment.service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.ImgItem
import java.io.Serializable

class CommentFragmentDirections private constructor() {
    companion object {
        fun actionCommentFragmentToPublishFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_commentFragment_to_publishFragment)

        fun actionCommentFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_commentFragment_to_loginFragment)

        fun actionCommentFragmentToVideoPlayerFragment(item: ImgItem? = null): NavDirections =
            ActionCommentFragmentToVideoPlayerFragment(item)
    }

    private data class ActionCommentFragmentToVideoPlayerFragment(
        val item: ImgItem? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_commentFragment_to_videoPlayerFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ImgItem::class.java)) {
                result.putParcelable("item", this.item as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ImgItem::class.java)) {
                result.putSerializable("item", this.item as Serializable?)
            }
            return result
        }
    }
}
