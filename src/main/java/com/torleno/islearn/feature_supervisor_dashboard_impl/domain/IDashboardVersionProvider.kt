/*
 * Supplies one dashboard version, picked from a two-value enum.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain

interface IDashboardVersionProvider {

    val version: DashboardVersion

    enum class DashboardVersion {
        V2, V1
    }

}
