package com.welsalia.common.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * The entrance view of the search demo, shown over a page until it is removed.
 */
class SearchDemoEntranceView(context: Context) : FrameLayout(context)
