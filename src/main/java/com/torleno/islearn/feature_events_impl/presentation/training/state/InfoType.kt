/*
 * The two enrollment outcomes that are reported as information rather than as errors.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.state

enum class InfoType {
    ENROLLED, UNENROLLED
}
