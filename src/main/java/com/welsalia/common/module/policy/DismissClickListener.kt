/*
 * Click listener that dismisses the dialog, then runs the callback, or finishes the activity when
 * no callback was given.
 */
package com.welsalia.common.module.policy

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

class DismissClickListener(
    val dialog: Dialog?,
    val callback: (() -> Unit)?,
    val activity: FragmentActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        // 如果拒绝了，直接在这里退出app
        callback?.invoke() ?: activity.finish()
    }
}
