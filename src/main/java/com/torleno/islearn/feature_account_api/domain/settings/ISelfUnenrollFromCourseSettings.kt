/*
 * Read-write flag saying whether self-unenrolling from a course is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ISelfUnenrollFromCourseSettings {
    var isEnabled: Boolean
}
