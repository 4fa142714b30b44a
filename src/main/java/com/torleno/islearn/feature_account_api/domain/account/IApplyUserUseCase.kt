/*
 * Suspending use case, called like a function, that applies the given user.
 */
package com.torleno.islearn.feature_account_api.domain.account

interface IApplyUserUseCase {
    suspend operator fun invoke(user: LearnUser)
}
