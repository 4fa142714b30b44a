/*
 * Dagger assisted factory that builds LoginBySSOViewModel with an account URL supplied at runtime.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ILoginBySSOViewModelFactory {
  fun get(accountUrl: String): LoginBySSOViewModel
}
