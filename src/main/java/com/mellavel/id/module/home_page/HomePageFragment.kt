/*
 * Draws the home page in code each time it resumes. At the top is a row of three background
 * colours. Below it is one list of photo sizes from the specification database, then the tools,
 * then the saved tool records. Choosing a size or a tool opens the image picker, copies the picked
 * image into the cache and runs the pending action on the copy. A size then launches the edit
 * preview for a result and prepares a route to the save page. That route is started only when the
 * preview returns OK.
 */
package com.mellavel.id.module.home_page

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.mellavel.id.module.home_page.photograph.edit_preview.EditPreviewFragment
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment
import com.mellavel.id.module.home_page.tool_history_list.tool.ToolFragment
import com.mellavel.id.util.dao.SpecificationDatabase
import com.mellavel.id.util.dao.ToolRecordDatabase
import com.welsalia.base.util.RouteBuilder
import com.welsalia.base.util.listView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home page: the background colour and the ID-photo sizes (a size takes a picked photo through the edit
 * preview to the save page), the tools and their history.
 */
class HomePageFragment : Fragment() {
    /**
     * A tool's index in this list is the tool_type passed to the tool page and stored in its
     * records.
     */
    private val tools = listOf("换底色", "抠图")
    /**
     * The default matches the blue swatch. A changed colour lives only in this fragment.
     */
    private var colour = "#438EDB"
    /**
     * pick sets this before the picker launches, and the result callback reads it. Each new pick
     * replaces it.
     */
    private var picked: ((File) -> Unit)? = null
    /**
     * This is built when a size's photo arrives, and started only from the preview result.
     */
    private var savePage: RouteBuilder? = null

    /** The picked image is copied into the cache dir; nothing picked does nothing. */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // The copy is named from the current time in milliseconds, as <ms>.jpg in the cache
        // directory.
        val copy = File(requireContext().cacheDir, "${Date().time}.jpg")
        // The !! throws if the resolver gives no stream. Both streams close through use, even when
        // the copy fails.
        requireContext().contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        picked?.invoke(copy)
    }

    /** RESULT_OK: the beauty engine is ready, so the photo goes on to the save page. */
    private val editPreview = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a cancelled preview, leaves the save page unstarted.
        if (it.resultCode == Activity.RESULT_OK) savePage?.startFragment(SavePhotoFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onResume() {
        super.onResume()
        // Redrawing on every resume shows records and sizes that were added while another page was
        // in front.
        show()
    }

    private fun pick(then: (File) -> Unit) {
        picked = then
        pickImage.launch("image/*")
    }

    private fun photograph(specification: String, copy: File) {
        // The save-page arguments are gathered now, while the file, size name and current colour
        // are at hand. The route is started later, from the result callback.
        savePage = RouteBuilder(requireContext()).put("img_data", Uri.fromFile(copy)).put("specification_name", specification)
            .put("background_color", colour).put("master_file_name", copy.name).put("timestamp", Date().time)
        // The preview gets only the copy's path. The save arguments wait in savePage.
        editPreview.launch(RouteBuilder(requireContext()).put("img_path", copy.path).intent(EditPreviewFragment::class.java))
    }

    private fun show() {
        val context = requireContext()
        val colours = listOf("白底" to "#FFFFFF", "蓝底" to "#438EDB", "红底" to "#FF0000").map { (name, value) ->
            TextView(context).apply {
                // The tick marks the current colour. Clicking a swatch stores its value and
                // redraws the whole page.
                text = if (value == colour) "$name ✓" else name
                gravity = Gravity.CENTER
                setPadding(0, 36, 0, 36)
                setBackgroundColor(Color.parseColor(value))
                // Dark text goes on the white swatch and white text on the others, so each label
                // stays readable.
                setTextColor(if (value == "#FFFFFF") Color.parseColor("#212121") else Color.WHITE)
                setOnClickListener { colour = value; show() }
            }
        }
        // Each label joins the name and the two pixel fields, so a 100 by 200 size reads "name
        // 100×200". Clicking it picks a photo and passes the size name on.
        val sizes = SpecificationDatabase.getInstance(context).specificationDao().getAll().map { spec ->
            "${spec.name} ${spec.pixel1}×${spec.pixel2}" to { _: View -> pick { photograph(spec.name, it) } }
        }
        // mapIndexed gives the first tool type 0 and the second type 1.
        val toolEntries = tools.mapIndexed { type, name ->
            name to { _: View -> pick { RouteBuilder(context).put("img_path", it.path).put("tool_type", type).startFragment(ToolFragment::class.java) } }
        }
        // One formatter is made per redraw and shared by every history label.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // Type 0 labels a record with the first tool's name, and any other type with the second.
        // The record's timestamp is also its primary key and is passed as record_id.
        val history = ToolRecordDatabase.getInstance(context).toolRecordDao().getAll().map { record ->
            "${tools[if (record.toolType == 0) 0 else 1]}记录 ${format.format(Date(record.timestamp))}" to { _: View ->
                RouteBuilder(context).put("record_id", record.timestamp).put("img_path", record.path)
                    .put("background_color", record.color).put("tool_type", record.toolType).startFragment(ToolFragment::class.java)
            }
        }
        (requireView() as FrameLayout).apply {
            // Clearing first stops each redraw from stacking another copy of the page.
            removeAllViews()
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(LinearLayout(context).apply { colours.forEach { addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) } })
                // Sizes, tools and history share one list, in that order.
                addView(listView(context, sizes + toolEntries + history, ""))
            })
        }
    }
}
