/*
 * Saves the high bitmap to the album inside the view model's launch and returns the launch result.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.graphics.Bitmap
import image.ImageSaver
import java.util.Date

/**
 * SaveHighBitmapTask - 保存高清图任务
 */
class SaveHighBitmapTask(
    private val highBitmap: Bitmap,
    private val fragment: DerivePhotoFragment
) {

    fun execute() = fragment.viewModel.launch {
        // The file name is G plus the current time in milliseconds.
        ImageSaver.saveToAlbum(highBitmap, fragment.requireContext(), "G${Date().time}", true)
    }
}
