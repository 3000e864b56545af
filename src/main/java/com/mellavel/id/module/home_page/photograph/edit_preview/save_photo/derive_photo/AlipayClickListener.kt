/*
 * Handles the Alipay button in the pay dialog by selecting the Alipay channel on the fragment's
 * view model, starting payment with the stored view, then cancelling the dialog if present.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import android.view.View

import com.welsalia.common.data.bean.PayChannel

class AlipayClickListener(
    private val fragment: DerivePhotoFragment,
    private val view: View,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The channel is selected before startPay so the payment runs on Alipay.
        fragment.getViewModel().selectPayChannel(PayChannel.ALIPAY)
        fragment.startPay(view)
        dialog?.cancel()
    }
}
