/*
 * A view binding for the edit-preview page. The inflate method builds the layout unattached, and
 * the constructor keeps its progress bar and head image, each looked up once.
 */
package com.mellavel.id.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.mellavel.id.R

/**
 * View binding of fragment_edit_preview (written by hand: this build has no view-binding compiler).
 */
class FragmentEditPreviewBinding(private val root: View) : ViewBinding {
    /**
     * A missing id throws during construction, because the properties are non-null.
     */
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val imgHead: ImageView = root.findViewById(R.id.imgHead)

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentEditPreviewBinding =
            FragmentEditPreviewBinding(inflater.inflate(R.layout.fragment_edit_preview, parent, false))
    }
}
