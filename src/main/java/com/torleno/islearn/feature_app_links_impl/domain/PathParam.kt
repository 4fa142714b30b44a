/*
 * Names for the identifier slots that appear inside LinkParsingInfo path templates.
 */
package com.torleno.islearn.feature_app_links_impl.domain

enum class PathParam {
    CONTENT_ID,
    TRAINING_ID,
    SESSION_ID,
    NEWS_ID,
    ENROLLMENT_ID,
    CATEGORY_ID,
    RESET_PASSWORD_TOKEN,
    REVIEW_ID,
    EMPLOYEE_ID,
    AWARD_ID
}
