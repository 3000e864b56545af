package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.graphics.Bitmap
import image.ImageSaver
import java.util.Date

/**
 * SaveScaledBitmapTask - 保存需求图任务
 */
class SaveScaledBitmapTask(
    private val scaledBitmap: Bitmap,
    private val fragment: DerivePhotoFragment
) {

    fun execute() = fragment.viewModel.launch {
        // The P prefix keeps these files apart from G and D saves.
        ImageSaver.saveToAlbum(scaledBitmap, fragment.requireContext(), "P${Date().time}", true)
    }
}
