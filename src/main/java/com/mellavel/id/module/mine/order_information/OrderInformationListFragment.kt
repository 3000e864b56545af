/*
 * Lists every order from the order table, each labelled with its time and whether it is paid. A
 * row opens WorkPreviewFragment with the order's timestamp, the key the order shares with its
 * photo record.
 */
package com.mellavel.id.module.mine.order_information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mellavel.id.module.mine.order_information.work_preview.WorkPreviewFragment
import com.mellavel.id.util.dao.IndentDatabase
import com.welsalia.base.util.RouteBuilder
import com.welsalia.base.util.listView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The orders, newest first; each opens its work preview.
 */
class OrderInformationListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        // The list is built once when the view is created, so a payment made elsewhere shows only
        // after the page is created again.
        val rows = IndentDatabase.getInstance(context).indentDao().getAll().map { indent ->
            "订单 ${format.format(Date(indent.timestamp))}  ${if (indent.indentStatus) "已支付" else "待支付"}" to { _: View ->
                RouteBuilder(context).put("timestamp", indent.timestamp).startFragment(WorkPreviewFragment::class.java)
            }
        }
        return listView(context, rows, "暂无订单")
    }
}
