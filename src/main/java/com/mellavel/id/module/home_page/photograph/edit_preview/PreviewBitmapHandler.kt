/*
 * Passes each incoming bitmap, null included, to ApplyPreviewBitmapCoroutine inside a coroutine
 * launched on the fragment's view model scope.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview

import android.graphics.Bitmap
import kotlinx.coroutines.launch

class PreviewBitmapHandler(private val fragment: EditPreviewFragment) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        fragment.viewModel.launch {
            ApplyPreviewBitmapCoroutine(fragment, bitmap).applyBitmap()
        }
    }
}
