/*
 * Contract for a login provider that binds a result listener to the login activity and receives
 * activity results.
 */
package callbacks

import android.content.Intent
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

interface LoginCallback {
    fun setLoginListener(
        activity: AhzyLoginActivity,
        function: (code: String, isPrivate: Boolean, hide: Boolean, failed: Boolean) -> Unit
    )
    fun onActivityResult(tag: Int, code: Int, intent: Intent?)
}
