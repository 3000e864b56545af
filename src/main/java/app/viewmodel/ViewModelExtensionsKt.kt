package app.viewmodel

import app.viewmodel.extras.ExtrasHolder
import app.viewmodel.extras.extras

/**
 * 给当前 ExtrasHolder 置isViewModel = true ，用来标记 具体ExtrasHolder的用途 是否是ViewModel
 */
fun ExtrasHolder<*>.setIsViewModel() {
    // Calling this again only rewrites the same key with true.
    this.extras.map["isViewModel"] = true
}
