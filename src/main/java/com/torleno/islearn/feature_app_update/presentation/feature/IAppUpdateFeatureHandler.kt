package com.torleno.islearn.feature_app_update.presentation.feature

/**
 * What the user answers on the update sheet.
 */
interface IAppUpdateFeatureHandler {
    fun update()

    fun deny()
}
