/*
 * Stores a possibly null bitmap as the fragment's preview and shows it in imgHead; the suspend
 * function has no suspension points.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview

import android.graphics.Bitmap

/**
 * 回调里的「挂起作用域」：协程体里调用 `fragment.previewBitmap`、`mViewBinding.imgHead` 等非 suspend API。
 */
class ApplyPreviewBitmapCoroutine(
    private val fragment: EditPreviewFragment,
    private val bitmap: Bitmap?
) {
    suspend fun applyBitmap() {
        fragment.previewBitmap = bitmap
        fragment.mViewBinding.imgHead.setImageBitmap(bitmap)
    }
}
