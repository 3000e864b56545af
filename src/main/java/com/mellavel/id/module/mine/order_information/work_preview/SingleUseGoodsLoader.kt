/*
 * Fetches the single-use goods list for the app's distribution channel and stores it on the view
 * model. A JSON map from channel name to app id is parsed with the Koin-provided Moshi instance.
 * The channel that AhzyConfigHolder reports selects the app id, and AhzyLib is then asked for
 * "SINGLE_USE" goods. A channel missing from the map throws on the force-unwrap.
 */
package com.mellavel.id.module.mine.order_information.work_preview

import com.welsalia.base.net.convert.TypeToken
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.AhzyLib
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

object SingleUseGoodsLoader {
    suspend fun load(model: WorkPreviewViewModel) {
        // app id per distribution channel
        val appIDMap = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter<Map<String, String>>(
            MapTypeToken().type
        ).fromJson(
            "{\"test\":\"TEST_APP_ID\", \"xiaomi\":\"XIAOMI_APP_ID\", \"oppo\":\"OPPO_APP_ID\", \"vivo\":\"VIVO_APP_ID\", \"huawei\":\"HUAWEI_APP_ID\", \"baidu\":\"BAIDU_APP_ID\", \"qq\":\"QQ_APP_ID\"}"
        )!!
        // The call suspends until AhzyLib returns. SetPriceFromGoodsAction later reads index 0 of
        // this list.
        model.goodList =
            AhzyLib.getSingleUseGoodList(
                appIDMap[AhzyConfigHolder.getChannel(
                    model.getApp()
                )]!!,
                "SINGLE_USE"
            )
    }

    /**
     * Subclassing captures the full Map<String, String> type despite generic erasure, so Moshi can
     * build a matching adapter.
     */
    class MapTypeToken : TypeToken<Map<String, String>>()
}
