/*
 * Lists the highlight modes of a review item: none or background.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation

enum class SelectionType { NONE, BACKGROUND }
