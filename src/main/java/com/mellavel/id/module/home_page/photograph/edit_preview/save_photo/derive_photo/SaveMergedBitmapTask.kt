/*
 * Saves the merged sheet to the album inside the view model's launch. SaveExportFlow chains
 * success and error callbacks on the returned value.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.graphics.Bitmap
import image.ImageSaver
import java.util.Date

/**
 * SaveMergedBitmapTask - 保存多图任务
 */
class SaveMergedBitmapTask(
    private val mergedBitmap: Bitmap,
    private val fragment: DerivePhotoFragment
) {

    fun execute() = fragment.viewModel.launch {
        // The D prefix plus millisecond time keeps this name apart from the G-named high saves.
        ImageSaver.saveToAlbum(mergedBitmap, fragment.requireContext(), "D${Date().time}", true)
    }
}
