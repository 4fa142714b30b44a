/*
 * Implements the start-error callback as a function object. When called with a StartError, it
 * opens the account URL initialization screen through the application navigator and passes the
 * error along.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.ui.login.urlInit.StartError

internal object AccessTokenErrorHandler : (StartError) -> Unit {

    override fun invoke(error: StartError) {

        ApplicationDICompanion.navigator.openAccountUrlInitialization(
            error = error
        )
    }
}
