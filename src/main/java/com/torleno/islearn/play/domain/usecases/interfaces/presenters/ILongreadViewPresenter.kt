/*
 * What a longread view shows: content at an address with its last state, errors, a lock message,
 * restart.
 */
package com.torleno.islearn.play.domain.usecases.interfaces.presenters

import com.torleno.islearn.coredomain.model.consts.DomainError

interface ILongreadViewPresenter {
    fun showError(error: DomainError)
    fun show(uriString: String, lastState: String)
    fun showContentLockedMessage()
    fun addStatisticView()
    fun restart()
}
