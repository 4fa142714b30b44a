package com.torleno.islearn.corecontent.domain.progress

/**
 * Sends the views recorded while offline; with clearCache the sent ones are deleted.
 */
interface IOfflineStatisticsSender {
    fun sendStatistics(clearCache: Boolean = true)
}
