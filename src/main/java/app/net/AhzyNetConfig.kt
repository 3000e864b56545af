/*
 * Holds a shared, mutable map of common header names to values, starting with Authorization as
 * null.
 */
package app.net

object AhzyNetConfig {

    val COMMON_HEADERS = mutableMapOf<String, Any?>(
        "Authorization" to null
    )
}
