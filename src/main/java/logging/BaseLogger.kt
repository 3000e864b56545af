/*
 * Base logger filtering by a threshold level; subclasses implement printLog, which only gets
 * messages at or above it.
 */
package logging

import org.koin.core.logger.Level

abstract class BaseLogger(val level: Level) {

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun log(level: Level, msg: String) {
        if (this.level <= level) {
            printLog(level, msg)
        }
    }

    fun isEnabled(lvl: Level): Boolean = level <= lvl

    abstract fun printLog(level: Level, msg: String)
}
