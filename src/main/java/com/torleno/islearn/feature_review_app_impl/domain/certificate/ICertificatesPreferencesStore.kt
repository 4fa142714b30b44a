package com.torleno.islearn.feature_review_app_impl.domain.certificate

/**
 * The certificates the user viewed in this run of the app.
 */
interface ICertificatesPreferencesStore {
    val count: Int

    fun add(preferences: CertificatePreferences)

    fun clear()
}
