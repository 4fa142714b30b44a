/*
 * Contract for opening an attempt's file by path and reporting a DomainError.
 */
package com.torleno.islearn.contentinfo.presentation.homework

import com.torleno.islearn.coredomain.model.consts.DomainError

interface IAttemptPresenter {
    fun openFile(filepath: String)
    fun showError(error: DomainError)
}
