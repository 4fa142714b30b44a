/*
 * Builds a LocalHomeworkStorage from the application context, the shared boxStore and the content
 * files storage, plus a value that controls comment visibility.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.homework.LocalHomeworkStorage
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports

internal object LocalHomeworkStorageFactory : () -> LocalHomeworkStorage {

    override fun invoke(): LocalHomeworkStorage {
        val context = ApplicationDICompanion.applicationContext
        val boxStore = ApplicationDICompanion.boxStore
        val contentFilesStorage = ApplicationDICompanion.contentFilesStorage
        // Evaluated when the storage is built, from whether the account repository reports support
        // for MAPIVersion.V_3_1.
        val isCommentVisible = ApplicationDICompanion.accountRepository.isAccountSupports(MAPIVersion.V_3_1)

        return LocalHomeworkStorage(context, boxStore, contentFilesStorage, isCommentVisible)
    }
}
