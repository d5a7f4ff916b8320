/*
 * Supplies the navigation action from the user-info screen to the nickname screen; it takes no
 * arguments, so ActionOnlyNavDirections wraps only the action id.
 */
package app.sytadex.travel.fragment.mine

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.sytadex.travel.R

public class UserInfoFragmentDirections private constructor() {
  public companion object {
    public fun actionUserInfoFragmentToModifyNicknameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userInfoFragment_to_modifyNicknameFragment)
  }
}
