/*
 * The logcat tag that LogHelper writes under.
 */
package log

object LogTag {
    const val TAG = "IdPhoto"
}
