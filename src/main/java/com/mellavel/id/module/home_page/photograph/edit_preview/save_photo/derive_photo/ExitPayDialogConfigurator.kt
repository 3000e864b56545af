/*
 * Inflates the exit-pay layout into a CommonDialog and hands its buttons to
 * DialogButtonsInitializer.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import com.mellavel.id.R
import com.rainy.dialog.CommonDialog

object ExitPayDialogConfigurator : (CommonDialog) -> Unit {
    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.bindLayout(
            R.layout.dialog_exit_pay,
            DialogButtonsInitializer(commonDialog)
        )
    }
}
