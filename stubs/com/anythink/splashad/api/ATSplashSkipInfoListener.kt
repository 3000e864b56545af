// Stand-in for the TopOn splash-ad SDK (not served): the skip countdown listener.
package com.anythink.splashad.api

interface ATSplashSkipInfoListener {
    fun onFinish()

    fun onDeductTime(time: Int)
}
