/*
 * Picks the supervisor dashboard version from the API versions listed for the current user. The
 * list is parsed again on every read of version, so the result follows any change to that user.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import javax.inject.Inject

/**
 * V2 (sorting, grouping) on portals that serve API version 3.6 or later, V1 on older ones.
 */
class DashboardVersionProvider @Inject constructor(
    private val userProvider: IUserProvider,
) : IDashboardVersionProvider {

    override val version: IDashboardVersionProvider.DashboardVersion
        get() {
            // The list is comma-separated. Each entry is trimmed, and entries that are not numbers
            // are dropped, so "3.5, x , 3.7" gives [3.5, 3.7].
            val versions = userProvider.user.supportedMAPIVersions.split(",").mapNotNull { it.trim().toDoubleOrNull() }
            // One entry at or above the threshold is enough: [3.5, 3.7] gives V2, while [3.5]
            // alone gives V1.
            return if (versions.any { it >= V2_API_VERSION }) {
                IDashboardVersionProvider.DashboardVersion.V2
            } else {
                IDashboardVersionProvider.DashboardVersion.V1
            }
        }

    private companion object {
        const val V2_API_VERSION = 3.6
    }
}
