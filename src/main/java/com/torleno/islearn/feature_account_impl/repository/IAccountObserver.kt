package com.torleno.islearn.feature_account_impl.repository

/**
 * Told when a user has been saved and before the signed-in user is removed.
 */
interface IAccountObserver {
    fun onAfterAccountSet()

    @Throws(InterruptedException::class)
    fun onBeforeAccountDelete()
}
