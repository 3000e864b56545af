/*
 * Wires the privacy dialog: it prepares the message text, makes disagree dismiss and then defer to
 * the disagree callback or finish the activity, and makes submit dismiss and then call
 * agreeCallback.
 */
package com.welsalia.common.module.policy

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBinding

class PrivacyDialogInitializer(
    private val activity: FragmentActivity,
    private val disAgreeCallback: (() -> Unit)?,
    private val agreeCallback: () -> Unit
) : (DialogPrivacyPolicyLayoutBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogPrivacyPolicyLayoutBinding, dialog: Dialog?) {
        // 初始化textView
        PrivacyPolicyHelper.initPrivacyTextView(binding.tvMessage)

        // 设置点击监听
        binding.tvDisagree.setOnClickListener(DismissClickListener(dialog, disAgreeCallback, activity))
        binding.btnSubmit.setOnClickListener(
            View.OnClickListener {
                // The dialog is nullable; with none, agreeCallback still runs.
                dialog?.dismiss()

                agreeCallback.invoke()
            }
        )
    }
}
