/*
 * Runs a BitmapFileSaver save check through the view model. The success callback stores a tool
 * record and shows a saved toast, and the error callback shows a failure toast. The record's path
 * and size come from the A-prefixed PNG under filesDir/Pictures, not from the album directory.
 */
package com.mellavel.id.module.home_page.tool_history_list.tool

import com.mellavel.id.data.bean.ToolRecord
import image.BitmapFileSaver
import toast.ToastUtil
import java.io.File

class SaveImageToAlbum(
    private val fragment: ToolFragment,
    private val filename: String,
    private val timestamp: Long
) {
    operator fun invoke() {
        val isSavedFlow =
            fragment.viewModel.execute {
                BitmapFileSaver.isSaved(fragment.requireContext(), fragment.albumDir, filename)
            }

        isSavedFlow.onSuccess { isSaved ->
            val path =
                "${fragment.context?.filesDir}/Pictures/A$filename.png"
            val file = File(path)
            // File.length returns 0 for a missing file, so the record would then store size 0.
            val length = file.length()
            // Nothing is inserted when the database is null, and backgroundColor must already hold
            // a value or !! throws.
            fragment.viewModel.database?.toolRecordDao()?.insert(
                ToolRecord(
                    timestamp,
                    fragment.viewModel.toolType,
                    length,
                    "${fragment.context?.filesDir}/Pictures/A$filename.png",
                    fragment.viewModel.backgroundColor.value!!
                )
            )
            ToastUtil.show(fragment, "已保存至相册！请前往相册查看")
        }
        isSavedFlow.onError {
            ToastUtil.show(fragment, "保存至相册失败！")
        }
    }
}
