/*
 * Splash screen that puts a privacy-consent check and a remote feature switch in front of the
 * TopOn splash ad shown by the base activity. The intent extra read in onCreate marks a hot
 * launch. A hot launch that already has consent goes straight to the ad and skips the feature
 * switch. On a cold launch, onSplashShow walks the subclass's preload configs. The activity also
 * supplies its own countdown skip button, and that button moves to the next screen when the
 * countdown reaches zero.
 */
package com.welsalia.common.module

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper

import dialog.PolicyDialog

import com.welsalia.common.AhzyApplication
import com.welsalia.common.R
import com.welsalia.common.util.FeatureSwitch
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashSkipInfo
import com.anythink.splashad.api.ATSplashSkipInfoListener
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import app.prefs.SharedPrefsHelper
import util.DpUtils

abstract class AhzySplashActivity : TopOnSplashAdActivity() {

    //预加载广告配置
    data class PreLoadAdConfig(
        val placementId: String?,//广告位ID
        val adType: String,//广告类型
        val adSwitcherArr: Array<*>?,//广告开关，不传则不控制
    )

    //是否热启动
    private var hotLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate, so any override reached from the base onCreate
        // already sees it.
        hotLaunch = intent.getBooleanExtra("hot_launch", false)
        super.onCreate(savedInstanceState)
    }

    //不允许修改超时时间
    final override fun getTimeout(): Int = 10 * 1000

    @CallSuper
    final override fun onSplashShow() {
        //预加载广告，热启动不重复加载
        if (!hotLaunch) {
            preLoadAd()
        }
    }

    private fun preLoadAd() {
        getPreLoadAdConfigs()?.forEach {
            isNeedPreLoadAd(it.adSwitcherArr)
        }
    }

    //预加载开屏广告客改写
    abstract fun getPreLoadAdConfigs(): List<PreLoadAdConfig>?

    final override fun showSplashAd() {
        //弹出隐私协议
        if (!SharedPrefsHelper.isAgreement(this)) {
            // The dialog callback always takes the cold-launch path, whatever the hotLaunch value,
            // so the feature switch is checked even on a hot launch.
            PolicyDialog(this) { afterAgreePolicy() }.show()
        } else {
            //热启动直接显示广告
            if (hotLaunch) {
                realShowSplashAd()
            } else {
                afterAgreePolicy()
            }
        }
    }

    //同意隐私协议后
    private fun afterAgreePolicy() {
        (application as AhzyApplication).launch {
            // While the switch is off the ad is never requested, and goNext is called at once.
            if (FeatureSwitch.isOpen("splash_ad")) {
                realShowSplashAd()
            } else {
                //直接跳转，不展示广告
                goNext()
            }
        }
    }

    //真正展示广告
    fun realShowSplashAd() {
        // This calls the base implementation directly, so it bypasses the consent and switch
        // checks in the showSplashAd override.
        super.showSplashAd()
    }

    private val mSkipView: QMUIRoundButton by lazy {
        QMUIRoundButton(this@AhzySplashActivity).apply {

            //设置宽度
            val dp_10 = DpUtils.dp2px(this@AhzySplashActivity, 10)
            val dp_4 = DpUtils.dp2px(this@AhzySplashActivity, 4)

            // The layout params type follows the container's class. Only a FrameLayout parent gets
            // gravity END, which puts the button at the top right.
            layoutParams = if (this@AhzySplashActivity.findViewById<View>(R.id.splashAdContainer) is FrameLayout) {
                // Size is 60dp by 32dp and the top margin 40dp.
                FrameLayout.LayoutParams(dp_10 * 6, (dp_10 * 3.2).toInt()).apply {
                    topMargin = dp_4 * 10
                    leftMargin = dp_10
                    rightMargin = dp_10
                    gravity = Gravity.END
                }
            } else {
                ViewGroup.MarginLayoutParams(dp_10 * 6, (dp_10 * 3.2).toInt()).apply {
                    topMargin = dp_4 * 10
                    leftMargin = dp_10
                    rightMargin = dp_10
                }
            }
            gravity = Gravity.CENTER
            // The fill is semi-transparent black.
            setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
            textSize = 10f
            setTextColor(Color.WHITE)
            text = "跳过 5"
        }
    }


    /**
     * The value is lazy, so the skip button is only built the first time the base class reads this
     * property.
     */
    final override val mSkipInfo: ATSplashSkipInfo? by lazy {
        ATSplashSkipInfo(mSkipView, SkipInfoListener(this))
    }

    private class SkipInfoListener(private val activity: AhzySplashActivity) : ATSplashSkipInfoListener {
        //倒计时结束监听器
        override fun onFinish() {
            activity.goNext()
        }

        //倒计时监听器
        override fun onDeductTime(time: Int) {
            // A tick that reports zero or less leaves the screen without waiting for onFinish.
            if (time <= 0) {
                activity.goNext()
            }
        }
    }

    //递归检测广告开关
    private fun isNeedPreLoadAd(adLoadSwitcherArr: Array<*>?): Boolean {
        // A null switch array means "no constraint" and evaluates to true. An empty array makes
        // first() throw. Nested arguments are cast with as?, so a non-array argument also becomes
        // null and counts as true. Example: ["and", null, ["not", null]] gives true && !true,
        // which is false.
        return if (adLoadSwitcherArr == null) {
            true
        } else {
            val adLoadSwitcher = adLoadSwitcherArr.first()
            //第一个必须为inn、and、or、not
            if (adLoadSwitcher != "inn" && adLoadSwitcher != "and" && adLoadSwitcher != "or" && adLoadSwitcher != "not") {
                throw Exception("广告开关格式错导致，请检查：$adLoadSwitcherArr")
            }

            adLoadSwitcher.let {
                val args = adLoadSwitcherArr.copyOfRange(1, adLoadSwitcherArr.size)
                when (adLoadSwitcher) {
                    "inn" -> {
                        if (args.size != 1) {
                            throw Exception("inn广告开关只能有一个参数：$adLoadSwitcherArr")
                        }
                        isNeedPreLoadAd(args.first() as? Array<*>)
                    }

                    "and" -> {
                        if (args.size != 2) {
                            throw Exception("and广告开关只能有2个参数：$adLoadSwitcherArr")
                        }
                        // && and || short-circuit, so the second operand may never be checked for
                        // bad format.
                        isNeedPreLoadAd(args.first() as? Array<*>) && isNeedPreLoadAd(args.last() as? Array<*>)
                    }

                    "or" -> {
                        if (args.size != 2) {
                            throw Exception("or广告开关只能有2个参数：$adLoadSwitcherArr")
                        }
                        isNeedPreLoadAd(args.first() as? Array<*>) || isNeedPreLoadAd(args.last() as? Array<*>)
                    }

                    "not" -> {
                        if (args.size != 1) {
                            throw Exception("not广告开关只能有一个参数：$adLoadSwitcherArr")
                        }
                        !isNeedPreLoadAd(args.first() as? Array<*>)
                    }

                    else -> {
                        throw Exception("广告开关$adLoadSwitcherArr")
                    }
                }
            }
        }
    }
}
