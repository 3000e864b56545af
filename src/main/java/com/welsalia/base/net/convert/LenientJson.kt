package com.welsalia.base.net.convert

/**
 * Marks an API method whose whole response body is decoded, without the common envelope.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class LenientJson
