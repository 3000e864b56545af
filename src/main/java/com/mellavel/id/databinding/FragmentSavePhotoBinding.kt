/*
 * A view binding for the save-photo page. The inflate method builds the layout unattached. The
 * constructor looks up the framed preview image, three status texts and the three action buttons
 * once, so the page reads them as plain properties.
 */
package com.mellavel.id.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mellavel.id.R

/**
 * View binding of fragment_save_photo (written by hand: this build has no view-binding compiler).
 */
class FragmentSavePhotoBinding(private val root: View) : ViewBinding {
    /**
     * Despite its name, this view is a RelativeLayout that frames the image below.
     */
    val imgSaveFrame: RelativeLayout = root.findViewById(R.id.imgSaveFrame)
    /**
     * Every lookup runs once, in the constructor. A missing id makes construction throw, because
     * the properties are non-null.
     */
    val imgSave: ImageView = root.findViewById(R.id.imgSave)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvStatus: TextView = root.findViewById(R.id.tvStatus)
    val tvSize: TextView = root.findViewById(R.id.tvSize)
    val btnDerive: TextView = root.findViewById(R.id.btnDerive)
    val btnDelete: TextView = root.findViewById(R.id.btnDelete)
    val btnHome: TextView = root.findViewById(R.id.btnHome)

    override fun getRoot(): View = root

    companion object {
        /**
         * The parent only supplies layout params, and the caller attaches the root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentSavePhotoBinding =
            FragmentSavePhotoBinding(inflater.inflate(R.layout.fragment_save_photo, parent, false))
    }
}
