/*
 * Declares how the stored refresh token of a token-authorized account is exchanged for new tokens;
 * failures are reported through the two declared exception types.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

interface ITokenAuthApi {
    @Throws(DomainException::class, LearnAppException::class)
    fun refreshToken(
        accountData: LearnAccountData,
        authorization: LearnAccountAuthorization.TokenAuth,
    ): TokenAuthTokensJson
}
