/*
 * Converts a day count to seconds, for example 2 days gives 172800.
 */
package com.torleno.islearn.feature_review_app_impl.domain.preferences

internal val Int.daysToSeconds get() : Long = this * 1440 * 60L
