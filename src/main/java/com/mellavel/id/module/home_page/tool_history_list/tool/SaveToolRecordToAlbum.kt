/*
 * Runs a BitmapFileSaver save check through the view model. Its success callback inserts a tool
 * record for filesDir/Pictures/filename.png with the tool type, file size and background color,
 * then shows a saved toast. No error callback is registered, so a failed check shows nothing.
 */
package com.mellavel.id.module.home_page.tool_history_list.tool

import com.mellavel.id.data.bean.ToolRecord
import image.BitmapFileSaver
import toast.ToastUtil
import java.io.File

class SaveToolRecordToAlbum(
    private val fragment: ToolFragment,
    private val filename: String,
    private val timestamp: Long
)  {
    operator fun invoke() {
        val isSavedFlow = fragment.viewModel.execute {
            BitmapFileSaver.isSaved(fragment.requireContext(), fragment.albumDir, filename)
        }
        isSavedFlow.onSuccess { isSaved ->
            val path =
                "${fragment.context?.filesDir}/Pictures/${filename}.png"
            val file = File(path)
            // A missing file yields length 0.
            val length = file.length()
            // The insert is skipped when the database is null, and a null backgroundColor makes !!
            // throw.
            fragment.viewModel.database?.toolRecordDao()?.insert(
                ToolRecord(
                    timestamp,
                    fragment.viewModel.toolType,
                    length,
                    "${fragment.context?.filesDir}/Pictures/${filename}.png",
                    fragment.viewModel.backgroundColor.value!!
                )
            )
            ToastUtil.show(fragment, "已保存至相册！请前往相册查看")
        }
    }
}
