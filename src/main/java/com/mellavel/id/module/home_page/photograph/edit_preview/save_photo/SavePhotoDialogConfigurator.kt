/*
 * Inflates dialog_save into a CommonDialog and passes button wiring to BindSavePhotoDialogLambda
 * with the save fragment.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import com.mellavel.id.R
import com.rainy.dialog.CommonDialog

class SavePhotoDialogConfigurator(private val fragment: SavePhotoFragment) :
    (CommonDialog) -> Unit {

    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.bindLayout(
            R.layout.dialog_save,
            BindSavePhotoDialogLambda(fragment)
        )
    }
}
