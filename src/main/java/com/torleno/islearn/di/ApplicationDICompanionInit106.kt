/*
 * Exposes the shared account repository, read from the companion on every call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository

internal val accountRepository: () -> IAccountRepository = { ApplicationDICompanion.accountRepository }
