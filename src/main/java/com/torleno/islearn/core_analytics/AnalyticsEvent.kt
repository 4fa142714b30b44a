/*
 * An analytics event is a name plus an optional Bundle of parameters, with factories that build
 * the Bundle from a builder lambda or from an exception.
 */
package com.torleno.islearn.core_analytics

import android.os.Bundle

class AnalyticsEvent(
    val name: String,
    val data: Bundle? = null
) {
    companion object {
        const val MAX_EVENT_TYPE_SIZE = 40L
        const val MIN_EVENT_TYPE_SIZE = 1L

        fun withName(name:String, dataBuilder: Bundle.() -> Unit):AnalyticsEvent {
            val bundle = Bundle().apply(dataBuilder)
            return AnalyticsEvent(name, bundle)
        }

        fun from(ex: Exception) = AnalyticsEvent(
            "unexpected_exception",
            Bundle().apply {
                // Throwable.toString gives the class name followed by the message, if there is
                // one.
                putString("exception_type", ex.toString())
            }
        )
    }
}
