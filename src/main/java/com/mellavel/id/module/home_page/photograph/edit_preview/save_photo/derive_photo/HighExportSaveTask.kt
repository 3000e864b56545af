package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.graphics.Bitmap
import image.ImageSaver
import java.util.Date

/**
 * HighExportSaveTask - 保存需求图任务
 */
class HighExportSaveTask(
    private val commonBitmap: Bitmap?,
    private val fragment: DerivePhotoFragment
) {

    fun execute() = fragment.viewModel.launch {
        // commonBitmap must be non-null here; the P prefix keeps these files apart from G and D
        // saves.
        ImageSaver.saveToAlbum(commonBitmap!!, fragment.requireContext(), "P${Date().time}", true)
    }
}
