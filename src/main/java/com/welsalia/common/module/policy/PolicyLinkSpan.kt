/*
 * Clickable link span for policy text: URL content opens as a web page, anything else goes to
 * WebPageFragment as raw HTML, and the link is drawn without underline.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welsalia.base.util.RouteBuilder
import com.welsalia.common.module.web.WebPageFragment

class PolicyLinkSpan(val context: Context, val textColor: Int?, val content: String, val title: String) : ClickableSpan() {

    override fun onClick(view: View) {
        // Only these three scheme prefixes count as a URL; a bare host name without a scheme is
        // passed on as HTML.
        if (content.startsWith("http://") || content.startsWith("https://") || content.startsWith("file://")) {
            WebPageFragment.start(
                context,
                content,
                title,
                false,
                null,
                true,
                true
            )
        } else {
            RouteBuilder(context).apply {
                put("title", title)
                put("html", content)
                put("need_close", false)
                put("need_toolbar", true)
                put("need_status_bar", true)
                put("close_color", null)
                startFragment(WebPageFragment::class.java)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        try {
            if (textColor == null) {
                // With no explicit color, the theme's colorPrimary is used, falling back to green
                // when the theme lacks it.
                val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
                ds.color = array.getColor(0, Color.GREEN)
                array.recycle()
            } else {
                ds.color = textColor
            }
            ds.isUnderlineText = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
