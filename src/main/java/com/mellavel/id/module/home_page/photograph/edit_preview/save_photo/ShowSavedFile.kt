/*
 * Writes what belongs to a newly saved frame under the page's timestamp and then shows it through
 * showRecord. showRecord only fills the view model's LiveData, which SavePhotoFragment observes.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import com.mellavel.id.util.dao.Indent
import com.mellavel.id.util.dao.PictorialRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records the saved frame (its PictorialRecord and an unpaid order, both under the page's timestamp) and shows it.
 */
fun showSavedFile(fragment: SavePhotoFragment, size: Long, time: Long, fileName: String) {
    val viewModel = fragment.viewModel
    // With no specification name, or no match for it, both pixel sizes are stored as 0.
    val specification = viewModel.specificationName?.let { viewModel.specificationDatabase?.specificationDao()?.findByName(it) }
    viewModel.pictorialRecordDatabase?.pictorialRecordDao()?.insert(PictorialRecord().apply {
        timestamp = viewModel.timestamp
        file = fileName
        this.size = size
        pixel1 = specification?.pixel1 ?: 0
        pixel2 = specification?.pixel2 ?: 0
        specificationName = viewModel.specificationName
        backgroundColor = viewModel.backgroundColor
        displayStatus = true
    })
    val indentDao = viewModel.indentDatabase?.indentDao()
    // An order that already exists under this timestamp is kept as it is, so saving again adds no
    // second order and does not reset a paid one.
    if (indentDao != null && indentDao.findByTimestamp(viewModel.timestamp) == null) {
        indentDao.insert(Indent().apply { timestamp = viewModel.timestamp })
    }
    // The status shows the save time passed in, while the record itself is keyed by the page's
    // timestamp.
    showRecord(fragment, viewModel.specificationName, time, size)
}

/** Shows a saved record: its title, when it was saved and its size. */
fun showRecord(fragment: SavePhotoFragment, title: String?, time: Long, size: Long) {
    // A record with no specification name gets an empty title.
    fragment.viewModel.titleLiveData.value = title ?: ""
    fragment.viewModel.statusLiveData.value = "已保存 " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
    fragment.viewModel.sizeLiveData.value = size
}
