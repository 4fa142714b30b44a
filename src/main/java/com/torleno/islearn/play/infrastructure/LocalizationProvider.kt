/*
 * Reads the current and fallback locale codes from string resources, so both follow the resource
 * configuration. The current one comes from the shared resources module and the fallback from this
 * module's own resources.
 */
package com.torleno.islearn.play.infrastructure

import android.content.res.Resources
import com.torleno.islearn.play.domain.localization.ILocalizationProvider
import com.torleno.islearn.play.domain.localization.Localization

internal class LocalizationProvider(private val resources: Resources) : ILocalizationProvider {
    override fun getLocalization() = Localization(
        locale = resources.getString(com.torleno.islearn.coreres.R.string.current_locale),
        fallbackLocale = resources.getString(com.torleno.islearn.play.R.string.fallback_locale)
    )
}
