package com.torleno.islearn.feature_password_reset_api

import com.torleno.islearn.coredomain.model.consts.DomainError

interface IResetPasswordUseCase {
    /**
     * Sets [password] through the reset link of [data] and signs in with it; null when signed in,
     * else the error.
     */
    suspend operator fun invoke(data: ResetPasswordData, password: String): DomainError?
}
