/*
 * Declares the single suspending call that fetches the new employees' list as raw JSON inside an
 * ApiResult.
 */
package com.torleno.islearn.feature_new_employees_impl.data

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_new_employees_impl.data.json.NewEmployeesJson

interface INewEmployeesGateway {
    suspend fun getEmployees(): ApiResult<NewEmployeesJson>
}
