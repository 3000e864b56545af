/*
 * An abstract data binding for the Mine page. It holds the page and view-model variables, which a
 * concrete subclass fills through the two setters. The inflate method goes through
 * DataBindingUtil, which asks DataBinderMapperImpl for this layout and gets a new
 * FragmentMineBindingImpl.
 */
package com.mellavel.id.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.mellavel.id.R
import com.mellavel.id.module.mine.MineFragment
import com.mellavel.id.module.mine.MineViewModel

/**
 * Binding of fragment_mine (written by hand: this build has no data-binding compiler); see [FragmentMineBindingImpl].
 */
abstract class FragmentMineBinding(bindingComponent: DataBindingComponent?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    protected var mPage: MineFragment? = null

    @JvmField
    protected var mViewModel: MineViewModel? = null

    /**
     * Subclasses store the value in mPage and trigger a rebind as their own code decides.
     */
    abstract fun setPage(Page: MineFragment?)

    abstract fun setViewModel(ViewModel: MineViewModel?)

    companion object {
        // The generic return type makes DataBindingUtil cast the mapper's result to this class.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMineBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mine, parent, attachToParent)
    }
}
