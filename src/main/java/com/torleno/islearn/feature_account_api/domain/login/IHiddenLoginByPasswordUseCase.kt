package com.torleno.islearn.feature_account_api.domain.login

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * Signs in at [accountUrl] with a login and password, without the login screen; null when signed
 * in, else the error.
 */
interface IHiddenLoginByPasswordUseCase {
    suspend operator fun invoke(accountUrl: String, login: String, password: String): DomainError?
}
