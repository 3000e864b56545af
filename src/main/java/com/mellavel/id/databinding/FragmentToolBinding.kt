/*
 * A view binding for the tool page. The inflate method builds the layout unattached. The
 * constructor keeps the tool frame and image, three colour swatch views and the save button, each
 * found once by id.
 */
package com.mellavel.id.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mellavel.id.R

/**
 * View binding of fragment_tool (written by hand: this build has no view-binding compiler).
 */
class FragmentToolBinding(private val root: View) : ViewBinding {
    /**
     * A missing id throws during construction, because these properties are non-null.
     */
    val toolFrame: FrameLayout = root.findViewById(R.id.toolFrame)
    val imgTool: ImageView = root.findViewById(R.id.imgTool)
    /**
     * The swatches are plain Views, so clicks and colours on them are set by the page.
     */
    val colorWhite: View = root.findViewById(R.id.colorWhite)
    val colorBlue: View = root.findViewById(R.id.colorBlue)
    val colorRed: View = root.findViewById(R.id.colorRed)
    val btnSave: TextView = root.findViewById(R.id.btnSave)

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentToolBinding =
            FragmentToolBinding(inflater.inflate(R.layout.fragment_tool, parent, false))
    }
}
