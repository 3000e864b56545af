/*
 * Entry points for paying through the billing service and for listing one-off goods from the
 * common API.
 */
package com.welsalia.common

import android.app.Activity
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.PayResp
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent
import pay.BillingService

object AhzyLib {

    /**
     * Pays [price] for [desc] through the billing service; [callback] gets success, the receipt, a code and a message.
     */
    fun pay(
        activity: Activity,
        channel: PayChannel,
        desc: String,
        price: Double,
        callback: (success: Boolean, resp: PayResp?, code: Int?, msg: String?) -> Unit
    ) {
        // The channel's enum name, ALIPAY or WEPAY, is passed as a string. The result is handed
        // back on the UI thread, so callback may touch views.
        BillingService.pay(activity, channel.name, desc, price) { result ->
            activity.runOnUiThread { callback(result.success, result.resp, result.code, result.msg) }
        }
    }

    /**
     * Passes appId and no group, where AhzyConfigHolder.getGoodList passes a group and no appId.
     */
    suspend fun getSingleUseGoodList(appId: String, type: String): List<GoodInfo> =
        KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getGoodList(appId, type, null)
}
