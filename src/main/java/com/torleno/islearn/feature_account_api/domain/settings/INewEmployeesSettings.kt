/*
 * Read-write new-employees switch and its NewEmployeesSettings.FormStatus, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

import com.torleno.islearn.feature_account_api.domain.account.NewEmployeesSettings

interface INewEmployeesSettings {
    var isEnabled: Boolean
    var formStatus: NewEmployeesSettings.FormStatus
    fun reset()
}
