/*
 * Supplies ContentTypeNamingVersion read from the account repository's options on every invoke, so
 * it returns whatever value the options hold at call time.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

internal object ApplicationDICompanionInit7 : Function0<ContentTypeNamingVersion> {
    override fun invoke(): ContentTypeNamingVersion = run {
        ApplicationDICompanion.accountRepository.options.contentTypeNamingVersion
    }
}
