package com.torleno.islearn.feature_account_api.domain.account

/**
 * Gives the signed-in user.
 */
interface IUserProvider {
    val user: LearnUser
}
