package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * View model base: a coroutine scope that ends with the view model; [execute] runs on IO, [launch] on main.
 */
open class BaseViewModel(val application: Application) : ViewModel(), CoroutineScope by MainScope() {

    fun getApp(): Application = application

    fun getContext(): Context = application

    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(this, Dispatchers.IO, block)

    fun <T> launch(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(this, Dispatchers.Main, block)

    override fun onCleared() {
        cancel()
    }
}
