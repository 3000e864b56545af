/*
 * Wires the two buttons of the exit-pay dialog layout. Give-up closes the dialog, and home
 * dismisses it and routes to the home tab.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import android.view.View
import android.widget.Button

import com.mellavel.id.R
import com.rainy.dialog.CommonDialog

class DialogButtonsInitializer(private val commonDialog: CommonDialog) : (View, Dialog?) -> Unit {

    override fun invoke(view: View, dialog: Dialog?) {
        val giveUpButton = view.findViewById<Button>(R.id.get_give_up)
        // Action 0 makes MultiActionClickListener cast its target to Dialog and dismiss it.
        giveUpButton.setOnClickListener(MultiActionClickListener(dialog, 0))

        val homeButton = view.findViewById<Button>(R.id.perfect_home)
        homeButton.setOnClickListener(DismissAndRouteClickListener(dialog, commonDialog))
    }
}
