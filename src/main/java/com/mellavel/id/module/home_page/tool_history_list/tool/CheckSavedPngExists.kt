/*
 * Checks whether filename plus ".png" exists in the fragment's album directory, using
 * BitmapFileSaver.
 */
package com.mellavel.id.module.home_page.tool_history_list.tool

import image.BitmapFileSaver

class CheckSavedPngExists(
    private val fragment: ToolFragment,
    private val filename: String
) {
    operator fun invoke(): Boolean {
        return BitmapFileSaver.exists(fragment.requireContext(), fragment.albumDir, "$filename.png")
    }
}
