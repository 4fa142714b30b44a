/*
 * Pairs a user field identifier with all of its string values.
 */
package com.torleno.islearn.feature_org_chart_impl.domain

import com.torleno.islearn.feature_public_profile_api.domain.filter.UserFieldId

data class UserField(
    val id: UserFieldId,
    val values: List<String>,
)
