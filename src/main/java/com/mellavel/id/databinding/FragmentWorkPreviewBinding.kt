/*
 * A view binding for the work-preview page. The inflate method creates the layout without
 * attaching it, and the constructor keeps the work image, the price and order texts and the pay
 * button, each looked up once.
 */
package com.mellavel.id.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mellavel.id.R

/**
 * View binding of fragment_work_preview (written by hand: this build has no view-binding compiler).
 */
class FragmentWorkPreviewBinding(private val root: View) : ViewBinding {
    /**
     * The lookups run at construction. A missing id throws there, since the properties are
     * non-null.
     */
    val imgWork: ImageView = root.findViewById(R.id.imgWork)
    val tvPrice: TextView = root.findViewById(R.id.tvPrice)
    val tvOrder: TextView = root.findViewById(R.id.tvOrder)
    val btnPay: TextView = root.findViewById(R.id.btnPay)

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentWorkPreviewBinding =
            FragmentWorkPreviewBinding(inflater.inflate(R.layout.fragment_work_preview, parent, false))
    }
}
