/*
 * Runs password recovery as a suspending call that takes no arguments.
 */
package com.torleno.islearn.feature_account_impl.domain.login

interface IRecoverPasswordUseCase {

    suspend operator fun invoke()
}
