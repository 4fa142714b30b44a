package com.torleno.islearn.feature_new_employees_api

/**
 * Shows the new employee's profile form that a push asked for; [onShown] runs once it is shown.
 */
interface IProfileFormPushFeatureHandler {
    suspend fun show(onShown: () -> Unit)
}
