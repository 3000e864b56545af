/*
 * Keeps app state in the private SharedPreferences file named after the package: an agreement
 * flag, a first-login flag, a running ltv total, and the User and AuthTokenInfo stored as Moshi
 * JSON. The user is also held in the mutable user field. getUser reads storage only while that
 * field is null, and setUser updates the field, the global user LiveData and the stored JSON
 * together. Moshi is fetched lazily from Koin whenever JSON is read or written, so Koin must
 * provide a Moshi instance before those calls.
 */
package app.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent.inject

object SharedPrefsHelper {

    /**
     * getUser reads this cache first, so once it is set the stored JSON is not read again until
     * the field is set back to null.
     */
    var user: User? = null

    fun getSp(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun isAgreement(context: Context): Boolean {
        return getSp(context).getBoolean("sp_is_agreement", false)
    }

    /**
     * 是否第一次登录：首次调用返回 true，并把 sp_is_first_login 置为 false，之后调用都返回 false
     */
    fun isFirstLogin(context: Application): Boolean {
        val isFirstLogin = getSp(context).getBoolean("sp_is_first_login", true)
        if (isFirstLogin) {
            getSp(context).edit().putBoolean("sp_is_first_login", false).apply()
        }
        return isFirstLogin
    }

    fun addTotalLtv(application: Application, ltv: Float) {
        // Adds ltv to the stored sum, which starts at 0 when the key is missing. For example, a
        // stored 1.5 plus 0.25 gives 1.75, which commit writes synchronously.
        val ltvTotal = getSp(application).getFloat("sp_total_ltv", 0.0f).plus(ltv)
        getSp(application).edit().putFloat("sp_total_ltv", ltvTotal).commit()
    }

    fun getUser(context: Context): User? {
        if (user == null) {
            user = getSp(context).getString("sp_user", null)?.let {
                val moshi: Moshi by inject(Moshi::class.java)
                val userJsonAdapter = moshi.adapter(User::class.java)
                userJsonAdapter.fromJson(it)
            }
        }
        return user
    }

    fun getAuthTokenInfo(context: Context): AuthTokenInfo? {
        // Unlike user, this is not cached and is parsed again on every call.
        return getSp(context).getString("sp_auth_token_info", null)?.let {
            val moshi: Moshi by inject(Moshi::class.java)
            val authTokenInfoJsonAdapter = moshi.adapter(AuthTokenInfo::class.java)
            authTokenInfoJsonAdapter.fromJson(it)
        }
    }

    fun setUser(context: Context, user: User, authTokenInfo: AuthTokenInfo? = null) {
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(user)
        SharedPrefsHelper.user = user
        val moshi: Moshi by inject(Moshi::class.java)
        val userJsonAdapter = moshi.adapter(User::class.java)
        getSp(context).edit().apply {
            putString("sp_user", userJsonAdapter.toJson(user))
            // A null token leaves any token stored earlier in place.
            if (authTokenInfo != null) {
                val authTokenInfoJsonAdapter = moshi.adapter(AuthTokenInfo::class.java)
                putString("sp_auth_token_info", authTokenInfoJsonAdapter.toJson(authTokenInfo))
            }
            commit()
        }
    }
}
