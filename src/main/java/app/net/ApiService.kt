package app.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 网络请求服务接口
 * - [fetchUrl] 发起 GET 请求
 * - [submitForm] 发起表单提交请求
 * - [postBody] 以原始请求体发起 POST 请求
 */
interface ApiService {

    /**
     * 发起 GET 请求
     */
    @GET
    suspend fun fetchUrl(
        @Url url: String,
        @QueryMap queries: Map<String, String>?,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>

    /**
     * 发起表单请求 (POST)
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun submitForm(
        @Path(value = "path", encoded = true) path: String,
        @FieldMap data: Map<String, String>?,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>

    /**
     * 以原始请求体发起 POST 请求
     */
    @POST("{path}")
    suspend fun postBody(
        @Path(value = "path", encoded = true) path: String,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>
}
