/*
 * Shows a notice page (title and url arguments, same keys as WebFragmentArgs) in a WebView inside
 * webCon; the confirm button goes back.
 */
package app.sytadex.travel.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentTipBinding
import app.sytadex.travel.ext.back
import app.sytadex.travel.fragment.base.LisperFragment
import com.blankj.utilcode.util.ClickUtils

/**
 * 提示页
 */
class TipFragment : LisperFragment<BaseViewModel, FragmentTipBinding>() {

    /**
     * Parsed in initView; lazyLoad reads it again for the url.
     */
    private lateinit var args: WebFragmentArgs

    private lateinit var webView: WebView

    override fun getLayoutId() = R.layout.fragment_tip

    override fun initView(savedInstanceState: Bundle?) {
        args = WebFragmentArgs.fromBundle(requireArguments())
        setTitle(args.title)
        // The WebView is built from the fragment context and added to webCon at full width and
        // height. The plain WebViewClient keeps link navigation inside this view.
        webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        binding.webCon.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Single debouncing ignores taps that come in quick succession, so back() runs once per
        // burst of taps.
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            back()
        }
    }

    override fun lazyLoad() {
        // This runs on the first resume after the view is created, so the url loads only once the
        // page shows.
        webView.loadUrl(args.url)
    }

    override fun onDestroyView() {
        // The view is detached from webCon before destroy(), and the base class finishes teardown
        // last.
        binding.webCon.removeView(webView)
        webView.destroy()
        super.onDestroyView()
    }
}
