/*
 * Uses the first good's realPrice as the price text and marks goods as loaded; goodList must be
 * non-null and non-empty.
 */
package com.mellavel.id.module.mine.order_information.work_preview

class SetPriceFromGoodsAction(private val model: WorkPreviewViewModel) {
    fun invoke() {
        model.price.value = model.goodList!![0].realPrice.toString()
        model.goodsLoaded.value = true
    }
}
