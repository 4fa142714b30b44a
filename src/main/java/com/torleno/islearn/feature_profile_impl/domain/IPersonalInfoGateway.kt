package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.feature_profile_impl.data.ApiResult

/**
 * Sends what the user changed in the personal info to the portal.
 */
internal interface IPersonalInfoGateway {
    /**
     * [fields]: each field's id and its new value.
     */
    fun sendEditedFields(fields: Map<String, String>): ApiResult

    fun sendLeaveStatusVisibility(isLeaveStatusVisible: Boolean): ApiResult
}
