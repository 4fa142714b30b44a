/*
 * Prepares the given server URL and reports how login should continue.
 */
package com.torleno.islearn.feature_account_impl.domain.login.init

interface IInitializeUrlUseCase {

    suspend operator fun invoke(url: String): InitializeUrlResult
}
