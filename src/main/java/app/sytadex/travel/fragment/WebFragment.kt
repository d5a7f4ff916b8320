/*
 * Shows a web page: a WebView added to the webCon container loads the url argument when the page
 * first shows. The title argument fills the title bar; when it is empty, the page's own title is
 * used once loaded.
 */
package app.sytadex.travel.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentWebBinding
import app.sytadex.travel.fragment.base.LisperFragment

/**
 * 网页
 */
class WebFragment : LisperFragment<BaseViewModel, FragmentWebBinding>() {

    private lateinit var args: WebFragmentArgs

    private lateinit var webView: WebView

    override fun getLayoutId() = R.layout.fragment_web

    override fun initView(savedInstanceState: Bundle?) {
        args = WebFragmentArgs.fromBundle(requireArguments())
        setTitle(args.title)
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        if (args.title.isEmpty()) {
            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    setTitle(title ?: "")
                }
            }
        }
        binding.webCon.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun lazyLoad() {
        webView.loadUrl(args.url)
    }

    override fun onDestroyView() {
        binding.webCon.removeView(webView)
        webView.destroy()
        super.onDestroyView()
    }
}
