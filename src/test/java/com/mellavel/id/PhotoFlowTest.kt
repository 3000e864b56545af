/*
 * Tests the photo path through the app's fragments: the edit preview, saving and recording a
 * photo, paid exports on the derive page, and the bitmap helpers its view models use. Pages are
 * opened with AppTestSupport.page, which returns the activity and its fragment, and photo makes
 * image files of given sizes. Native graphics mode makes bitmaps decode and draw for real, so
 * sizes and pixel colours can be asserted. Saved photos and orders are checked in
 * PictorialRecordDatabase and IndentDatabase, and payments succeed only when BillingService has an
 * answer queued.
 */
package com.mellavel.id

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.mellavel.id.AppTestSupport.app
import com.mellavel.id.AppTestSupport.openStarted
import com.mellavel.id.AppTestSupport.page
import com.mellavel.id.AppTestSupport.photo
import com.mellavel.id.AppTestSupport.tap
import com.mellavel.id.AppTestSupport.waitUntil
import com.mellavel.id.module.home.HomeTabFragment
import com.mellavel.id.module.home_page.photograph.edit_preview.AiEngineInitCallback
import com.mellavel.id.module.home_page.photograph.edit_preview.EditPreviewFragment
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.DismissDialogClickListener
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.DismissOrRemoveViewListener
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.SavePhotoActionListener
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.SavePhotoViewModel
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoFragment
import com.mellavel.id.util.dao.IndentDatabase
import com.mellavel.id.util.dao.PictorialRecord
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.RouteBuilder
import com.welsalia.common.data.bean.PayResp
import com.welsalia.common.data.bean.SearchDemoConfigResp
import com.welsalia.common.widget.SearchDemoEntranceView
import gravity.GravityAttribution
import image.BitmapFileSaver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pay.BillingService
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoFlowTest : ServerTest() {
    /**
     * Clears any attribution a test set, so goods chosen for an advertiser don't carry over into
     * other tests.
     */
    @After
    fun forgetAttribution() = GravityAttribution.attributeUser(null)

    /**
     * Back goes through the dispatcher as a device back press would; idling lets the confirmation
     * dialog it shows appear.
     */
    private fun back(activity: FragmentContainerActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Takes the newest child fragment of the page as the dialog it has just shown.
     */
    private fun dialogView(fragment: Fragment) = (fragment.childFragmentManager.fragments.last() as DialogFragment).requireView()

    /**
     * Reduces the app's Pictures folder to the sorted first letters of the file names, so
     * assertions don't depend on full names; a missing listing gives an empty list.
     */
    private fun album() = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.list().orEmpty().map { it.first() }.sorted()

    @Test
    fun editPreviewShowsThePhotoAsksBeforeLeavingAndEndsOkWhenTheEngineIsUp() {
        // Starts the page as the app does, with an img_path argument, then builds the activity
        // from the intent RouteBuilder started.
        RouteBuilder(app).put("img_path", photo(60, 80).path).startFragment(EditPreviewFragment::class.java)
        val controller = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val (activity, fragment) = controller.get().let { it to it.supportFragmentManager.fragments.single() as EditPreviewFragment }
        waitUntil { fragment.previewBitmap != null }
        // A width of 60 shows the preview holds the 60 by 80 photo at its full size.
        assertEquals(60, (fragment.mViewBinding.imgHead.drawable as android.graphics.drawable.BitmapDrawable).bitmap.width)
        // The first back is cancelled in the dialog and the page stays; the second is confirmed
        // and the activity finishes.
        back(activity)
        tap(dialogView(fragment), "取消")
        assertFalse(activity.isFinishing)
        back(activity)
        tap(dialogView(fragment), "确定")
        assertTrue(activity.isFinishing)
        controller.destroy()

        // On a second page, opened without an image, a second of idle time hides the progress bar
        // and leaves RESULT_OK on the activity.
        val (next, started) = page(EditPreviewFragment::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, started.mViewBinding.progressBar.visibility)
        assertEquals(Activity.RESULT_OK, shadowOf(next).resultCode)
    }

    @Test
    fun engineErrorSaysSoAndGoesBack() {
        val (activity, fragment) = page(EditPreviewFragment::class.java)
        // Calling the callback's onError directly shows the toast and finishes the page without
        // RESULT_OK.
        AiEngineInitCallback(fragment).onError(1, "no model")
        assertEquals("美颜引擎初始化失败!", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing && shadowOf(activity).resultCode != Activity.RESULT_OK)
    }

    @Test
    fun savePhotoSavesTheFrameRecordsItAndDiscardHidesIt() {
        val (activity, fragment) = page(SavePhotoFragment::class.java, "img_data" to Uri.fromFile(photo(300, 400)),
            "specification_name" to "一寸", "background_color" to "#438EDB", "timestamp" to 1000L)
        val dao = PictorialRecordDatabase.getInstance(app).pictorialRecordDao()
        // The record appears only later, so the test polls for it by its timestamp.
        waitUntil { dao.findByTimestamp(1000) != null }
        val record = dao.findByTimestamp(1000)
        // The saved record carries the pixel pair 295 by 413 and is visible, and its size field
        // equals the length of the saved file.
        assertEquals(listOf(295, 413, true), listOf(record.pixel1, record.pixel2, record.displayStatus))
        assertEquals(File(BitmapFileSaver.picturesDir(app), record.file).length(), record.size)
        // An order row with the same timestamp is created alongside the record.
        assertTrue(IndentDatabase.getInstance(app).indentDao().findByTimestamp(1000) != null)
        waitUntil { fragment.mViewBinding.tvSize.text.isNotEmpty() }
        assertEquals("一寸", fragment.mViewBinding.tvTitle.text.toString())
        assertTrue(fragment.mViewBinding.tvStatus.text.startsWith("已保存"))

        // Reopening with the saved file and only the timestamp, the title comes from the record
        // and the status date is formatted from the 1000 ms timestamp. The pictures folder still
        // holds just the one file, so no second copy is written.
        val (_, shown) = page(SavePhotoFragment::class.java, "img_data" to Uri.fromFile(File(BitmapFileSaver.picturesDir(app), record.file)), "timestamp" to 1000L)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("一寸", "已保存 " + java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date(1000)), listOf(record.file)),
            listOf(shown.mViewBinding.tvTitle.text.toString(), shown.mViewBinding.tvStatus.text.toString(), BitmapFileSaver.picturesDir(app).list()!!.toList()))
        // Deleting hides the record by clearing displayStatus; the row itself is still found
        // afterwards, and the page closes.
        tap(activity.window.decorView, "删除")
        tap(dialogView(fragment), "确定")
        assertFalse(dao.findByTimestamp(1000).displayStatus)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitDialogGoesHome() {
        val (activity, fragment) = page(SavePhotoFragment::class.java, "timestamp" to 1L)
        tap(activity.window.decorView, "回到首页")
        tap(dialogView(fragment), "确定")
        assertEquals(HomeTabFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra(FragmentContainerActivity.FRAGMENT))
    }

    @Test
    fun decodingSamplesByTheShorterSideAndFollowsExif() {
        val (_, fragment) = page(SavePhotoFragment::class.java)
        val model: SavePhotoViewModel = fragment.viewModel
        // The third photo argument is used as an EXIF orientation. 6 and 8 turn the 1200 by 1600
        // image a quarter turn and 3 a half turn, so only 6 and 8 swap width and height. Every
        // result is also halved, to 600 by 800 or 800 by 600.
        val sizes = listOf(null, 6, 3, 8).map { model.decodeRotatedBitmap(Uri.fromFile(photo(1200, 1600, it)))!!.let { b -> b.width to b.height } }
        assertEquals(listOf(600 to 800, 800 to 600, 600 to 800, 800 to 600), sizes)
        // A 1000 by 1000 photo comes back at full size, so this one is not sampled down.
        assertEquals(1000 to 1000, model.decodeRotatedBitmap(Uri.fromFile(photo(1000, 1000)))!!.let { it.width to it.height })
    }

    private fun derivePage(): Pair<FragmentContainerActivity, DerivePhotoFragment> {
        val file = "2000.png"
        // Stores a 180 by 252 blue image under the name the record points to, then opens the
        // export page for timestamp 2000.
        BitmapFileSaver.saveBitmap(app, Bitmap.createBitmap(180, 252, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }, file)
        PictorialRecordDatabase.getInstance(app).pictorialRecordDao().insert(PictorialRecord().apply {
            timestamp = 2000; this.file = file; pixel1 = 295; pixel2 = 413; specificationName = "一寸"; displayStatus = true
        })
        return page(DerivePhotoFragment::class.java, "timestamp" to 2000L)
    }

    @Test
    fun derivePhotoListsSingleUseGoodsFirstAndPricesTheLast() {
        val (_, fragment) = derivePage()
        waitUntil { fragment.viewModel.mGoodList.isNotEmpty() }
        // The goods list loads later, so the test waits for it. The first and third goods are
        // preselected, and the price label shows the first one's price.
        assertEquals(listOf(6.99, 19.9, 68.0), fragment.viewModel.mGoodList.map { it.good.realPrice })
        assertEquals(listOf(true, false, true), fragment.viewModel.mGoodList.map { it.select.get() })
        assertEquals("¥6.99", fragment.mViewBinding.tvPrice.text.toString())
    }

    @Test
    fun theAttributedAdvertiserPicksItsGoodGroup() {
        // With an attributed advertiser id the list holds a single good, and its price becomes the
        // view model's price.
        GravityAttribution.attributeUser(JSONObject("""{"user_info": {"advertiser_id": "ad_1001"}}"""))
        val (_, fragment) = derivePage()
        waitUntil { fragment.viewModel.mGoodList.isNotEmpty() }
        assertEquals(listOf(3.99), fragment.viewModel.mGoodList.map { it.good.realPrice })
        assertEquals("3.99", fragment.viewModel.price.value)
    }

    @Test
    fun unpaidExportsNothingAndPaidExportsThePhotoAndTheSheet() {
        val (activity, fragment) = derivePage()
        // Waiting for the price ensures the goods have loaded before pay is tapped.
        waitUntil { fragment.viewModel.price.value == "6.99" }
        tap(activity.window.decorView, "支付并导出")
        // No payment is queued, so Alipay fails with a toast and nothing is exported.
        tap(dialogView(fragment), "支付宝支付")
        assertEquals("付款失败", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Char>(), album())

        // With a queued payment result the next payment succeeds. Three files appear, and the
        // order for the photo's timestamp is marked paid with the amount and the trade number from
        // the result.
        BillingService.answerNextPayment(PayResp("2026-12-17 10:00:00", "T1"))
        tap(activity.window.decorView, "支付并导出")
        tap(dialogView(fragment), "微信支付")
        waitUntil { ShadowToast.getTextOfLatestToast() == "导出成功,请在相册查看" }
        assertEquals(listOf('D', 'G', 'P'), album())
        val order = IndentDatabase.getInstance(app).indentDao().findByTimestamp(2000)
        assertEquals(listOf(true, 6.99, "T1"), listOf(order.indentStatus, order.indentMoney, order.indentNumber))
    }

    @Test
    fun sheetTilesTheTurnedPhotoAndCentresItOnTheTemplate() {
        val (_, fragment) = derivePage()
        val model = fragment.viewModel
        val tile = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // A 300 by 400 tile turned 90 degrees is 400 by 300, so four across and two down give the
        // expected 1600 by 600. The source tile is recycled, so callers can't use it afterwards.
        val sheet = model.rotateAndTileBitmap(tile, 4, 2, 90, 10)
        assertEquals(1600 to 600, sheet.width to sheet.height)
        assertTrue(tile.isRecycled)
        val small = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Centred on the 1790 by 1205 template, the 100 by 50 image starts at x = (1790 − 100) / 2
        // = 845 and y = (1205 − 50) / 2 = 577, rounded down. So 845,577 and 944,626 are its
        // corners, and 844,577 and 945,627 lie just outside.
        val template = model.drawOnTemplate(small)
        assertEquals(1790 to 1205, template.width to template.height)
        assertEquals(listOf(Color.RED, Color.RED, Color.WHITE, Color.WHITE), listOf(845 to 577, 944 to 626, 844 to 577, 945 to 627).map { template.getPixel(it.first, it.second) })
        // scaleBitmap returns exactly the requested size, here stretching 300 by 400 to 600 by
        // 400.
        assertEquals(600 to 400, model.scaleBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888), 600, 400).let { it.width to it.height })
    }

    @Test
    fun backOnDerivePhotoAsksAndGivingUpStays() {
        val (activity, fragment) = derivePage()
        // The first back is answered with "继续导出", which closes the dialog and keeps the page; the
        // second with "回到首页", which starts the home page.
        back(activity)
        tap(dialogView(fragment), "继续导出")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        back(activity)
        tap(dialogView(fragment), "回到首页")
        assertEquals(HomeTabFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra(FragmentContainerActivity.FRAGMENT))
    }

    @Test
    fun otherBranchesOfTheMergedHandlers() {
        val (activity, _) = page(SavePhotoFragment::class.java)
        var agreed = false
        val dialog = android.app.Dialog(activity).apply { show() }
        // The int first argument picks the branch. 1 runs the callback and dismisses the dialog; 2
        // opens the given URL in a page titled "搜索".
        SavePhotoActionListener(1, dialog, { agreed = true }).onClick(null)
        assertTrue(agreed && !dialog.isShowing)
        SavePhotoActionListener(2, activity, SearchDemoConfigResp("https://news.example/today")).onClick(null)
        val args = shadowOf(app).nextStartedActivity.getBundleExtra(FragmentContainerActivity.ARGS)!!
        assertEquals("https://news.example/today" to "搜索", args.getString("url") to args.getString("title"))

        val entrance = SearchDemoEntranceView(activity)
        val parent = FrameLayout(activity).apply { addView(entrance) }
        // The view is passed in a Ref.ObjectRef, the holder Kotlin uses for captured mutable
        // locals, and branch 1 removes it from its parent.
        DismissOrRemoveViewListener(Ref.ObjectRef<SearchDemoEntranceView?>().apply { element = entrance }, 1).onClick(null)
        assertEquals(0, parent.childCount)
        val other = android.app.Dialog(activity).apply { show() }
        DismissDialogClickListener(other, 1).onClick(View(activity))
        assertFalse(other.isShowing)
        // With a null dialog the call only has to return without throwing.
        DismissDialogClickListener(null, 1).onClick(View(activity))
    }
}
