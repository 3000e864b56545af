/*
 * Tests the "我的" tab reached from HomeTabFragment: sign-in and the saved user, the version check
 * with UpdateDialog, and the ways an update is downloaded, installed or handed to a store. Each
 * test either starts its own ApiServer through AppTestSupport.startServer, optionally rewriting
 * its responses, or points the app at port 1, where no server is started. stop closes whichever
 * server was made. Views are reached by tapping their texts, started activities are read from the
 * shadow application's queue, and waitUntil polls for results that arrive from other threads.
 */
package com.mellavel.id

import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.widget.TextView
import androidx.core.content.FileProvider
import app.net.AhzyNetConfig
import app.prefs.SharedPrefsHelper
import com.mellavel.id.AppTestSupport.app
import com.mellavel.id.AppTestSupport.openStarted
import com.mellavel.id.AppTestSupport.tap
import com.mellavel.id.AppTestSupport.texts
import com.mellavel.id.AppTestSupport.waitUntil
import com.mellavel.id.module.home.HomeTabFragment
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.update.UpdateDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.ApiServer
import signin.SignInService
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    /**
     * Stays null in tests that run without a server, which is why stop uses a safe call.
     */
    private var server: ApiServer? = null

    @After
    fun stop() {
        server?.close()
    }

    /**
     * Starts the home screen, opens the activity it started and switches to the "我的" tab by its
     * label.
     */
    private fun minePage(): FragmentContainerActivity {
        HomeTabFragment.start(app)
        return openStarted<FragmentContainerActivity>().also { tap(it.window.decorView, "我的") }
    }

    private fun screen(page: FragmentContainerActivity) = texts(page.window.decorView)

    @Test
    fun loggedOutShowsTheLoginPromptAndSignInShowsTheUser() {
        // No sign-in answer is queued yet, so the first tap must fail with a toast and save no
        // user.
        server = AppTestSupport.startServer()
        val page = minePage()
        assertTrue(screen(page).containsAll(listOf("点击登录", "开通VIP 享无限次导出", "未开通")))
        tap(page.window.decorView, "点击登录")
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPrefsHelper.getSp(app).contains("sp_user"))

        // Queues the result for the next sign-in, so the second tap takes the success path.
        SignInService.answerNextSignIn(User("小明", "https://avatar.example/1.png", true, "2027-01-01"), AuthTokenInfo("tok"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        tap(page.window.decorView, "点击登录")
        waitUntil { "小明" in screen(page) }
        assertTrue(screen(page).containsAll(listOf("小明", "VIP会员", "到期时间：", "2027-01-01", "已开通")))
        assertFalse("点击登录" in screen(page) || "未开通" in screen(page))
        // A successful sign-in puts the token into the common request headers.
        assertEquals("tok", AhzyNetConfig.COMMON_HEADERS["Authorization"])
        // Clearing the cached user first means getUser has to read the name back from storage,
        // which shows it was saved.
        assertEquals("小明", SharedPrefsHelper.also { it.user = null }.getUser(app)!!.nickName)

        // Dropping the header and running the application's onCreate again checks that start-up
        // restores the token from the saved user. The first request after reopening the page must
        // carry it.
        AhzyNetConfig.COMMON_HEADERS["Authorization"] = null
        app.onCreate()
        server!!.requests.clear()
        minePage()
        waitUntil { server!!.requests.isNotEmpty() }
        assertEquals("tok", server!!.requests.first().headers["Authorization"])
    }

    @Test
    fun versionTextTellsOfANewerVersionAndUpdateShowsIt() {
        server = AppTestSupport.startServer()
        val page = minePage()
        // The default server response carries versionCode 2 (the next test rewrites it to 1), and
        // with it the page shows "有新版本可用".
        waitUntil { "有新版本可用" in screen(page) }
        tap(page.window.decorView, "检查更新")
        waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog()
        // The update text from the server is shown with its line break kept.
        assertEquals("1. 新增证件照尺寸\n2. 修复已知问题", dialog.findViewById<TextView>(R.id.updateContent).text.toString())
        dialog.findViewById<TextView>(R.id.updateCancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun latestVersionKeepsTheVersionTextAndSaysSo() {
        // Rewriting the JSON to versionCode 1 leaves nothing newer. The check answers with a
        // toast, and the version label keeps showing 1.0.0.
        server = AppTestSupport.startServer { it.replace("\"versionCode\": 2", "\"versionCode\": 1") }
        val page = minePage()
        tap(page.window.decorView, "检查更新")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertTrue("1.0.0" in screen(page))
    }

    @Test
    fun privacyEntryOpensThePolicyPage() {
        // Nothing answers on port 1; this entry only opens a local page whose title arrives in the
        // ARGS bundle.
        AppTestSupport.pointAt(1)
        val page = minePage()
        tap(page.window.decorView, "隐私政策")
        assertEquals("隐私政策", shadowOf(app).nextStartedActivity.getBundleExtra(FragmentContainerActivity.ARGS)!!.getString("title"))
    }

    private fun updateDialog(downloadUrl: String?): Dialog {
        val activity = minePage()
        // Shown directly rather than through the version check; a null url also makes the fifth
        // argument false, which the no-url test relies on.
        return UpdateDialog(activity, "新版本", 2, false, downloadUrl != null, downloadUrl).apply { show() }
    }

    /** The apk path; FileProvider's roots are cached statically, so a new test app's folders are made known again. */
    private fun apk(): File {
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // Uses the external cache folder, or the internal one when there is none.
        return File(app.externalCacheDir ?: app.cacheDir, "2.apk")
    }

    /** Waits for the install intent among the activities the app starts. */
    private fun installed(): Intent? {
        var install: Intent? = null
        waitUntil {
            // Drains started intents until one with the APK MIME type appears. Other intents read
            // on the way are discarded, and waitUntil retries while none has come yet.
            install = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" }
            install != null
        }
        return install
    }

    @Test
    fun confirmDownloadsTheApkFromTheServerAndInstallsIt() {
        server = AppTestSupport.startServer()
        apk().delete()
        val dialog = updateDialog("${server!!.url}download/app-release.apk")
        val confirm = dialog.findViewById<TextView>(R.id.updateConfirm)
        confirm.performClick()
        // The confirm button stays disabled while the download runs.
        assertFalse(confirm.isEnabled)
        waitUntil { !dialog.isShowing }
        // The label keeps its last progress text after the dialog has closed.
        assertEquals("下载中（100%）", confirm.text.toString())
        // The saved file must match the server's copy byte for byte.
        assertArrayEquals(File("stubs/server/app-release.apk").readBytes(), apk().readBytes())
        assertTrue(installed()!!.data.toString().endsWith("2.apk"))
    }

    @Test
    fun aFailedDownloadOpensTheStoreAndLeavesTheDialogUsable() {
        // With no server on port 1 the download fails. The dialog stays open with both buttons
        // usable, and the web store page for this package is opened instead.
        AppTestSupport.pointAt(1)
        apk().delete()
        val dialog = updateDialog("http://127.0.0.1:1/download/app-release.apk")
        val confirm = dialog.findViewById<TextView>(R.id.updateConfirm)
        confirm.performClick()
        waitUntil { confirm.isEnabled }
        assertTrue(dialog.isShowing && dialog.findViewById<TextView>(R.id.updateCancel).isEnabled)
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun anApkAlreadyThereIsInstalledAtOnce() {
        server = AppTestSupport.startServer()
        // Any file already at the apk path counts, even one holding just three letters, so it is
        // installed and no /download request is made.
        apk().writeText("apk")
        updateDialog("${server!!.url}download/app-release.apk").findViewById<TextView>(R.id.updateConfirm).performClick()
        assertTrue(installed() != null)
        assertTrue(server!!.requests.none { it.path.startsWith("/download") })
    }

    @Test
    fun withoutAUrlItTriesTheBrandStoreThenQqBrowserThenYingYongBao() {
        // Build.BRAND is set by reflection and a resolver entry is registered, so the brand's
        // market intent resolves and is started with that store's package.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "Xiaomi")
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}")).setPackage("com.xiaomi.market")
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.xiaomi.market"; name = "Store" } })
        val dialog = updateDialog(null)
        dialog.findViewById<TextView>(R.id.updateConfirm).performClick()
        assertEquals("com.xiaomi.market", shadowOf(app).nextStartedActivity.`package`)

        // A brand with no registered store falls through to the web page, started with no package
        // set.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "nokia")
        dialog.findViewById<TextView>(R.id.updateConfirm).performClick()
        val h5 = shadowOf(app).nextStartedActivity
        assertEquals(null to "https://a.app.qq.com/o/simple.jsp?pkgname=${app.packageName}", h5.`package` to h5.dataString)
    }
}
