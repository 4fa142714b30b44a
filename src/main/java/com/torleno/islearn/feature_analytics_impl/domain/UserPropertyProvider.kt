/*
 * Supplies the fixed device properties, always with os set to "android".
 */
package com.torleno.islearn.feature_analytics_impl.domain

import javax.inject.Inject

class UserPropertyProvider @Inject constructor() {
    fun provide() = CommonUserProperties(os = OS)

    private companion object {
        const val OS = "android"
    }
}
