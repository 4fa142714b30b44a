/*
 * Receiver of the domain errors that ErrorPresenter passes on; marked deprecated in favour of
 * composition.
 */
package com.torleno.islearn.corecontentui.ui.legacy

import com.torleno.islearn.coredomain.model.consts.DomainError

@Deprecated("Используйте композицию вместо наследования")
interface IErrorViewModel {
    fun showError(error: DomainError)
}
