/*
 * Decides from the server's supported MAPI versions string whether homework attempts are saved in
 * an out box, and passes that flag to local homework storage.
 */
package com.torleno.islearn.proxy

import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_impl.domain.login.init.IUpdateSupportedMAPIVersionsUseCase

class UpdateSupportedVersionsUseCase(
    private val homeworkStorage: ILocalHomeworkStorage
) : IUpdateSupportedMAPIVersionsUseCase {

    override operator fun invoke(availableVersions: String) {
        // The flag comes only from MAPIVersion.V_3_0.containsIn applied to the raw string.
        val saveAttemptsInOutBox = MAPIVersion.V_3_0.containsIn(availableVersions)
        homeworkStorage.updateAttemptsSavingBehavior(saveAttemptsInOutBox)
    }
}
