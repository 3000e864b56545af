package com.mellavel.id

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mellavel.id.module.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun firstLaunchShowsThePrivacyPolicyDialog() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("PolicyDialog") as DialogFragment
        assertTrue(dialog.requireDialog().isShowing)
        val message = dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString()
        assertTrue(message, message.contains("《用户协议》") && message.contains("《隐私政策》"))
    }
}
