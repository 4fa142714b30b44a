/*
 * The four states a test can be in.
 */
package com.torleno.islearn.feature_remark.domain.models

enum class RemarkTestStatus {
    IN_PROGRESS,
    NOT_STARTED,
    EXPIRED,
    FINISHED
}
