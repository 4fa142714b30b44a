/*
 * Relays show and hide requests for the short wait dialog straight to the injected view model,
 * keeping no state of its own.
 */
package com.torleno.islearn.contentinfo.presenter

import com.torleno.islearn.corecontentui.ui.legacy.IWaitPleasePresenter

/**
 * Обеспечивает связь с view-моделью диалога ожидания
 */
class WaitPleasePresenter(private val viewModel: IWaitPleaseViewModel) : IWaitPleasePresenter {

    override fun showWaitPlease() {
        viewModel.showWaitPlease()
    }

    override fun hideWaitPlease() {
        viewModel.hideWaitPlease()
    }
}
