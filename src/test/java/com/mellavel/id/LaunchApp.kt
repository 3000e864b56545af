/*
 * Drives the app in a Robolectric sandbox as a person would, printing what it shows rather than
 * asserting anything. run starts an ApiServer, points the app at its port and launches
 * SplashActivity. It then alternates two steps: settle advances time and opens the activities the
 * app starts, and show prints every visible window's texts and saves a screenshot. The controllers
 * list and the callers map are the state these steps share. settle adds to and prunes controllers
 * and hands results back through callers.
 */
package com.mellavel.id

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.mellavel.id.module.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import java.io.File
import java.time.Duration

/**
 * Not a test: the README's run command. Starts the app's launcher activity as a user would, prints the
 * texts on screen and writes target/screen-N.png; -Dtaps="text,text" taps the views with those texts in turn,
 * and -Dphoto=<file> is the image that the system's picker gives.
 * The API server stand-in runs on 127.0.0.1 for the while, and Url points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun run() {
        val server = ApiServer()
        // Done before the splash activity is built, so the app's first requests already go to this
        // port.
        AppTestSupport.pointAt(server.port)
        println("== API server stand-in at ${server.url}")
        // The splash activity becomes the first entry in controllers; setup takes it through
        // create, start and resume.
        controllers += Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        show(0)
        // Each comma-separated text is handled in turn. Blank pieces, such as the single empty one
        // an unset property gives, are dropped. Every step, found or not, is followed by a settle
        // and a numbered screen, so screen i + 1 is the state after the i-th tap. Windows are
        // searched in reverse of rootViews' order, dialogs first, so a text in an open dialog wins
        // over the same text beneath it.
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, text ->
            val view = rootViews().asReversed().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.isShown && v.text.toString() == text } }
            println(if (view == null) "== no \"$text\" on screen" else "== tap \"$text\"")
            // The click goes to the nearest clickable view, from the matched text up through its
            // parents, so tapping a label inside a clickable container clicks the container. With
            // no match, or no clickable ancestor, nothing is clicked.
            generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
            settle()
            show(i + 1)
        }
        server.close()
    }

    /**
     * Every activity opened so far, in start order; the last one not finishing is taken as the
     * activity in front.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Maps an activity opened by settle to the activity that was in front when it started and the
     * intent that started it, so its result can be handed back when it finishes.
     */
    private val callers = mutableMapOf<ActivityController<out Activity>, Pair<Activity?, Intent>>()

    /**
     * Lets the app run for a few seconds and opens the app's own activities that it starts, as the system would:
     * a finished activity's result goes back to the one that started it, and the image picker is answered with
     * the file given as -Dphoto (or nothing).
     */
    @Suppress("UNCHECKED_CAST")
    private fun settle() {
        // Eight rounds of one virtual second each give the app eight seconds of main-looper time;
        // the 200 ms real sleep gives work on other threads time to post back before the next
        // round.
        repeat(8) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(200)
            val app = RuntimeEnvironment.getApplication()
            while (true) {
                // nextStartedActivity removes each intent as it is read, so the inner loop ends
                // once every activity started so far has been handled.
                val intent = shadowOf(app).nextStartedActivity ?: break
                // Taken before the new activity is added, so it is the activity that was in front
                // when the intent was sent; null if every activity is finishing.
                val caller = controllers.lastOrNull { !it.get().isFinishing }?.get()
                // A picker request gets RESULT_OK with the file's Uri when -Dphoto is set, and
                // RESULT_CANCELED with no data otherwise. Like any intent that names no component
                // of this app, it is then skipped by the next line.
                if (intent.action == Intent.ACTION_GET_CONTENT && caller != null) {
                    val photo = System.getProperty("photo")?.let { File(it).absoluteFile }
                    println("== image picker answered with ${photo ?: "nothing"}")
                    shadowOf(caller).receiveResult(intent, if (photo != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, photo?.let { Intent().setData(Uri.fromFile(it)) })
                }
                // Intents for other packages, or without a component, are never opened.
                val component = intent.component?.takeIf { it.packageName == app.packageName } ?: continue
                controllers += Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup()
                callers[controllers.last()] = caller to intent
            }
            // Finished activities are taken through pause, stop and destroy. Their result code and
            // data go to the activity that started them, unless that one is already destroyed or
            // the finished activity was not opened by settle.
            controllers.filter { it.get().isFinishing }.forEach { finished ->
                finished.pause().stop().destroy()
                val (caller, intent) = callers.remove(finished) ?: return@forEach
                caller?.takeIf { !it.isDestroyed }?.let { shadowOf(it).receiveResult(intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent) }
            }
            // Dropping destroyed controllers keeps them out of the caller lookup in later rounds.
            controllers.removeAll { it.get().isDestroyed }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        // Window roots are read by reflection on the hidden WindowManagerGlobal, so dialog windows
        // are included, not only activity windows.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        val getRootView = global.javaClass.getMethod("getRootView", String::class.java)
        // Activity windows first, then the dialogs over them.
        return names.map { getRootView.invoke(global, it) as View }.filter { it.isShown }
            .sortedBy { if ((it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) 0 else 1 }
    }

    /**
     * Depth-first, parent before children, returning the first match in child order; null when
     * nothing in the tree matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Skips a hidden view together with its whole subtree, and collects texts in depth-first
     * order.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun show(step: Int) {
        val roots = rootViews()
        println("== screen $step")
        roots.forEach { root -> mutableListOf<String>().also { texts(root, it) }.forEach { println("  $it") } }
        val base = roots.firstOrNull() ?: return
        // The screenshot takes the size of the first root, the activity window, and at least 1×1,
        // so a window not yet laid out doesn't give createBitmap a zero size.
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Before each window after the first, a translucent black is painted over everything drawn
        // so far, so a dialog appears over a dimmed screen.
        roots.forEachIndexed { i, root ->
            if (i > 0) canvas.drawColor(0x66000000)
            // Each root is drawn at its own screen position, so a centred dialog lands where it is
            // shown rather than at the corner.
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screen-$step.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot: ${file.path})")
    }
}
