/*
 * Updates the supported API versions from one string of available versions.
 */
package com.torleno.islearn.feature_account_impl.domain.login.init

interface IUpdateSupportedMAPIVersionsUseCase {

    operator fun invoke(availableVersions: String)
}
