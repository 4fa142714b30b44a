/*
 * Integer percent of graded progress; no range is enforced here.
 */
package com.torleno.islearn.corecontent.domain.progress

data class GradedProgress(
    val percent: Int
)
