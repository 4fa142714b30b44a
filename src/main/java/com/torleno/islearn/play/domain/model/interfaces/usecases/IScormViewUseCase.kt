/*
 * The steps of a Scorm view: setup, statistics updates, exit.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

interface IScormViewUseCase {
    fun initView()
    fun updateStatView(value: String?)
    fun onExit()
}
