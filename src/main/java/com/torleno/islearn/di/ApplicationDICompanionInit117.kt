/*
 * Exposes the shared account repository as an account info provider, read on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal val accountInfoProvider117: () -> IAccountInfoProvider = { ApplicationDICompanion.accountRepository }
