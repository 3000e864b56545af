/*
 * Splash screen that preloads no ads; when goNext runs, it opens the home tabs and closes itself
 * unless already finishing.
 */
package com.mellavel.id.module.splash

import com.mellavel.id.module.home.HomeTabFragment
import com.welsalia.common.module.AhzySplashActivity

class SplashActivity : AhzySplashActivity() {

    override fun getPreLoadAdConfigs(): List<PreLoadAdConfig>? = null

    override fun goNext() {
        if (isFinishing) return
        HomeTabFragment.start(this)
        finish()
    }
}
