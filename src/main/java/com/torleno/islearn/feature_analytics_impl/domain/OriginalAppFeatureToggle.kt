/*
 * Tells whether the running app is the release or debug build of the main package. It compares the
 * context's package name against two fixed names.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import android.content.Context
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class OriginalAppFeatureToggle @Inject constructor(
    context: Context
) : IOriginalAppFeatureToggle {

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Computed once when the instance is created; any other package name gives false for the life
     * of this instance.
     */
    private val enabled: Boolean = ORIGINAL_APP_PACKAGES.contains(context.packageName)

    private companion object {

        const val RELEASE_PACKAGE_NAME = "com.torleno.islearn"
        const val DEBUG_PACKAGE_NAME = "com.torleno.islearn.debug"
        val ORIGINAL_APP_PACKAGES: List<String> = listOf(RELEASE_PACKAGE_NAME, DEBUG_PACKAGE_NAME)
    }
}
