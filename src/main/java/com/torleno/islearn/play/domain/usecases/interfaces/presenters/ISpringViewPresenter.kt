/*
 * What a web content view shows or does: the content and its last state, a URL query, errors, a
 * keep-screen period, Tin Can answers back, restart, and leaving, flagged when the content is
 * locked.
 */
package com.torleno.islearn.play.domain.usecases.interfaces.presenters

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.play.domain.tincan.TincanResponse

interface ISpringViewPresenter {
    fun show(uriString: String)
    fun showError(error: DomainError)
    fun setLastState(lastState: String)
    fun setContentUrlQuery(query: String)
    fun setKeepScreen(period: Long)
    fun addStatisticView()
    fun exitFromActivity(contentLocked: Boolean)
    fun sendTincanResponse(response: TincanResponse)
    fun restart()
}
