/*
 * Clickable span that opens the user agreement when urlType is 0 and the privacy policy URL
 * otherwise, drawn in the theme's primary color without underline.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.net.Url
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.EventReporter

class PrivacyPolicySpan(val context: Context, val urlType: Int, val title: String) : ClickableSpan() {

    override fun onClick(view: View) {
        // For urlType 1 on the vivo channel, a callback is registered before the page starts, so
        // scrolling the policy to its end reports a privacyPolicy event.
        if (urlType == 1 && AhzyConfigHolder.getChannel(context) == "vivo") {
            WebPageFragment.setWebPageFragmentCallback(PrivacyWebCallback())
        }
        // Any urlType other than 0, not only 1, opens the privacy URL.
        WebPageFragment.start(context, if (urlType == 0) Url.userUrl else Url.privacyUrl, title, false, null, true, true)
    }

    class PrivacyWebCallback : WebPageFragment.WebPageListener {
        override fun onTick() {
        }

        override fun onWebContentScrollToBottom() {
            EventReporter.report("privacyPolicy")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        try {
            val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
            ds.color = array.getColor(0, Color.GREEN)
            array.recycle()
            ds.isUnderlineText = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
