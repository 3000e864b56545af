// Stand-in for the ad-attribution SDK behind AhzyConfigHolder.getGravityUserInfo (an ad service, not
// served): it has attributed no user; only a test's own call to [attributeUser] gives it user info.
package gravity

import org.json.JSONObject

object GravityAttribution {
    private var userInfo: JSONObject? = null

    fun attributeUser(info: JSONObject?) {
        userInfo = info
    }

    fun getUserInfo(): JSONObject? = userInfo
}
