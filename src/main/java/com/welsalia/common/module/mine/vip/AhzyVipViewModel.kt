/*
 * Keeps the goods for the VIP page, each wrapped with a select flag, plus the pay channel;
 * mGoodList stays empty until loadGoodList has run.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel

/**
 * VIP goods and the chosen pay channel.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {
    var mGoodList: List<GoodInfoWrap> = emptyList()
    /**
     * Stays WEPAY until selectPayChannel is called.
     */
    var payChannel = PayChannel.WEPAY

    open suspend fun loadGoodList() {
        // Fetches the BUY_DURATION goods and preselects each one whose selectedSwitch is true; a
        // null selectedSwitch counts as not selected.
        mGoodList = AhzyConfigHolder.getGoodList(null, "BUY_DURATION").map { GoodInfoWrap(it).apply { select.set(it.selectedSwitch == true) } }
    }

    fun selectPayChannel(channel: PayChannel) {
        payChannel = channel
    }
}
