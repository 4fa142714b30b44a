/*
 * Bridges the account repository's observer interface to the application-level observer.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.repository.IAccountObserver

// Forwards account lifecycle events to the application-wide account observer.
internal class AccountRepositoryObserver : IAccountObserver {
    /**
     * Called after an account is stored; the call only passes through to the shared account
     * observer.
     */
    override fun onAfterAccountSet() {
        ApplicationDICompanion.accountObserver.onAfterAccountSet()
    }

    @Throws(InterruptedException::class)
    override fun onBeforeAccountDelete() {
        ApplicationDICompanion.accountObserver.onBeforeAccountDelete()
    }
}
