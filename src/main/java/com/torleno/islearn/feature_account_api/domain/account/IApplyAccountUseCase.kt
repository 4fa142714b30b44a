/*
 * Applies the given account data as a suspending use case, called like a function.
 */
package com.torleno.islearn.feature_account_api.domain.account

interface IApplyAccountUseCase {
    suspend operator fun invoke(accountData: LearnAccountData)
}
