/*
 * Presenter for spring content that keeps no state of its own. Every call goes unchanged to its
 * view model: playback state, exit with a lock flag, statistics, the keep-screen period, Tin Can
 * replies, setup data and restart. The same view model is handed to the ErrorPresenter base, so
 * call order is whatever the view model expects.
 */
package com.torleno.islearn.play.presenters

import com.torleno.islearn.corecontentui.ui.legacy.ErrorPresenter
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ISpringViewPresenter
import com.torleno.islearn.play.presenters.interfaces.ISpringViewModel

internal class SpringViewPresenter(override val viewModel: ISpringViewModel) : ErrorPresenter(viewModel), ISpringViewPresenter {
    override fun setLastState(value: String) {
        this.viewModel.setLastState(value)
    }

    override fun exitFromActivity(contentLocked: Boolean) {
        viewModel.exitFromActivity(contentLocked)
    }

    override fun addStatisticView(connector: String) {
        viewModel.addStatisticView(connector)
    }

    /**
     * The expression body returns whatever the view model returns for this period.
     */
    override fun setKeepScreen(period: Long) = viewModel.setKeepScreen(period)

    /**
     * The response may be null and is passed through as is.
     */
    override fun sendTincanResponse(requestId: String, response: String?) {
        viewModel.sendTincanResponse(requestId, response)
    }

    override fun show(uriString: String) {
        viewModel.show(uriString)
    }

    override fun setAccountData(data: LearnAccountData) {
        viewModel.setAccountData(data)
    }

    override fun setContentLinkQuery(linkQuery: String) {
        viewModel.setContentLinkQuery(linkQuery)
    }

    override fun restart() {
        viewModel.restart()
    }
}
