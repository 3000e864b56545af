/*
 * Builds rows in code. Each row is a padded TextView whose click runs its lambda, and the rows are
 * stacked vertically inside a white ScrollView.
 */
package com.welsalia.base.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import util.DpUtils

/**
 * A scrolling page of tappable rows, or [emptyText] when there are none.
 */
fun listView(context: Context, rows: List<Pair<String, (View) -> Unit>>, emptyText: String): View {
    val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    // 16dp converted to pixels and used on all four sides of every row.
    val padding = DpUtils.dp2px(context, 16)
    (rows.ifEmpty { listOf(emptyText to null) }).forEach { (text, onClick) ->
        list.addView(TextView(context).apply {
            this.text = text
            textSize = 15f
            setTextColor(Color.parseColor("#212121"))
            setPadding(padding, padding, padding, padding)
            // Only the placeholder row has a null handler, so with no rows the page shows just
            // emptyText and nothing is clickable.
            onClick?.let { click -> setOnClickListener(click) }
        })
    }
    return ScrollView(context).apply {
        setBackgroundColor(Color.WHITE)
        addView(list)
    }
}
