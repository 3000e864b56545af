/*
 * Sets up a CommonBindDialog as the privacy-policy dialog: applied to the dialog as a function, it
 * sets the layout, blocks dismissal and hands both callbacks to PrivacyDialogInitializer as the
 * action, with a null agree callback replaced by a no-op.
 */
package com.welsalia.common.module.policy

import androidx.fragment.app.FragmentActivity

import com.welsalia.common.R
import com.rainy.dialog.CommonBindDialog

class PrivacyPolicyDialogInitializer(
    private val activity: FragmentActivity,
    private val disAgreeCallback: (() -> Unit)?,
    private val agreeCallback: (() -> Unit)?,
) : (CommonBindDialog) -> Unit {

    override fun invoke(dialog: CommonBindDialog) {
        dialog.layoutId = R.layout.dialog_privacy_policy_layout
        // Neither the back key nor a tap outside closes the dialog, so closing it is left to code.
        dialog.isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        // 隐私政策对话框
        dialog.action = PrivacyDialogInitializer(
            activity = activity,
            disAgreeCallback = disAgreeCallback,
            agreeCallback = agreeCallback ?: {},
        )
    }
}
