/*
 * The steps of a longread view: setup, statistics, last state, server sync.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

interface ILongreadViewUseCase {
    fun initView()
    fun updateStatistics(value: String?)
    fun saveLastState(lastState: String)
    fun updateServerStatistics()
}
