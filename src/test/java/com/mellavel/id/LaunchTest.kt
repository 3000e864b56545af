/*
 * Tests SplashActivity against the server from ServerTest. It covers the privacy policy dialog on
 * first launch, what agreeing or declining saves, the splash ad's skip countdown and the route to
 * HomeTabFragment. Each launch is built with Robolectric and the main looper is idled once;
 * waitUntil then polls for later states. ConfiguredSplash, an AhzySplashActivity fed through a
 * static field, lets showAdWith pass ad switch arrays in and catch what the app throws while
 * evaluating them.
 */
package com.mellavel.id

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.prefs.SharedPrefsHelper
import com.mellavel.id.AppTestSupport.app
import com.mellavel.id.AppTestSupport.waitUntil
import com.mellavel.id.module.home.HomeTabFragment
import com.mellavel.id.module.splash.SplashActivity
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.module.AhzySplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest : ServerTest() {
    /**
     * Idling the main looper after setup runs work posted during creation, so a dialog shown from
     * a post is already there when a test looks.
     */
    private fun launch(intent: Intent = Intent(app, SplashActivity::class.java)): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Null when no fragment with that tag was added, as on a launch after agreement.
     */
    private fun policyDialog(activity: SplashActivity) = activity.supportFragmentManager.findFragmentByTag("PolicyDialog") as DialogFragment?

    private fun skipText(activity: SplashActivity) =
        (activity.findViewById<ViewGroup>(R.id.splashAdContainer).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .lastOrNull { it is TextView && it.text.startsWith("跳过") } as TextView?)?.text?.toString()

    /**
     * Reading nextStartedActivity consumes the intent, so a second call returns the next one or
     * null. The FRAGMENT extra names what FragmentContainerActivity will show.
     */
    private fun startedHome() = shadowOf(app).nextStartedActivity?.getStringExtra(FragmentContainerActivity.FRAGMENT)

    @Test
    fun firstLaunchShowsThePrivacyPolicyDialog() {
        val dialog = policyDialog(launch())!!
        assertTrue(dialog.requireDialog().isShowing)
        val message = dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString()
        assertTrue(message, message.contains("《用户协议》") && message.contains("《隐私政策》"))
    }

    @Test
    fun disagreeFinishesWithoutSavingTheAgreement() {
        val activity = launch()
        policyDialog(activity)!!.requireView().findViewById<TextView>(R.id.tvDisagree).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(false, SharedPrefsHelper.isAgreement(app))
    }

    @Test
    fun agreeSavesItAndTheOpenSwitchShowsTheAdCountingDownToHome() {
        val activity = launch()
        policyDialog(activity)!!.requireView().findViewById<TextView>(R.id.btnSubmit).performClick()
        assertTrue(SharedPrefsHelper.isAgreement(app))
        // The ad only appears after agreement and the switch request, so the test waits for it
        // rather than asserting at once.
        waitUntil { skipText(activity) != null }
        assertEquals("跳过 5", skipText(activity))
        assertTrue(server.requests.any { it.path == "/api/switches" })
        // peekNextStartedActivity leaves the queue untouched: at "跳过 2" nothing has been started
        // yet, so home opens only when the countdown ends. The second startedHome call then shows
        // that exactly one activity was started.
        waitUntil { skipText(activity) == "跳过 2" }
        assertNull(shadowOf(app).peekNextStartedActivity())
        waitUntil { activity.isFinishing }
        assertEquals(HomeTabFragment::class.java.name, startedHome())
        assertNull(startedHome())
    }

    @Test
    fun secondLaunchAsksNothingAndAClosedSwitchGoesHomeAtOnce() {
        // Saving the agreement flag directly makes this a second launch. With the server closed
        // the switch request can't succeed, and the splash still goes home, with no ad shown.
        SharedPrefsHelper.getSp(app).edit().putBoolean("sp_is_agreement", true).commit()
        server.close()
        val activity = launch()
        assertNull(policyDialog(activity))
        waitUntil { activity.isFinishing }
        assertNull(skipText(activity))
        assertEquals(HomeTabFragment::class.java.name, startedHome())
    }

    @Test
    fun hotLaunchShowsTheAdWithoutAskingTheSwitch() {
        SharedPrefsHelper.getSp(app).edit().putBoolean("sp_is_agreement", true).commit()
        // With the hot_launch extra the ad is already shown right after launch, and no request at
        // all reaches the server.
        val activity = launch(Intent(app, SplashActivity::class.java).putExtra("hot_launch", true))
        assertEquals("跳过 5", skipText(activity))
        assertTrue(server.requests.isEmpty())
    }

    /** A launcher whose ad configs carry [switches], to see onSplashShow evaluate them. */
    class ConfiguredSplash : AhzySplashActivity() {
        /**
         * Each switch array becomes the last argument of one PreLoadAdConfig; a null switches list
         * gives null configs.
         */
        override fun getPreLoadAdConfigs() = switches?.map { PreLoadAdConfig("p", "interstitial", it) }
        /**
         * Finishing instead of navigating keeps the test on this one activity.
         */
        override fun goNext() = finish()

        companion object {
            // Static so that showAdWith can set it before Robolectric constructs the activity;
            // each call overwrites it.
            var switches: List<Array<*>?>? = null
        }
    }

    /** Shows the ad after the switch check; what the app throws there (an uncaught crash) is returned. */
    private fun showAdWith(vararg switches: Array<*>?): Throwable? {
        ConfiguredSplash.switches = switches.toList()
        SharedPrefsHelper.getSp(app).edit().putBoolean("sp_is_agreement", true).commit()
        var crash: Throwable? = null
        // Exceptions thrown on this thread while the ad is evaluated are recorded here instead of
        // failing the test; the handler is removed again right after the wait.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        val activity = Robolectric.buildActivity(ConfiguredSplash::class.java).setup().get()
        // Either outcome ends the wait: a crash, or the container holding more than one child once
        // the ad view is added.
        waitUntil { crash != null || activity.findViewById<ViewGroup>(R.id.splashAdContainer).childCount > 1 }
        Thread.currentThread().uncaughtExceptionHandler = null
        return crash
    }

    @Test
    fun adSwitchExpressionsAreCheckedWhenTheAdShows() {
        // One launch with three switches at once. A null entry and two nested and/or expressions
        // built from not and inn must all evaluate without a crash.
        assertNull(showAdWith(null, arrayOf("and", arrayOf("inn", "x"), arrayOf("not", null)), arrayOf("or", arrayOf("not", null), arrayOf("inn", null))))
        // Compared with the forms accepted above, each has an unknown operator, a missing or extra
        // operand, or nothing at all. Each is shown alone, so every one must crash by itself;
        // contentToString names the failing array in the assertion message.
        val malformed = listOf(arrayOf("xor", null), arrayOf("inn"), arrayOf("and", null), arrayOf("not", null, null), arrayOf<Any?>())
        malformed.forEach { switch -> assertTrue(switch.contentToString(), showAdWith(switch) != null) }
    }
}
