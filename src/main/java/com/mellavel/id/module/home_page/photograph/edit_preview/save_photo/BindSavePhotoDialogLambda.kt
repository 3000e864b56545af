/*
 * Wires the save dialog's buttons. Cancel goes to mode 0 of DismissOrRemoveViewListener, which
 * casts its target to Dialog and dismisses it. OK goes to mode 0 of SavePhotoActionListener, which
 * hides the current record and leaves the page.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.mellavel.id.R

/** 保存对话框：为「取消 / 确定」按钮绑定点击监听，确定由 [SavePhotoActionListener] 处理。 */
class BindSavePhotoDialogLambda(private val fragment: SavePhotoFragment) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        val cancelButton: Button = view.findViewById(R.id.btn_cancel)
        cancelButton.setOnClickListener(DismissOrRemoveViewListener(dialog, 0))
        val okButton: Button = view.findViewById(R.id.btn_ok)
        okButton.setOnClickListener(SavePhotoActionListener(0, dialog, fragment))
    }
}
