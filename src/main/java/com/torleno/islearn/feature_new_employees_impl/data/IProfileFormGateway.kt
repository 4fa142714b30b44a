/*
 * Declares the suspending calls that fetch the profile form's JSON and post a draft back. Each
 * call's outcome comes wrapped in an ApiResult.
 */
package com.torleno.islearn.feature_new_employees_impl.data

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_new_employees_impl.data.json.ProfileFormJson
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.ProfileFormDraft

interface IProfileFormGateway {
    /**
     * Returns raw JSON, which is the form DataMapper.toForm takes.
     */
    suspend fun getProfileForm(): ApiResult<ProfileFormJson>

    /**
     * A null draft sends the form empty.
     */
    suspend fun sendProfileForm(draft: ProfileFormDraft?): ApiResult<Array<Any>>
}
