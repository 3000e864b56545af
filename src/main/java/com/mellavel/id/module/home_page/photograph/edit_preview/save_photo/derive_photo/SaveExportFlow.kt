/*
 * Exports two images in sequence. First the high bitmap is scaled to the record's pixel size and
 * saved. Only after that save succeeds is the scaled image tiled into a sheet by the
 * specification, drawn onto the template and saved. Each save reports its own failure by a log
 * line and a toast.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.graphics.Bitmap
import com.welsalia.common.util.LogUtil
import log.LogTag.TAG
import toast.ToastUtil

/**
 * 导出流程：缩放后保存需求图，成功后拼接、叠模板并保存多图
 */
class SaveExportFlow(
    private val highBitmap: Bitmap,
    private val fragment: DerivePhotoFragment
) {

    fun execute() {
        val scaled = fragment.viewModel.scaleBitmap(
            highBitmap,
            fragment.pictorialRecord!!.pixel1,
            fragment.pictorialRecord!!.pixel2
        )

        // If this save fails, the flow stops here, so no sheet is built or saved.
        SaveScaledBitmapTask(scaled, fragment).execute().onSuccess {
            val sheet = fragment.viewModel.rotateAndTileBitmap(
                scaled,
                fragment.specification!!.across,
                fragment.specification!!.vertical,
                fragment.specification!!.angle,
                fragment.specification!!.margin
            )
            val merged = fragment.viewModel.drawOnTemplate(sheet)

            SaveMergedBitmapTask(merged, fragment).execute().onSuccess {
                ToastUtil.show(fragment, "导出成功,请在相册查看")
            }.onError {
                LogUtil.log(TAG, "多图导出失败$it")
                ToastUtil.show(fragment, "多图导出失败!")
            }
        }.onError {
            LogUtil.log(TAG, "需求图导出失败$it")
            ToastUtil.show(fragment, "需求图导出失败!")
        }
    }
}
