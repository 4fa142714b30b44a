/*
 * The steps of a web content view: setup, observing on and off, statistics, new state, sync, exit,
 * and Tin Can requests sent by id.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

import com.torleno.islearn.play.domain.tincan.TincanRequest

interface ISpringViewUseCase {
    fun initView()
    fun startObserving()
    fun stopObserving()
    fun updateStatView(value: String?, breakViewChain: Boolean)
    fun requestNewState(lastState: String)
    fun syncStatistic()
    fun onExit()
    fun sendTincanRequest(requestId: String, request: TincanRequest)
}
