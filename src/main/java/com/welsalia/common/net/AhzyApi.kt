/*
 * Declares the server endpoints for Retrofit: goods, app version, feature switches, online
 * parameters, audit ad material, feedback and event posts, and a raw APK download. Every method is
 * a suspend function, so it must be called from a coroutine, and a non-success HTTP status or a
 * parse error reaches the caller as an exception.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AppVersion
import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.data.bean.GoodInfo
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AhzyApi {

    /**
     * The full Url bypasses the base URL, and Streaming keeps the body unbuffered, so the caller
     * reads the APK from the stream and must close it.
     */
    @Streaming
    @GET
    suspend fun getUpdateApk(@Url url: String): ResponseBody

    @GET("api/audit-ad")
    suspend fun getAuditAdMaterial(): AuditAdMaterialResp

    /**
     * A null appId or group is left out of the query string.
     */
    @GET("api/goods")
    suspend fun getGoodList(@Query("appId") appId: String?, @Query("type") type: String, @Query("group") group: String?): List<GoodInfo>

    @GET("api/version")
    suspend fun getAppVersion(@Query("versionCode") versionCode: Int): AppVersion

    @GET("api/switches")
    suspend fun getFeatureSwitches(): Map<String, Boolean>

    @GET("api/params")
    suspend fun getOnlineParams(): Map<String, String>

    /**
     * The map is sent as the request body in the format of the Retrofit instance's converter, and
     * nothing is read back.
     */
    @POST("api/feedback")
    suspend fun feedback(@Body feedback: Map<String, String>)

    @POST("api/event")
    suspend fun reportEvent(@Body event: Map<String, String>)
}
