/*
 * Forwards breadcrumb messages to the logger given to init; until init is called, they are
 * dropped.
 */
package com.torleno.islearn.feature_analytics_api

object BreadCrumb {
    private var mLog: (String) -> Unit = { }

    fun init(logger: (String) -> Unit) {
        mLog = logger
    }

    operator fun invoke(message: String) {
        mLog(message)
    }
}
