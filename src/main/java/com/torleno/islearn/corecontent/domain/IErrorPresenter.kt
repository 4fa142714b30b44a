/*
 * A single-method contract for handing off a DomainError for display.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.coredomain.model.consts.DomainError

interface IErrorPresenter {
    fun showError(error: DomainError)
}
