package app.viewmodel

import app.viewmodel.extras.extras
import org.koin.core.definition.KoinDefinition

/**
 * 给当前 KoinDefinition 置isViewModel = true ，用来标记 具体KoinDefinition的用途 是否是ViewModel
 */
fun KoinDefinition<*>.setIsViewModel() {
    // Calling this again only rewrites the same key with true.
    this.extras.map["isViewModel"] = true
}
