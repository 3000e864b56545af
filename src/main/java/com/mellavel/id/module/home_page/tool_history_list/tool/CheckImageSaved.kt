/*
 * Asks BitmapFileSaver whether the named image counts as saved in the fragment's album directory.
 */
package com.mellavel.id.module.home_page.tool_history_list.tool

import image.BitmapFileSaver

class CheckImageSaved(
    private val fragment: ToolFragment,
    private val filename: String
) {
    operator fun invoke(): Boolean {
        // requireContext throws if the fragment is not attached.
        return BitmapFileSaver.isSaved(fragment.requireContext(), fragment.albumDir, filename)
    }
}
