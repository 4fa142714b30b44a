/*
 * Contract for logging full events, bare event names and throwables.
 */
package com.torleno.islearn.core_analytics

interface IAnalyticsLogger {
    fun log(event: AnalyticsEvent)
    fun log(eventName: String)
    fun log(throwable: Throwable)
}
