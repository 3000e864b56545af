/*
 * Drives the app from its launcher through the home page into the size-photo and tool flows, on
 * the ApiServer and fresh databases that ServerTest sets up. home() agrees to the policy dialog,
 * follows the activity the splash starts and opens the home tab, and pick() answers the image
 * picker that the home page opened. Each step builds the next FragmentContainerActivity from the
 * intent the previous page started. It waits through waitUntil for background work before reading
 * database records or page text.
 */
package com.mellavel.id

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.mellavel.id.AppTestSupport.app
import com.mellavel.id.AppTestSupport.openStarted
import com.mellavel.id.AppTestSupport.photo
import com.mellavel.id.AppTestSupport.tap
import com.mellavel.id.AppTestSupport.texts
import com.mellavel.id.AppTestSupport.waitUntil
import com.mellavel.id.module.splash.SplashActivity
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.mellavel.id.util.dao.ToolRecordDatabase
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePageTest : ServerTest() {
    /** Starts the launcher as the app starts, agrees to the policy and opens the home page that it goes to. */
    private fun home(): ActivityController<FragmentContainerActivity> {
        // Idles the main looper so the splash shows its PolicyDialog.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
        tap((splash.supportFragmentManager.findFragmentByTag("PolicyDialog") as DialogFragment).requireView(), "同意并继续")
        waitUntil { splash.isFinishing }
        // Builds the activity the splash started and switches to the 首页 tab.
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            .also { tap(it.get().window.decorView, "首页") }
    }

    /** Answers the system's image picker that [home] asked, with [photo] or nothing. */
    private fun pick(home: Activity, photo: File?) {
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
        // A cancelled result carries no data, while an OK result carries the photo's file Uri.
        shadowOf(home).receiveResult(picker, if (photo == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, photo?.let { Intent().setData(Uri.fromFile(it)) })
    }

    @Test
    fun aSizeTakesThePickedPhotoThroughTheEditPreviewToTheSavePageAndItsExport() {
        val home = home().get()
        assertTrue(texts(home.window.decorView).containsAll(listOf("蓝底 ✓", "一寸 295×413", "二寸 413×579", "换底色", "抠图")))
        // Chooses the red background before picking a size.
        tap(home.window.decorView, "红底")
        tap(home.window.decorView, "一寸 295×413")
        // Cancelling the picker starts no page.
        pick(home, null)
        assertNull(shadowOf(app).nextStartedActivity)
        tap(home.window.decorView, "一寸 295×413")
        pick(home, photo(60, 80))
        val editIntent = shadowOf(app).nextStartedActivity
        val edit = Robolectric.buildActivity(FragmentContainerActivity::class.java, editIntent).setup().get()
        // The edit page finishes itself once its work is done.
        waitUntil { edit.isFinishing }
        // A cancelled result from the edit page opens nothing; only the edit page's own result
        // code leads on to the save page.
        shadowOf(home).receiveResult(editIntent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(home).receiveResult(editIntent, shadowOf(edit).resultCode, null)

        val save = openStarted<FragmentContainerActivity>()
        val args = save.intent.getBundleExtra(FragmentContainerActivity.ARGS)!!
        val copy = File(args.getParcelable<Uri>("img_data")!!.path!!)
        // The photo is copied into the cache directory, and the save page gets that copy's name,
        // the chosen size and the red background as #FF0000.
        assertEquals(listOf(app.cacheDir, copy.name, "一寸", "#FF0000"),
            listOf(copy.parentFile, args.getString("master_file_name"), args.getString("specification_name"), args.getString("background_color")))
        // Waits until the record for this timestamp has been written in the background.
        waitUntil { PictorialRecordDatabase.getInstance(app).pictorialRecordDao().findByTimestamp(args.getLong("timestamp")) != null }
        tap(save.window.decorView, "导出")
        val derive = openStarted<FragmentContainerActivity>()
        // The export page loads its price from the server before showing it.
        waitUntil { "¥6.99" in texts(derive.window.decorView) }
        assertTrue("支付并导出" in texts(derive.window.decorView))
    }

    @Test
    fun aToolEntrySavesIntoTheHistoryWhoseRowReopensItToRecolourAndBothSurviveARebuild() {
        // The home activity is rebuilt before use, so the flow must work after recreation.
        val controller = home().recreate()
        val home = controller.get()
        tap(home.window.decorView, "抠图")
        pick(home, photo(60, 80))
        // The tool page is also rebuilt before it saves.
        val tool = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().recreate().get()
        tap(tool.window.decorView, "保存")
        val dao = ToolRecordDatabase.getInstance(app).toolRecordDao()
        waitUntil { dao.getAll().isNotEmpty() }
        // Pausing and resuming the home page lets its history list pick up the new record.
        controller.pause().resume()

        // Opens the single history row whose text starts with 抠图记录.
        tap(home.window.decorView, texts(home.window.decorView).single { it.startsWith("抠图记录") })
        val again = openStarted<FragmentContainerActivity>()
        again.findViewById<View>(R.id.colorRed).performClick()
        tap(again.window.decorView, "保存")
        // Saving again in red leaves a single red record, so the reopened entry updates its row
        // instead of adding a new one.
        assertEquals(listOf("#FF0000" to 1), dao.getAll().map { it.color to it.toolType })
    }
}
