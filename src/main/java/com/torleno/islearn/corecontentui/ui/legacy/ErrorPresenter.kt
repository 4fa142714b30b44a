/*
 * Forwards each domain error it receives straight to the view model it was built with.
 */
package com.torleno.islearn.corecontentui.ui.legacy

import com.torleno.islearn.coredomain.model.consts.DomainError

open class ErrorPresenter(open val viewModel: IErrorViewModel) : IErrorPresenter {
    override fun showError(error: DomainError) {
        viewModel.showError(error)
    }
}
