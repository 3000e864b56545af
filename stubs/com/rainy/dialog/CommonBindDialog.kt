// Stand-in for the com.rainy.dialog library (not served): a DialogFragment that inflates [layoutId]
// through data binding and hands the binding and dialog to [action].
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

open class CommonBindDialog : DialogFragment() {
    var layoutId = 0
    var action: Function2<*, Dialog?, Unit>? = null
    private var gravity: Int? = null
    private var widthScale: Float? = null
    private var canceledOnTouchOutside = true

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        (action as? (ViewDataBinding, Dialog?) -> Unit)?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.window?.let { window ->
            gravity?.let { window.setGravity(it) }
            widthScale?.let {
                window.setLayout((resources.displayMetrics.widthPixels * it).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
