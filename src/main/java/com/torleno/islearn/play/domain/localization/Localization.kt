package com.torleno.islearn.play.domain.localization

/**
 * The language a player's content shows its texts in, and the one it falls back to.
 */
data class Localization(val locale: String, val fallbackLocale: String)

interface ILocalizationProvider {
    fun getLocalization(): Localization
}
