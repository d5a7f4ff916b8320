/*
 * Wraps the AR-to-login navigation action id in a NavDirections value that carries no arguments.
 */
package app.sytadex.travel.fragment.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class ArFragmentDirections private constructor() {
  companion object {
    fun actionArFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_arFragment_to_loginFragment)
  }
}
