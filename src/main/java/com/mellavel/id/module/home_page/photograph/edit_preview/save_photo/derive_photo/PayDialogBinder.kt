/*
 * Binds the pay dialog's Alipay and WeChat buttons to listeners that share the fragment, view and
 * dialog.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import android.view.View

import com.mellavel.id.databinding.DialogPayBinding

class PayDialogBinder(
    private val fragment: DerivePhotoFragment,
    private val view: View
) : (DialogPayBinding, Dialog?) -> Unit {
    override fun invoke(dialogPayBinding: DialogPayBinding, dialog: Dialog?) {
        // Both listeners get the same dialog, so whichever button is tapped cancels it.
        dialogPayBinding.alipayPay.setOnClickListener(AlipayClickListener(fragment, view, dialog))
        dialogPayBinding.wechatPay.setOnClickListener(WechatPayClickListener(fragment, view, dialog))
    }
}
