/*
 * Reads and writes Long values in the preferences from SharedPrefsHelper; put uses apply, so the
 * write finishes in the background and its failure isn't reported.
 */
package util

import android.content.Context
import app.prefs.SharedPrefsHelper

object SharedPrefs {
    private fun sp(context: Context) = SharedPrefsHelper.getSp(context)

    fun get(context: Context, key: String, default: Long): Long = sp(context).getLong(key, default)

    fun put(context: Context, key: String, value: Long) {
        sp(context).edit().putLong(key, value).apply()
    }
}
