package app.sytadex.travel.fragment.login

import android.os.Bundle

import androidx.navigation.NavDirections

import app.sytadex.travel.R

class LoginFragmentDirections private constructor() {

    private data class ActionLoginFragmentToWebFragment(val title: String = "", val url: String = "") : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_webFragment

        override fun getArguments() = Bundle().apply {
            putString("title", title)
            putString("url", url)
        }
    }

    private data class ActionLoginFragmentToBindMobileFragment(val token: String = "") : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_bindMobileFragment

        override fun getArguments() = Bundle().apply {
            putString("token", token)
        }
    }

    companion object {
        fun actionLoginFragmentToWebFragment(title: String = "", url: String = ""): NavDirections = ActionLoginFragmentToWebFragment(title, url)

        fun actionLoginFragmentToBindMobileFragment(token: String = ""): NavDirections = ActionLoginFragmentToBindMobileFragment(token)
    }
}
