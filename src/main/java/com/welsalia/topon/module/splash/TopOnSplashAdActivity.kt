/*
 * Base splash screen that inflates the splash layout and shows an ATSplashAd created with the id
 * splash as soon as it is created. Subclasses provide the skip info and goNext, and may override
 * showSplashAd, getTimeout or onSplashShow, which is an empty hook called from show's callback.
 */
package com.welsalia.topon.module.splash

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.common.R

/**
 * Splash screen that shows a TopOn splash ad in splashAdContainer, with the subclass's skip view.
 */
abstract class TopOnSplashAdActivity : FragmentActivity() {

    /**
     * May be null; it is passed to show unchanged.
     */
    abstract val mSkipInfo: ATSplashSkipInfo?

    open fun getTimeout(): Int = 5000

    abstract fun goNext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        showSplashAd()
    }

    open fun showSplashAd() {
        // Runs from onCreate after setContentView, because splashAdContainer is looked up in that
        // layout.
        ATSplashAd("splash").show(findViewById<ViewGroup>(R.id.splashAdContainer), mSkipInfo) { onSplashShow() }
    }

    open fun onSplashShow() {}
}
