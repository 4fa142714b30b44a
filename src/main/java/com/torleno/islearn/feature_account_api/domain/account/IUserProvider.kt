package com.torleno.islearn.feature_account_api.domain.account

import kotlinx.coroutines.flow.Flow

/**
 * Gives the signed-in user.
 */
interface IUserProvider {
    val user: LearnUser
    val userFlow: Flow<LearnUser>
}
