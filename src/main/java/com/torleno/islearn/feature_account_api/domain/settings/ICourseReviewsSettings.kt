/*
 * Read-write flag saying whether course reviews are enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ICourseReviewsSettings {
    var isEnabled: Boolean
}
