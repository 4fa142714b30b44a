/*
 * Keeps an in-memory set of viewed CertificatePreferences and exposes its size as count; nothing
 * is persisted, so the set lasts only as long as this FeatureScope instance.
 */
package com.torleno.islearn.feature_review_app_impl.data

import com.torleno.islearn.feature_review_app_impl.domain.certificate.CertificatePreferences
import com.torleno.islearn.feature_review_app_impl.domain.certificate.ICertificatesPreferencesStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class CertificatePreferenceStore @Inject constructor() :
    ICertificatesPreferencesStore {

    /**
     * Adding an entry equal to one already in the set leaves count unchanged.
     */
    private val mViewedCertificates = mutableSetOf<CertificatePreferences>()

    override val count: Int
        get() = mViewedCertificates.size

    override fun add(preferences: CertificatePreferences) {
        mViewedCertificates.add(preferences)
    }

    override fun clear() {
        mViewedCertificates.clear()
    }
}
