/*
 * A data binding for the pay dialog that only exposes its two payment option views. It has no
 * variables or observed fields, so every data-binding hook does nothing or returns false.
 */
package com.mellavel.id.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.mellavel.id.R

/**
 * Binding of dialog_pay (written by hand: this build has no data-binding compiler).
 */
class DialogPayBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The views are looked up once, at construction. A missing id makes construction throw,
     * because the property is non-null.
     */
    val alipayPay: View = root.findViewById(R.id.alipayPay)
    val wechatPay: View = root.findViewById(R.id.wechatPay)

    /**
     * Returning false tells the framework that no observed field changed, so no rebind is
     * scheduled.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}
