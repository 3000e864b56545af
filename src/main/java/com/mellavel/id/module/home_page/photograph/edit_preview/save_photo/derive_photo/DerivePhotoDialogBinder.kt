/*
 * Sets up a CommonBindDialog as a bottom-anchored, full-width panel that shows the pay layout.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.view.Gravity
import android.view.View
import com.mellavel.id.R
import com.rainy.dialog.CommonBindDialog

/**
 * 底部全宽弹窗绑定
 */
class DerivePhotoDialogBinder(private val fragment: DerivePhotoFragment, private val view: View) :
    (CommonBindDialog) -> Unit {
    override fun invoke(dialog: CommonBindDialog) {
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setWidthScale(1F)
        dialog.layoutId = R.layout.dialog_pay
        // PayDialogBinder binds the dialog's content and receives this binder's fragment and view
        // unchanged.
        dialog.action = PayDialogBinder(fragment, view)
    }
}
