/*
 * Relays show and hide wait-please calls unchanged to the presenter given at construction.
 */
package com.torleno.islearn.corecontentui.ui.legacy

class WaitPleaseUseCase(private val presenter: IWaitPleasePresenter) : IWaitPleaseUseCase {
    override fun showWaitPlease() {
        presenter.showWaitPlease()
    }

    override fun hideWaitPlease() {
        presenter.hideWaitPlease()
    }
}
