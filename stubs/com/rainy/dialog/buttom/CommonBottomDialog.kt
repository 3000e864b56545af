// Stand-in for the com.rainy.dialog library (not served): a full-width bottom CommonBindDialog that
// inflates [layoutId] through data binding and hands the binding and dialog to the action.
package com.rainy.dialog.buttom

import android.app.Dialog
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.rainy.dialog.CommonBindDialog

open class CommonBottomDialog<B : ViewDataBinding> : CommonBindDialog() {
    init {
        setGravity(Gravity.BOTTOM)
        setWidthScale(1f)
    }

    @JvmName("setBindingAction") // the inherited action property's setter has the JVM name setAction
    fun setAction(action: (B, Dialog?) -> Unit) {
        this.action = action
    }
}
