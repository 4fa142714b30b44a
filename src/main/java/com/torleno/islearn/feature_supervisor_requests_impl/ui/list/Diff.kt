/*
 * Names the parts of a learner row that a payload bind can refresh on their own.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.list

enum class Diff {
    AVATAR,
    REQUEST_COUNT,
    NAME,
    LAST_REQUEST_DATE,
}
