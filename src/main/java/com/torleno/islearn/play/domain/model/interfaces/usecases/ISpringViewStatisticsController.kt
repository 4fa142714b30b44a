package com.torleno.islearn.play.domain.model.interfaces.usecases

/**
 * The statistics of one view of web content: its view key, last state and statistics records.
 */
interface ISpringViewStatisticsController {
    fun prepare()

    /**
     * False once the content was opened elsewhere since (the portal's view key changed).
     */
    fun isStateActual(): Boolean
    fun updateLastState(lastState: String)
    fun updateStatistics(statistics: String?, breakViewChain: Boolean)
    fun updateStatistics(statistics: String?)
    fun createStatistics(statistics: String?)
    fun syncStatistics(clearCache: Boolean = true)
}
