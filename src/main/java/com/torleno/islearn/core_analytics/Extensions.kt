/*
 * Lets callers log a named event and fill its Bundle inline.
 */
package com.torleno.islearn.core_analytics

import android.os.Bundle

fun IAnalyticsLogger.log(name: String, dataBuilder: Bundle.() -> Unit = {}) {
    log(AnalyticsEvent.withName(name, dataBuilder))
}
