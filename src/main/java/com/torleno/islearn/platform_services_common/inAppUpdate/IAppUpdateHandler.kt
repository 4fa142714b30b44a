package com.torleno.islearn.platform_services_common.inAppUpdate

import kotlinx.coroutines.flow.Flow

/**
 * The platform's store update of the app: what it offers, a flexible update started in the
 * background, and its installation once downloaded.
 */
interface IAppUpdateHandler {
    suspend fun isUpdateAvailable(): Boolean

    suspend fun getNewVersionCode(): Int

    /**
     * Starts the update of the available version; the flow gives its states until it is downloaded
     * or cancelled.
     */
    fun startUpdate(): Flow<AppUpdateState>

    /**
     * Installs a downloaded update; false when none waits.
     */
    suspend fun installUpdate(): Boolean
}
