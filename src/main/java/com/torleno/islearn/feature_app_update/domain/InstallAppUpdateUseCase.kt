package com.torleno.islearn.feature_app_update.domain

import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler

/**
 * At the app's start: an update downloaded earlier is installed.
 */
class InstallAppUpdateUseCase(
    private val appUpdateHandler: IAppUpdateHandler,
) {
    suspend operator fun invoke() {
        appUpdateHandler.installUpdate()
    }
}
