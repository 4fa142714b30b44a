/*
 * Contract for calls that use a stored refresh token: one obtains new tokens, the other asks the
 * server to retire the old token.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

import com.torleno.islearn.feature_account_api.domain.account.LearnUser

interface ITokenAuthGateway {
    fun refreshToken(user: LearnUser, refreshToken: String): RefreshTokenResult
    fun confirmRefreshToken(user: LearnUser, obsoleteToken: String, actualToken: String): ConfirmRefreshTokenResult
}
