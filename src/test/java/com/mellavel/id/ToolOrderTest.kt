/*
 * Exercises the cut-out tool pages, the order preview with payment, and the entries on the 我的 tab
 * against the local server and the app's DAOs. saveTool opens ToolFragment on a generated PNG,
 * picks a colour and taps save. It then waits until the album directory holds a file named after
 * the timestamp of a stored ToolRecord. The tool tests then compare the record's path, colour and
 * size with the files. The payment tests insert an order with timestamp 3000, open its preview,
 * wait for goods to load, then tap pay and a channel in the dialog. BillingService answers unpaid
 * unless answerNextPayment was called just before.
 */
package com.mellavel.id

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.net.AhzyNetConfig
import app.prefs.SharedPrefsHelper
import com.mellavel.id.AppTestSupport.app
import com.mellavel.id.AppTestSupport.openStarted
import com.mellavel.id.AppTestSupport.page
import com.mellavel.id.AppTestSupport.tap
import com.mellavel.id.AppTestSupport.texts
import com.mellavel.id.AppTestSupport.waitUntil
import com.mellavel.id.data.bean.ToolRecord
import com.mellavel.id.module.home.HomeTabFragment
import com.mellavel.id.module.home_page.tool_history_list.tool.CheckImageSaved
import com.mellavel.id.module.home_page.tool_history_list.tool.CheckSavedPngExists
import com.mellavel.id.module.home_page.tool_history_list.tool.ToolFragment
import com.mellavel.id.module.mine.order_information.work_preview.WorkPreviewFragment
import com.mellavel.id.util.dao.Indent
import com.mellavel.id.util.dao.IndentDatabase
import com.mellavel.id.util.dao.PictorialRecord
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.mellavel.id.util.dao.ToolRecordDatabase
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.PayResp
import com.welsalia.common.data.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import pay.BillingService
import java.text.ParseException
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolOrderTest : ServerTest() {
    /**
     * A getter, so each use fetches the DAO again through the database singleton.
     */
    private val toolDao get() = ToolRecordDatabase.getInstance(app).toolRecordDao()

    /** A cut-out: a red square on a transparent background, as a PNG. */
    private val cutout by lazy {
        // Created at most once per test instance, on first use. JUnit makes a new instance for
        // each test, so each test writes the file afresh.
        java.io.File(app.filesDir, "cutout.png").also { file ->
            val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
            // Pixels 10 to 29 on both axes are painted, a 20×20 square of 400 red pixels. The
            // corner (0, 0) stays transparent, which is why the album checks read the background
            // colour there.
            for (x in 10 until 30) for (y in 10 until 30) bitmap.setPixel(x, y, Color.RED)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * The album copy is named "<timestamp>.png" in the app's external Pictures directory.
     * decodeFile gives null if that file is missing or cannot be decoded.
     */
    private fun album(record: ToolRecord) = BitmapFactory.decodeFile("${app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${record.timestamp}.png")

    /** Saves the cut-out on a tool page and returns the record that the album copy's name points at. */
    private fun saveTool(toolType: Int, colourViewId: Int): ToolRecord {
        // The page helper returns the hosting activity and the fragment, with the pairs passed as
        // its arguments.
        val (activity, _) = page(ToolFragment::class.java, "tool_type" to toolType, "img_path" to cutout.path)
        activity.findViewById<android.view.View>(colourViewId).performClick()
        tap(activity.window.decorView, "保存")
        val albumDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Every album file name is expected to be a number followed by .png; any other name makes
        // toLong throw. The wait ends once some file's number is the id of a stored record.
        waitUntil { albumDir.list().orEmpty().any { toolDao.getById(it.removeSuffix(".png").toLong()) != null } }
        // single() requires exactly one file in the album directory, so each test must start with
        // an empty one.
        return toolDao.getById(albumDir.list()!!.single().removeSuffix(".png").toLong())
    }

    @Test
    fun toolSavesItsImageOnTheColourAndRecordsIt() {
        val record = saveTool(0, R.id.colorBlue)
        // Tool type 0 stores its image as "A" plus the timestamp: a record with timestamp 1700 has
        // path …/Pictures/A1700.png, while its album copy is 1700.png.
        assertTrue(record.path, record.path.endsWith("/Pictures/A${record.timestamp}.png"))
        assertEquals("#438EDB", record.color)
        // The stored image is the cut-out itself, pixel for pixel; only the album copy gets the
        // colour.
        assertTrue(BitmapFactory.decodeFile(record.path).sameAs(BitmapFactory.decodeFile(cutout.path)))
        // The album copy's transparent corner is filled with the chosen blue at full alpha. The
        // literal is a Long because it exceeds Int's range, so toInt gives the signed ARGB int
        // that getPixel returns.
        assertEquals(0xFF438EDB.toInt(), album(record).getPixel(0, 0))
        // The record's size is the stored file's length in bytes.
        assertEquals(java.io.File(record.path).length(), record.size)
        assertEquals("已保存至相册！请前往相册查看", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherToolsKeepThePlainName() {
        val record = saveTool(1, R.id.colorWhite)
        assertTrue(record.path, record.path.endsWith("/Pictures/${record.timestamp}.png"))
    }

    @Test
    fun aToolOpenedOnARecordRecoloursItsImageAndAMissingRecordIsLeft() {
        val saved = saveTool(0, R.id.colorBlue)
        // Opened as the home page opens a history row.
        page(ToolFragment::class.java, "record_id" to saved.timestamp, "img_path" to saved.path, "background_color" to saved.color, "tool_type" to 0)
            .first.also {
                // Picking red and saving again on the same record_id updates that record in place
                // rather than adding a new one.
                it.findViewById<android.view.View>(R.id.colorRed).performClick()
                tap(it.window.decorView, "保存")
            }
        val record = toolDao.getById(saved.timestamp)
        // Only the colour changes; the path stays the same and the size still matches the file.
        assertEquals(listOf("#FF0000", saved.path, java.io.File(saved.path).length()), listOf(record.color, record.path, record.size))
        assertEquals(Color.RED, album(record).getPixel(0, 0))
        assertTrue(BitmapFactory.decodeFile(record.path).sameAs(BitmapFactory.decodeFile(cutout.path)))
        // The folder holding the record's image still has one file, so the save overwrote the
        // image instead of adding a copy.
        assertEquals(1, java.io.File(saved.path).parentFile!!.list()!!.size)
        // record_id 6 has no row: the save still ends in the success toast, but no record is
        // created under that id.
        page(ToolFragment::class.java, "record_id" to 6L, "img_path" to cutout.path).first.also { tap(it.window.decorView, "保存") }
        assertNull(toolDao.getById(6))
        assertEquals("已保存至相册！请前往相册查看", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedChecksAndAPageWithoutAnImageFailsToSave() {
        // Opened with no arguments, so the page has no image path.
        val (activity, tool) = page(ToolFragment::class.java)
        // The file holds three text bytes, not a real PNG. Both checks still report true for "7",
        // so they go by the name, not the content.
        java.io.File(tool.albumDir, "7.png").apply { parentFile!!.mkdirs(); writeText("png") }
        assertEquals(listOf(true, false), listOf("7", "8").map { CheckImageSaved(tool, it)() })
        assertEquals(listOf(true, false), listOf("7", "8").map { CheckSavedPngExists(tool, it)() })
        tap(activity.window.decorView, "保存")
        // Without an image the save fails with a toast and stores nothing.
        assertEquals("抠图保存失败！", ShadowToast.getTextOfLatestToast())
        assertTrue(toolDao.getAll().isEmpty())
    }

    private fun orderPage(): Pair<FragmentContainerActivity, WorkPreviewFragment> {
        // The preview page finds its order by timestamp, so the row must exist before the page
        // opens.
        IndentDatabase.getInstance(app).indentDao().insert(Indent().apply { timestamp = 3000 })
        return page(WorkPreviewFragment::class.java, "timestamp" to 3000L)
    }

    private fun pay(activity: FragmentContainerActivity, fragment: Fragment, channel: String) {
        tap(activity.window.decorView, "支付")
        // The payment dialog is the last child fragment of the page; the channel button is found
        // by its text inside the dialog's view.
        tap((fragment.childFragmentManager.fragments.last() as DialogFragment).requireView(), channel)
    }

    @Test
    fun paidOrderSavesItsPaymentAndUnpaidSaysSo() {
        val (activity, fragment) = orderPage()
        waitUntil { fragment.viewModel.goodsLoaded.value == true }
        assertEquals("¥6.99", fragment.mViewBinding.tvPrice.text.toString())
        // The goods request must carry the app id and the SINGLE_USE type as query parameters.
        assertTrue(server.requests.any { it.query["appId"] == "TEST_APP_ID" && it.query["type"] == "SINGLE_USE" })

        pay(activity, fragment, "支付宝支付")
        // No payment answer is queued, so the payment fails: a toast appears, paySuccess is false
        // and the order stays unpaid.
        assertEquals("付款失败", ShadowToast.getTextOfLatestToast())
        assertEquals(false, fragment.viewModel.paySuccess.value)
        assertEquals(false, IndentDatabase.getInstance(app).indentDao().findByTimestamp(3000).indentStatus)

        // Queues one successful answer, which the next payment uses up.
        BillingService.answerNextPayment(PayResp("2026-12-17 10:20:30", "T9"))
        pay(activity, fragment, "微信支付")
        val order = IndentDatabase.getInstance(app).indentDao().findByTimestamp(3000)
        // The pay time string is parsed with the same pattern into epoch milliseconds in the
        // default time zone. The money is the 6.99 shown as the price.
        assertEquals(listOf(true, 6.99, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-17 10:20:30")!!.time, "T9"),
            listOf(order.indentStatus, order.indentMoney, order.indentTimestamp, order.indentNumber))
        // The order text updates after the save, so the test polls for it.
        waitUntil { fragment.mViewBinding.tvOrder.text.startsWith("已支付") }
        assertEquals("2026-12-17 10:20:30", fragment.viewModel.payTime.value)
    }

    @Test
    fun noGoodsOrGoodsThatFailToLoadBlockPaying() {
        server.close()
        // The new server replaces SINGLE_USE with NONE in its data text, so the SINGLE_USE query
        // matches no goods.
        server = AppTestSupport.startServer { it.replace("SINGLE_USE", "NONE") }
        repeat(2) {
            val (activity, fragment) = orderPage()
            waitUntil { fragment.viewModel.goodsLoaded.value == false }
            pay(activity, fragment, "微信支付")
            assertEquals("商品信息加载有误", ShadowToast.getTextOfLatestToast())
            // After the first pass the server is closed, so the second pass's load fails on the
            // connection rather than getting an empty list; both cases must block paying with the
            // same toast.
            server.close()
        }
    }

    @Test
    fun aPayTimeOutOfPatternFailsBeforeTheOrderIsSaved() {
        val (activity, fragment) = orderPage()
        waitUntil { fragment.viewModel.goodsLoaded.value == true }
        BillingService.answerNextPayment(PayResp("17/12/2026", "T1"))
        // A pay time in another pattern makes parsing throw out of the tap. The order number stays
        // null, which shows parsing happens before the order is written.
        assertThrows(ParseException::class.java) { pay(activity, fragment, "微信支付") }
        assertEquals(null, IndentDatabase.getInstance(app).indentDao().findByTimestamp(3000).indentNumber)
    }

    /**
     * Starts the home tab, taps 我的 and then the named entry, and returns the activity that entry
     * starts.
     */
    private fun mineEntry(text: String): FragmentContainerActivity {
        HomeTabFragment.start(app)
        openStarted<FragmentContainerActivity>().window.decorView.also { tap(it, "我的") }.also { tap(it, text) }
        return openStarted()
    }

    @Test
    fun recordsAndOrdersListTheirItemsAndOpenThem() {
        PictorialRecordDatabase.getInstance(app).pictorialRecordDao().apply {
            insert(PictorialRecord().apply { timestamp = 1; file = "1.png"; specificationName = "二寸"; displayStatus = true })
            // displayStatus false hides this record, so only the first one is listed.
            insert(PictorialRecord().apply { timestamp = 2; file = "2.png"; specificationName = "一寸"; displayStatus = false })
        }
        val records = mineEntry("制作记录")
        // Each row's text has more after its first space; only the specification name before it is
        // compared.
        assertEquals(listOf("二寸"), texts(records.window.decorView).map { it.substringBefore(' ') })
        tap(records.window.decorView, texts(records.window.decorView).single())
        assertEquals(1L, shadowOf(app).nextStartedActivity.getBundleExtra(FragmentContainerActivity.ARGS)!!.getLong("timestamp"))

        IndentDatabase.getInstance(app).indentDao().insert(Indent().apply { timestamp = 3000; indentStatus = true })
        val orders = mineEntry("我的订单")
        assertTrue(texts(orders.window.decorView).single().endsWith("已支付"))
        tap(orders.window.decorView, texts(orders.window.decorView).single())
        assertEquals(3000L, shadowOf(app).nextStartedActivity.getBundleExtra(FragmentContainerActivity.ARGS)!!.getLong("timestamp"))
    }

    @Test
    fun vipListsDurationGoodsAndPaysTheSelectedOne() {
        val vip = mineEntry("开通VIP 享无限次导出")
        // More than two texts means goods have loaded in addition to the two pay buttons.
        waitUntil { texts(vip.window.decorView).size > 2 }
        assertEquals(listOf("月度会员  ¥19.9", "年度会员  ¥68.0", "微信支付", "支付宝支付"), texts(vip.window.decorView))
        assertEquals(listOf(Color.WHITE, Color.parseColor("#FFE0B2")), listOf("月", "年").map { name ->
            ArrayList<android.view.View>().also { vip.window.decorView.findViewsWithText(it, "${name}度会员", android.view.View.FIND_VIEWS_WITH_TEXT) }
                .single().let { (it.background as? ColorDrawable)?.color ?: Color.WHITE } })
        tap(vip.window.decorView, "支付宝支付")
        assertEquals("付款失败", ShadowToast.getTextOfLatestToast())
        BillingService.answerNextPayment(PayResp("2026-12-17 10:00:00", "V1"))
        tap(vip.window.decorView, "微信支付")
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackIsPostedAndLogOutForgetsTheUser() {
        val feedback = mineEntry("意见反馈")
        // Depth-first search for the first EditText under the given view.
        fun editText(v: android.view.View): android.widget.EditText? = v as? android.widget.EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        editText(feedback.window.decorView)!!.setText("希望增加更多尺寸")
        tap(feedback.window.decorView, "提交")
        waitUntil { feedback.isFinishing }
        assertEquals("{\"content\":\"希望增加更多尺寸\"}", server.requests.single { it.path == "/api/feedback" }.body)

        // Signs a user in by storing the user and token and setting the auth header, so the
        // account page has a name to show.
        SharedPrefsHelper.setUser(app, User("小明"), AuthTokenInfo("tok"))
        AhzyNetConfig.COMMON_HEADERS["Authorization"] = "tok"
        val account = mineEntry("账号设置")
        assertEquals("当前账号：小明", texts(account.window.decorView).first())
        tap(account.window.decorView, "退出登录")
        // Logging out must clear all three: the stored user, the token and the Authorization
        // header.
        assertEquals(listOf(null, null, null), listOf(SharedPrefsHelper.getUser(app), SharedPrefsHelper.getAuthTokenInfo(app), AhzyNetConfig.COMMON_HEADERS["Authorization"]))
    }
}
