/*
 * Persists whether the resources base feature is enabled as a boolean preference under a fixed
 * key. The value defaults to false, and reads and writes go through DelegatesExt.preference.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import android.content.Context

import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.feature_resources_base_api.IResourcesBaseSettings

/**
 * Settings of the resources base feature, stored in preferences
 */
class ResourcesBaseSettings(
    context: Context,
) : IResourcesBaseSettings {

    companion object {
        private const val KEY_IS_ENABLED = "RESOURCES_BASE_ENABLED"
    }

    override var isEnabled: Boolean by DelegatesExt.preference(context, KEY_IS_ENABLED, false)
}
