/*
 * Reports whether a review dialog was already shown; if so, PreferencesHandler never opens it.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

internal interface ILegacyReviewAppPreferencesStore {

    fun isAlreadyShown(): Boolean
}
