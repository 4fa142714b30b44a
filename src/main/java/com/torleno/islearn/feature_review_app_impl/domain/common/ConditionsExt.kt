/*
 * Converts a whole number of days into seconds, e.g. 3 gives 259200.
 */
package com.torleno.islearn.feature_review_app_impl.domain.common

fun getDaysToSeconds(daysToSeconds: Int) =
    daysToSeconds * 24 * 60 * 60L
