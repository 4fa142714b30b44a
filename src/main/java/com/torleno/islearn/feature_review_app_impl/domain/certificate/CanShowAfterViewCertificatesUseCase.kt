/*
 * Decides whether the review prompt may follow certificate viewing. At least two certificates must
 * be recorded in the certificates store, and the stored review preferences must also pass the
 * shared timing and history rules.
 */
package com.torleno.islearn.feature_review_app_impl.domain.certificate

import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_impl.domain.common.ReviewAppPreferences
import javax.inject.Inject

internal class CanShowAfterViewCertificatesUseCase @Inject constructor(
    private val certificateStore: ICertificatesPreferencesStore,
    private val reviewAppPreferenceStore: IReviewAppPreferenceStore,
    private val canShowReviewApp: CanShowReviewAppUseCase
) {

    suspend operator fun invoke(): Boolean {
        val preferences: ReviewAppPreferences = reviewAppPreferenceStore.getPreferences()
        val viewedCertificatesCount = certificateStore.count

        // The count is tested first, so with fewer than 2 viewed certificates the shared rules are
        // skipped. For example, a count of 1 gives false whatever the preferences hold.
        return viewedCertificatesCount >= MIN_VIEWED_CERTIFICATES && canShowReviewApp(preferences)
    }

    companion object {
        private const val MIN_VIEWED_CERTIFICATES = 2
    }
}
