/*
 * Names the two kinds of public profile page: employee or department.
 */
package com.torleno.islearn.feature_public_profile_api.domain.profile

enum class PublicProfilePage { EMPLOYEE, DEPARTMENT }
