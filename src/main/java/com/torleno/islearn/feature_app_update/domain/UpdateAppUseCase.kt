package com.torleno.islearn.feature_app_update.domain

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.platform_services_common.inAppUpdate.AppUpdateState
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Starts the update the user accepted; the offered version is then not offered again.
 */
class UpdateAppUseCase @Inject constructor(
    private val appUpdateHandler: IAppUpdateHandler,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val appUpdateStorage: IAppUpdateStorage,
) {
    /**
     * The states of the started update, or null offline, when it cannot start.
     */
    suspend operator fun invoke(): Flow<AppUpdateState>? {
        if (networkStateProvider.isOffline) return null
        withContext(coroutineContextProvider.io) {
            appUpdateStorage.setLastViewedUpdateVersion(appUpdateHandler.getNewVersionCode())
            appUpdateStorage.setLastNoticeDate()
        }
        return appUpdateHandler.startUpdate()
    }
}
