/*
 * Handles the WeChat button: it selects the WEPAY channel, starts payment with the stored view,
 * and then cancels the dialog.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import android.view.View

import com.welsalia.common.data.bean.PayChannel

class WechatPayClickListener(
    private val fragment: DerivePhotoFragment,
    private val view: View,
    private val dialog: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is held as Any?, so anything other than a Dialog or null throws here before
        // payment starts.
        val payDialog = dialog as Dialog?
        fragment.getViewModel().selectPayChannel(PayChannel.WEPAY)
        fragment.startPay(view)
        payDialog?.cancel()
    }
}
