package com.torleno.islearn.feature_org_chart_impl.domain

import com.torleno.islearn.feature_public_profile_api.domain.filter.Filter
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

interface IFilterGateway {
    /**
     * What the employee list can be filtered by: departments, supervisors, user fields and leave statuses.
     */
    suspend fun getFilters(): Result<Filter>
}
