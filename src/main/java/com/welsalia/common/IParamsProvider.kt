/*
 * Lets common code ask the app whether it is a debug build.
 */
package com.welsalia.common

interface IParamsProvider {
    fun isDebug(): Boolean
}
