/*
 * A function object that, when a CommonDialog is configured, inflates the quit-edit layout and
 * passes button binding to BindQuitEditDialogLambda with this fragment.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview

import com.mellavel.id.R
import com.rainy.dialog.CommonDialog

class EditPreviewDialogConfigurator(private val fragment: EditPreviewFragment) :
    (CommonDialog) -> Unit {

    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.bindLayout(
            R.layout.dialog_quit_edit,
            BindQuitEditDialogLambda(fragment)
        )
    }
}
