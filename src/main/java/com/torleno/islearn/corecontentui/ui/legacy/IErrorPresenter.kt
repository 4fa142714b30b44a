/*
 * Contract for any object that takes a domain error and shows it.
 */
package com.torleno.islearn.corecontentui.ui.legacy

import com.torleno.islearn.coredomain.model.consts.DomainError

interface IErrorPresenter {
    fun showError(error: DomainError)
}
