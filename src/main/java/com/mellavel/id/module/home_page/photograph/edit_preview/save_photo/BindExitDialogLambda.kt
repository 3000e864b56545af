/*
 * Binds the two buttons of the quit-edit layout. Cancel only dismisses the dialog, while OK goes
 * to DismissAndRouteClickListener, which receives both the Dialog and the owning CommonDialog.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.mellavel.id.R
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo.DismissAndRouteClickListener
import com.rainy.dialog.CommonDialog

/** 对话框：找到「取消 / 确定」按钮并绑定点击监听。 */
class BindExitDialogLambda(private val commonDialog: CommonDialog) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        val cancelButton: Button = view.findViewById(R.id.btn_cancel)
        // Mode 0 dismisses without logging and force-unwraps the dialog, which is non-null here.
        cancelButton.setOnClickListener(DismissDialogClickListener(dialog, 0))
        val okButton: Button = view.findViewById(R.id.btn_ok)
        okButton.setOnClickListener(DismissAndRouteClickListener(dialog, commonDialog))
    }
}
