/*
 * A stateless singleton that inflates the quit-edit layout into a CommonDialog and passes that
 * same dialog to BindExitDialogLambda for button wiring.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import com.mellavel.id.R
import com.rainy.dialog.CommonDialog

object ExitDialogConfigurator : (CommonDialog) -> Unit {

    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.bindLayout(
            R.layout.dialog_quit_edit,
            BindExitDialogLambda(commonDialog)
        )
    }
}
