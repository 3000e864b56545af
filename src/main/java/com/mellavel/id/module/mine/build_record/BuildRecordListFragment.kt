/*
 * Lists the photo records returned by findDisplayed, in a list with an empty-state text. Each row
 * is labelled with its specification name, or 证件照 when there is none, and its time. A row opens
 * SavePhotoFragment with the photo's file Uri, colour and timestamp. Because that timestamp
 * already has a record, the page only shows the photo and does not save it again.
 */
package com.mellavel.id.module.mine.build_record

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.welsalia.base.util.RouteBuilder
import com.welsalia.base.util.listView
import image.BitmapFileSaver
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The photos made and still shown, newest first; each opens its save-photo page.
 */
class BuildRecordListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        // The records are read synchronously while the view is created.
        val rows = PictorialRecordDatabase.getInstance(context).pictorialRecordDao().findDisplayed().map { record ->
            "${record.specificationName ?: "证件照"}  ${format.format(Date(record.timestamp))}" to { _: View ->
                RouteBuilder(context)
                    .put("img_data", Uri.fromFile(File(BitmapFileSaver.picturesDir(context), record.file)))
                    .put("background_color", record.backgroundColor)
                    .put("timestamp", record.timestamp)
                    .startFragment(SavePhotoFragment::class.java)
            }
        }
        return listView(context, rows, "暂无制作记录")
    }
}
