/*
 * Splits ContentStatus values into completed and not completed; GetLearnerDetailsUseCase uses this
 * split to place content in sections.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses

/** Passed, complete or accepted. */
fun ContentStatus.isCompletedContent(): Boolean =
    this == ContentStatus.PASSED || this == ContentStatus.COMPLETE || this == ContentStatus.ACCEPTED

val ContentStatus.isNotCompletedContent: Boolean get() = !isCompletedContent()
