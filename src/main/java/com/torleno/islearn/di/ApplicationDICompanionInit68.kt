/*
 * Supplies Features taken from the shared accountRepository's features property each time invoke
 * is called.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.features.Features

internal object ApplicationDICompanionInit68 : Function0<Features> {
    override fun invoke(): Features = run { ApplicationDICompanion.accountRepository.features }
}
