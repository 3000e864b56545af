package com.welsalia.common.module.policy

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView

object PrivacyPolicyHelper {
    /**
     * Fills [textView] with the policy notice, its two links opening the user agreement and the privacy policy.
     */
    fun initPrivacyTextView(textView: TextView) {
        val context = textView.context
        textView.text = SpannableStringBuilder("欢迎使用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读")
            .append(PrivacyPolicySpans.generatePolicySpan(context, 0, "《用户协议》"))
            .append("和")
            .append(PrivacyPolicySpans.generatePolicySpan(context, 1, "《隐私政策》"))
            .append("，同意后开始使用我们的服务。")
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
