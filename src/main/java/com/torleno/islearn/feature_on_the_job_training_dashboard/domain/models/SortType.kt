/*
 * Five orderings: by result, by need for attention, or by employee count.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

enum class SortType {
    DECREASE_RESULT,
    INCREASE_RESULT,
    NEED_ATTENTION,
    INCREASE_EMPLOYEE_COUNT,
    DECREASE_EMPLOYEE_COUNT
}
