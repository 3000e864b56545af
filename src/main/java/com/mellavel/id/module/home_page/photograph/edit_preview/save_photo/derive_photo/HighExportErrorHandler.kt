/*
 * Handles a failed high-resolution export by logging the throwable and showing a failure toast on
 * the fragment.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import com.welsalia.common.util.LogUtil
import log.LogTag.TAG
import toast.ToastUtil

/**
 * HighExportErrorHandler - 高清图导出错误处理
 */
class HighExportErrorHandler(
    private val fragment: DerivePhotoFragment
) {

    operator fun invoke(e: Throwable) {
        LogUtil.log(TAG, "高清图导出失败$e")
        ToastUtil.show(fragment, "高清图导出失败!")
    }
}
