package com.mellavel.id

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import app.net.Url
import app.prefs.SharedPrefsHelper
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.RouteBuilder
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.mellavel.id.util.dao.IndentDatabase
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.mellavel.id.util.dao.SpecificationDatabase
import com.mellavel.id.util.dao.ToolRecordDatabase
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.ApiServer
import java.io.File
import java.time.Duration

/** Test helpers: the API server stand-in, a clean user, waiting for the app, and the activities it starts. */
object AppTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the server (on a copy of its data file changed by [editData], when given) and points Url at it. */
    fun startServer(editData: ((String) -> String)? = null): ApiServer {
        val file = File("stubs/server/data.json")
        val server = if (editData == null) ApiServer() else ApiServer(File.createTempFile("data", ".json", file.parentFile.absoluteFile)
            .apply { deleteOnExit(); writeText(editData(file.readText())) })
        pointAt(server.port)
        SharedPrefsHelper.user = null
        AhzyGlobalLiveData.oAhzyUserLiveData.value = null
        return server
    }

    /** Forgets the databases that an earlier test's app opened (each test has its own app and files). */
    fun freshDatabases() = listOf(PictorialRecordDatabase::class.java, SpecificationDatabase::class.java, IndentDatabase::class.java, ToolRecordDatabase::class.java)
        .forEach { ReflectionHelpers.setStaticField(it, "instance", null) }

    /** Points the app at a port of this machine. */
    fun pointAt(port: Int) {
        Url.scheme = "http"
        Url.host = "127.0.0.1"
        Url.port = port
    }

    /** Runs the main looper (and the app's background work) until [done] or 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opens the next activity that the app started, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> openStarted(): T {
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Shows [fragment] with [args] the way the app starts its pages, and returns its activity and the fragment. */
    fun <T : Fragment> page(fragment: Class<T>, vararg args: Pair<String, Any?>): Pair<FragmentContainerActivity, T> {
        RouteBuilder(app).apply { args.forEach { put(it.first, it.second) } }.startFragment(fragment)
        val activity = openStarted<FragmentContainerActivity>()
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.fragments.single() as T
    }

    /** A red JPEG photo in the app's files (with the EXIF [orientation] when given). */
    fun photo(width: Int, height: Int, orientation: Int? = null): File {
        val file = File(app.filesDir, "photo-$width-$orientation.jpg")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        orientation?.let { ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$it"); saveAttributes() } }
        return file
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the first clickable view around the text [text] under [root]. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        generateSequence(find(root) ?: error("no $text")) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** A test class whose tests each run on the API server stand-in (started by [AppTestSupport.startServer]) and fresh databases. */
abstract class ServerTest {
    lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = AppTestSupport.startServer()
        AppTestSupport.freshDatabases()
    }

    @After
    fun stopServer() = server.close()
}
