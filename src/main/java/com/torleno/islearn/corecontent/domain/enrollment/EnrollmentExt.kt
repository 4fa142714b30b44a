/*
 * Returns the stored enrollment's serverId for a course, or null if either is absent.
 */
package com.torleno.islearn.corecontent.domain.enrollment

fun ILocalEnrollmentStorage.getServerId(courseId: Long): String? {
    return this[courseId]?.serverId
}
