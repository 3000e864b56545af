/*
 * Builds SpannableStrings where one policy span covers the whole text: a PrivacyPolicySpan chosen
 * by urlType, or a PolicyLinkSpan with an explicit url and optional color.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.text.SpannableString
import android.text.Spanned

object PrivacyPolicySpans {

    fun generatePolicySpan(context: Context, urlType: Int, title: String): SpannableString {
        return SpannableString(title).apply {
            // The span covers indices 0 to title.length, so all of the text, and
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside it.
            setSpan(
                PrivacyPolicySpan(context, urlType, title),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun generatePolicySpanWithUrl(context: Context, color: Int?, name: String, url: String): SpannableString {
        return SpannableString(name).apply {
            // Same full-text range as above; color goes to the span as given, null included.
            setSpan(
                PolicyLinkSpan(context, color, url, name),
                0,
                name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
