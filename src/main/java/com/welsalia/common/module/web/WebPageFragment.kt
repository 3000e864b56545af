/*
 * Shows a web page under an optional title bar, configured entirely by the route arguments that
 * start writes. A listener placed in the companion's static slot is handed to the next page that
 * creates its view, and the slot is then emptied. Scrolling to the bottom of the content notifies
 * that listener, and the close button gets a MultiActionClickListener with action 2.
 */
package com.welsalia.common.module.web

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo.MultiActionClickListener
import com.welsalia.base.util.RouteBuilder
import com.welsalia.common.R

/**
 * Shows a title bar and a web page: the "url" argument, or the "html" content.
 */
class WebPageFragment : Fragment() {

    interface WebPageListener {
        fun onTick()

        fun onWebContentScrollToBottom()
    }

    companion object {
        /**
         * Static, so it outlives any single fragment; it holds a listener only until the next
         * onViewCreated takes it.
         */
        private var webPageListener: WebPageListener? = null

        /**
         * Must be called before the page's view is created for the page to receive the listener;
         * passing null clears a pending one.
         */
        fun setWebPageFragmentCallback(listener: WebPageListener?) {
            webPageListener = listener
        }

        /**
         * Passes every option through as a route argument; a null closeColor leaves the close
         * button with its layout color.
         */
        fun start(
            context: Context,
            url: String?,
            title: String?,
            needClose: Boolean = false,
            closeColor: Int? = null,
            needToolbar: Boolean = true,
            needStatusBar: Boolean = true,
        ) {
            RouteBuilder(context).apply {
                put("url", url)
                put("title", title)
                put("need_close", needClose)
                put("need_toolbar", needToolbar)
                put("need_status_bar", needStatusBar)
                put("close_color", closeColor)
                startFragment(WebPageFragment::class.java)
            }
        }
    }

    /**
     * The listener this page took from the static slot; null when none was pending.
     */
    private var listener: WebPageListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // The page keeps the callback set before it was started, and the next page starts without one.
        listener = webPageListener
        webPageListener = null
        // A missing need_toolbar argument defaults to showing the toolbar.
        view.findViewById<View>(R.id.toolbar).visibility = if (args.getBoolean("need_toolbar", true)) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tvTitle).text = args.getString("title")
        val close = view.findViewById<TextView>(R.id.btnClose)
        // get returns null for an absent key or a stored null, so the layout color stays; any
        // stored value is cast to Int.
        args.get("close_color")?.let { close.setTextColor(it as Int) }
        close.setOnClickListener(MultiActionClickListener(this, 2))
        val webView = view.findViewById<WebView>(R.id.webView)
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.webViewClient = WebViewClient()
        webView.setBackgroundColor(Color.WHITE)
        // Fires on every scroll change while the content can't scroll further down, so the
        // listener can be called several times at the bottom.
        webView.setOnScrollChangeListener { v, _, _, _, _ ->
            if (!v.canScrollVertically(1)) listener?.onWebContentScrollToBottom()
        }
        val url = args.getString("url")
        // A url takes precedence over html; with neither, an empty document is loaded.
        if (url != null) {
            webView.loadUrl(url)
        } else {
            // With a null base URL the document loads as about:blank, so relative links in the
            // html have nothing to resolve against.
            webView.loadDataWithBaseURL(null, args.getString("html") ?: "", "text/html", "utf-8", null)
        }
    }
}
