/*
 * Request kinds that logRequestCreated maps to the analytics names course and training.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.analytics

enum class CourseRequestType {
    COURSE,
    TRAINING
}
