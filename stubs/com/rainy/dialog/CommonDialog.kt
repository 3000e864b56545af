// Stand-in for the com.rainy.dialog library (not served): a DialogFragment that inflates the bound
// layout and hands its view and dialog to the bound action.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class CommonDialog : DialogFragment() {
    private var layoutId = 0
    private var action: ((View, Dialog) -> Unit)? = null

    fun bindLayout(layoutId: Int, action: (View, Dialog) -> Unit) {
        this.layoutId = layoutId
        this.action = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        action?.invoke(view, requireDialog())
    }
}
