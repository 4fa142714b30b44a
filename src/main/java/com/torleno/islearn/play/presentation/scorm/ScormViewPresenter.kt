/*
 * Backs the SCORM use case's presenter with the view model, with error handling coming from
 * ErrorPresenter.
 */
package com.torleno.islearn.play.presentation.scorm

import com.torleno.islearn.corecontentui.ui.legacy.ErrorPresenter
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IScormViewPresenter

/**
 * Forwards each call to the view model and keeps no state of its own.
 */
internal class ScormViewPresenter(override val viewModel: IScormViewModel) : ErrorPresenter(viewModel), IScormViewPresenter {
    /**
     * Reads always ask the view model, and a null write is dropped, so the user can't be cleared
     * through this property.
     */
    override var user: LearnUser?
        get() = viewModel.getUser()
        set(value) {
            value?.let(viewModel::setUser)
        }

    override fun show(uriString: String) {
        viewModel.show(uriString)
    }

    override fun setContentLinkQuery(linkQuery: String) {
        viewModel.setContentLinkQuery(linkQuery)
    }
}
