// Stand-in for the TopOn splash-ad SDK (not served): shows a plain placeholder ad in the container,
// adds the skip view and counts down from 5 s, once a second, then finishes; a tap on the skip view
// finishes at once. No ad network is asked.
package com.anythink.splashad.api

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class ATSplashAd(private val placementId: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var finished = false

    fun show(container: ViewGroup, skipInfo: ATSplashSkipInfo?, onShow: () -> Unit) {
        container.addView(TextView(container.context).apply {
            text = "广告 $placementId"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#37474F"))
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        onShow()
        skipInfo ?: return
        container.addView(skipInfo.skipView)
        skipInfo.skipView.setOnClickListener { finish(skipInfo) }
        tick(skipInfo, 5)
    }

    private fun tick(skipInfo: ATSplashSkipInfo, left: Int) {
        if (finished) return
        if (left <= 0) {
            finish(skipInfo)
            return
        }
        (skipInfo.skipView as? TextView)?.text = "跳过 $left"
        skipInfo.listener.onDeductTime(left)
        handler.postDelayed({ tick(skipInfo, left - 1) }, 1000)
    }

    private fun finish(skipInfo: ATSplashSkipInfo) {
        if (finished) return
        finished = true
        skipInfo.listener.onFinish()
    }
}
