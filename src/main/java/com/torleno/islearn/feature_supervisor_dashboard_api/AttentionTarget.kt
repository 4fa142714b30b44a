/*
 * Names whether an attention label applies to a department or a learner.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api

enum class AttentionTarget {

    DEPARTMENT,

    LEARNER
}
