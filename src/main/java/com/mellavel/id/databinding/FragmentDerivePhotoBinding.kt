/*
 * A view binding for the derive-photo page. The inflate method creates the layout without
 * attaching it. The constructor then looks up the photo image, the price text and the pay button
 * once and keeps them for the page.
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
 * View binding of fragment_derive_photo (written by hand: this build has no view-binding compiler).
 */
class FragmentDerivePhotoBinding(private val root: View) : ViewBinding {
    val imgPhoto: ImageView = root.findViewById(R.id.imgPhoto)
    val tvPrice: TextView = root.findViewById(R.id.tvPrice)
    /**
     * Each lookup runs in the constructor. A missing id throws there, because these properties are
     * non-null.
     */
    val btnPay: TextView = root.findViewById(R.id.btnPay)

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentDerivePhotoBinding =
            FragmentDerivePhotoBinding(inflater.inflate(R.layout.fragment_derive_photo, parent, false))
    }
}
