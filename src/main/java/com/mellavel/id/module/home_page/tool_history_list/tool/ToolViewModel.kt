package com.mellavel.id.module.home_page.tool_history_list.tool

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mellavel.id.module.base.MYBaseViewModel
import com.mellavel.id.util.dao.ToolRecordDatabase

/**
 * A tool page's state: its type ("tool_type"), the record it was opened on ("record_id", 0 for none) and the colour.
 */
class ToolViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    var database: ToolRecordDatabase? = null
    val toolType = bundle.getInt("tool_type")
    val recordId = bundle.getLong("record_id")
    val backgroundColor = MutableLiveData(bundle.getString("background_color") ?: "#FFFFFF")
}
