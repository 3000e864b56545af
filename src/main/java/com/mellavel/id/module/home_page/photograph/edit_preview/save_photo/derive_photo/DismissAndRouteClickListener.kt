/*
 * Dismisses the given dialog, then starts HomeTabFragment through the CommonDialog.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import android.view.View

import com.mellavel.id.module.home.HomeTabFragment
import com.rainy.dialog.CommonDialog

class DismissAndRouteClickListener(
    private val dialog: Dialog?,
    private val commonDialog: CommonDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog must be non-null. A null one throws here, before any routing happens.
        dialog!!.dismiss()
        HomeTabFragment.start(commonDialog)
    }
}
