/*
 * Contract for an ad backend, set up with the application and then used through suspend calls to
 * request ads, report income and clear cached ads.
 */
package callbacks

import android.app.Application
import com.welsalia.common.CommonCore
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome

interface AdService {
    /**
     * 同步间隔
     */
    fun setSyncInterval(syncTime: Long)
    fun initSdk(application: Application, applicationName: String)
    suspend fun reportIncome(income: StoreAdvertisingAdIncome)
    suspend fun requestAd(channel: String, maps: Map<*, *>?, listener: CommonCore.RequestCallback): Any?
    suspend fun clearAdCache(adPanel: Long?)
    fun loadAdList(fileName: String): ArrayList<*>
}
