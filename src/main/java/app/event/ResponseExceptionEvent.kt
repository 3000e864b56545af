/*
 * Carries an error message, optionally built from a Retrofit HttpException.
 */
package app.event

import retrofit2.HttpException

data class ResponseExceptionEvent(val msg: String) {
    companion object {
        // 将 retrofit2.HttpException 转换为 ResponseExceptionEvent
        fun getHttpExceptionEvent(httpException: HttpException): ResponseExceptionEvent {
            // Raw response, newline, then error body; a missing part prints as null.
            return ResponseExceptionEvent("${httpException.response()?.raw()}\n${httpException.response()?.errorBody()?.string()}")
        }
    }
}
