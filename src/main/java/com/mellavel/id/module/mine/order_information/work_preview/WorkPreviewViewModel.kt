package com.mellavel.id.module.mine.order_information.work_preview

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mellavel.id.module.base.MYBaseViewModel
import com.mellavel.id.util.dao.Indent
import com.mellavel.id.util.dao.IndentDatabase
import com.welsalia.common.data.bean.GoodInfo

/**
 * An order ("timestamp") and the single-use goods that pay for it.
 */
class WorkPreviewViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    val timestamp = bundle.getLong("timestamp")
    val indentDatabase: IndentDatabase? = IndentDatabase.getInstance(app)
    var indent: Indent? = indentDatabase?.indentDao()?.findByTimestamp(timestamp)
    var goodList: List<GoodInfo>? = null
    val goodsLoaded = MutableLiveData<Boolean?>()
    val price = MutableLiveData<String?>()
    val payTime = MutableLiveData<String?>()
    val tradeNo = MutableLiveData<String?>()
    val paySuccess = MutableLiveData<Boolean?>()

    init {
        // No single-use goods is a goods error too, like a failed load.
        execute { SingleUseGoodsLoader.load(this@WorkPreviewViewModel); check(!goodList.isNullOrEmpty()) { "no single-use goods" } }
            .onSuccess { SetPriceFromGoodsAction(this).invoke() }
            .onError { ClearPayEnabledAction(this).invoke(it) }
    }

    /**
     * A payment came back: the order is read again so the result is written over its latest state.
     */
    fun onPayFinished() {
        indent = indentDatabase?.indentDao()?.findByTimestamp(timestamp) ?: indent
    }
}
