/*
 * Single suspend callback that callers run from a coroutine.
 */
package callbacks

/**
 * 可在协程中调用的挂起任务回调
 */
interface SuspendTask {
    suspend fun run()
}
