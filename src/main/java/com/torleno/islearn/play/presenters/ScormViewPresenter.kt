/*
 * Presenter for SCORM playback. It forwards the URI to show, the account data and the content link
 * query straight to its view model, and the same view model also backs the inherited
 * ErrorPresenter.
 */
package com.torleno.islearn.play.presenters

import com.torleno.islearn.corecontentui.ui.legacy.ErrorPresenter
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IScormViewPresenter
import com.torleno.islearn.play.presenters.interfaces.IScormViewModel

class ScormViewPresenter(override val viewModel: IScormViewModel) : ErrorPresenter(viewModel), IScormViewPresenter {

    override fun show(uriString: String) {
        viewModel.show(uriString)
    }

    override fun setAccountData(data: LearnAccountData) {
        viewModel.setAccountData(data)
    }

    override fun setContentLinkQuery(linkQuery: String) {
        viewModel.setContentLinkQuery(linkQuery)
    }

}
