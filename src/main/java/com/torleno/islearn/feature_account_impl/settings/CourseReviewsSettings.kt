/*
 * Exposes whether course reviews are enabled, as a preference-delegated Boolean under
 * "reviews_enabled" that defaults to false.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ICourseReviewsSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class CourseReviewsSettings @Inject constructor(
    context: Context
) : ICourseReviewsSettings {

    /**
     * The type is declared explicitly here, though the false default would infer the same type.
     */
    override var isEnabled: Boolean by DelegatesExt.preference(
        context,
        REVIEWS_ENABLED,
        false
    )

    companion object {
        private const val REVIEWS_ENABLED = "reviews_enabled"
    }
}
