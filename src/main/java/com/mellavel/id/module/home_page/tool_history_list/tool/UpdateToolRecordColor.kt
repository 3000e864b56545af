/*
 * Reloads the record for the view model's recordId and sets its color to the current background
 * color. It resets its size from its file's length, writes it back, and shows a saved toast.
 */
package com.mellavel.id.module.home_page.tool_history_list.tool

import toast.ToastUtil
import java.io.File

class UpdateToolRecordColor(
    private val fragment: ToolFragment
) {
    operator fun invoke() {
        val toolRecord = fragment.viewModel.database?.toolRecordDao()?.getById(fragment.viewModel.recordId)
        toolRecord?.color = fragment.viewModel.backgroundColor.value!!
        toolRecord?.size = File(toolRecord.path).length()
        fragment.viewModel.database?.toolRecordDao()?.update(toolRecord)
        ToastUtil.show(fragment, "已保存至相册！请前往相册查看")
    }
}
