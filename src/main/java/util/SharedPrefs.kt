package util

import android.content.Context

object SharedPrefs {
    private fun sp(context: Context) = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun get(context: Context, key: String, default: Long): Long = sp(context).getLong(key, default)

    fun put(context: Context, key: String, value: Long) {
        sp(context).edit().putLong(key, value).apply()
    }
}
