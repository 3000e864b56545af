/*
 * Wires the quit-edit dialog's buttons once its layout is inflated. Cancel only dismisses the
 * dialog. Confirm dismisses it and then leaves the edit page through the fragment's goBack.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.mellavel.id.R
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.DismissDialogClickListener

/** 退出编辑对话框：取消关闭对话框，确定关闭并离开编辑页。 */
class BindQuitEditDialogLambda(private val fragment: EditPreviewFragment) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener(DismissDialogClickListener(dialog, 0))
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
            fragment.goBack()
        }
    }
}
