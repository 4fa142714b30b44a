package com.torleno.islearn.corefeature.interfaces

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * Logs the user out after an API error that ends the session.
 */
interface ILogoutOnApiErrorUseCase {
    fun invoke(error: DomainError)
}
