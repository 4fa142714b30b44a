/*
 * A single query telling callers whether the review-app dialog feature is switched on.
 */
package com.torleno.islearn.contentinfo.domain.course

interface IReviewAppDialogFeatureToggle {
    fun isEnabled(): Boolean
}
