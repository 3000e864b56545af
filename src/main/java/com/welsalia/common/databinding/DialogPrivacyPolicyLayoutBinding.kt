/*
 * Finds the message, disagree and submit views once, at construction. With no variables or
 * observed fields, every binding hook is a no-op.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of dialog_privacy_policy_layout (written by hand: this build has no data-binding compiler).
 */
class DialogPrivacyPolicyLayoutBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {
    /**
     * A layout missing any of these ids fails at construction, because a null can't fill these
     * non-null properties.
     */
    val tvMessage: TextView = root.findViewById(R.id.tvMessage)
    val tvDisagree: TextView = root.findViewById(R.id.tvDisagree)
    val btnSubmit: TextView = root.findViewById(R.id.btnSubmit)

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}
