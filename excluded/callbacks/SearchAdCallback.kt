/*
 * Callbacks receiving search demo configuration for an activity and search ad data for the
 * application.
 */
package callbacks

import android.app.Activity
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.SearchAdResp
import com.welsalia.common.data.bean.SearchDemoConfigResp

interface SearchAdCallback {
    fun onConfigLoaded(activity: Activity, data: SearchDemoConfigResp)
    fun onAdLoaded(app: AhzyApplication, data: SearchAdResp)
}
