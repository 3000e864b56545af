package com.welsalia.asm.logger

import log.LogHelper

/**
 * Method entry (0) and exit (1) log that the maker's build inserts into its classes.
 */
object AsmLogger {
    fun asmInsertMethodLog(className: String, methodName: String, phase: Int) {
        LogHelper.log("${if (phase == 0) "enter" else "exit"} $className.$methodName")
    }
}
