/*
 * Builds the NavDirections for this screen's two navigation actions, pairing each action id with
 * an argument Bundle. Instances come only from the companion factories, since the outer
 * constructor and both data classes are private. Every argument defaults to an empty string.
 */
package app.sytadex.travel.fragment.login

import android.os.Bundle

import androidx.navigation.NavDirections

import app.sytadex.travel.R

class LoginFragmentDirections private constructor() {

    private data class ActionLoginFragmentToWebFragment(val title: String = "", val url: String = "") : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_webFragment

        /**
         * A new Bundle is built on every read, with title and url stored under those exact keys.
         */
        override val arguments get() = Bundle().apply {
            putString("title", title)
            putString("url", url)
        }
    }

    private data class ActionLoginFragmentToBindMobileFragment(val token: String = "") : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_bindMobileFragment

        /**
         * Carries the token under the key token, the same way the web action stores its strings.
         */
        override val arguments get() = Bundle().apply {
            putString("token", token)
        }
    }

    companion object {
        fun actionLoginFragmentToWebFragment(title: String = "", url: String = ""): NavDirections = ActionLoginFragmentToWebFragment(title, url)

        fun actionLoginFragmentToBindMobileFragment(token: String = ""): NavDirections = ActionLoginFragmentToBindMobileFragment(token)
    }
}
