/*
 * Returns whatever account repository ApplicationDICompanion currently holds, creating nothing
 * itself.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.repository.AccountRepository

object AccountRepositoryProvider : () -> AccountRepository {
  override fun invoke(): AccountRepository {
    return ApplicationDICompanion.accountRepository
  }
}
