/*
 * Dispatchers.Main posts the launch rather than running it at once, so onSuccess and onError
 * chained right after construction on the main thread are set before the body runs. If the scope
 * is already cancelled, neither callback fires.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] on [context] inside [scope]; the result or the error reaches the callbacks on the main thread.
 */
class Coroutine<T>(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> T) {
    private var success: ((T) -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null

    init {
        // Main overrides the scope's dispatcher, so the callbacks run on the main thread while
        // block runs on context.
        scope.launch(Dispatchers.Main) {
            val result = try {
                withContext(context) { block() }
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than reported, so onError doesn't see a cleared
                // view model's job ending.
                throw e
            } catch (e: Throwable) {
                // With no error callback set, the exception goes nowhere and success is skipped.
                error?.invoke(e)
                return@launch
            }
            success?.invoke(result)
        }
    }

    fun onSuccess(callback: (T) -> Unit): Coroutine<T> = apply { success = callback }

    fun onError(callback: (Throwable) -> Unit): Coroutine<T> = apply { error = callback }
}
