package com.torleno.islearn.feature_app_update.domain

import javax.inject.Inject

/**
 * The user put the update off: it is offered again after the notice interval.
 */
class DenyAppUpdateUseCase @Inject constructor(
    private val appUpdateStorage: IAppUpdateStorage,
) {
    suspend operator fun invoke() = appUpdateStorage.setLastNoticeDate()
}
