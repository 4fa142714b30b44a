/*
 * Supplies ContentTypeNamingVersion by reading accountRepository.options on every invoke, the same
 * lookup that the other naming version initializer does.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

internal object ApplicationDICompanionInit75 : Function0<ContentTypeNamingVersion> {
  override fun invoke(): ContentTypeNamingVersion = run {
            ApplicationDICompanion.accountRepository.options.contentTypeNamingVersion
    }
}
