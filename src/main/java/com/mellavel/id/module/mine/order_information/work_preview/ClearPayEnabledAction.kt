/*
 * Sets the view model's goodsLoaded flag to false on any error; the throwable itself is never
 * read.
 */
package com.mellavel.id.module.mine.order_information.work_preview

class ClearPayEnabledAction(private val model: WorkPreviewViewModel) {
    fun invoke(e: Throwable) {
        model.goodsLoaded.value = false
    }
}
