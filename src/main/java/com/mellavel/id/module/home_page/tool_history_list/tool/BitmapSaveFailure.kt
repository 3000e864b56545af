/*
 * Shows a cutout-save failure toast on the given fragment when invoked.
 */
package com.mellavel.id.module.home_page.tool_history_list.tool

import toast.ToastUtil

class BitmapSaveFailure(
    private val fragment: ToolFragment
) {
    operator fun invoke() {
        ToastUtil.show(fragment, "抠图保存失败！")
    }
}
