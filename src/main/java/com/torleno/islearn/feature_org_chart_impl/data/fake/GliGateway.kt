package com.torleno.islearn.feature_org_chart_impl.data.fake

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_org_chart_impl.data.IEmployeeListGateway
import com.torleno.islearn.feature_org_chart_impl.data.OrgChartDataMapper
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentListResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.EmployeeResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.FiltersListResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.employeeList.EmployeeListResponseJson
import com.torleno.islearn.feature_org_chart_impl.domain.IFilterGateway
import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway
import com.torleno.islearn.feature_public_profile_api.data.IEmployeeGateway
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.filter.Filter
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Fake gateway that serves mocked org chart JSON and simulates network latency.
 */
internal class GliGateway
/**
 * Constructed by injection; dataMapper turns the fetched JSON into request bodies and domain
 * models, and contextProvider supplies the io context used by every getter except getNextPage.
 */
@Inject constructor(
    private val dataMapper: OrgChartDataMapper,
    private val contextProvider: CoroutineContextProvider
):    IEmployeeListGateway,
        IEmployeeGateway,
        IFilterGateway,
        IDepartmentGateway {

    // Each page is a separate JSON file named after the page token. A null token reads page 0, so
    // the first call fetches ".../employees/0.json", and a token of "3" fetches
    // ".../employees/3.json".
    override suspend fun getNextPage(pageToken: String?, filterIds: FilterIds?): Result<EmployeeListResponseJson> {
        delay(1500)
        return wrap {
            val json = GliApi.post(
                path = LIST_EMPLOYEES_PATH +
                        (pageToken ?: 0) +
                        ".json",
                responseClass = EmployeeListResponseJson::class.java,
                body = with(dataMapper) {
                    // The request body is built by the mapper from the filters and the same page
                    // token, even when filterIds is null.
                    filterIds.asFilterJson(pageToken = pageToken)
                }
            )
            // Names are matched case-insensitively against the query. A null filterIds or query
            // becomes "", which every name contains, so nothing is dropped. For example, the query
            // "AN" keeps "Anna" and "Dan".
            val filteredEmployees = json.employees.filter {
                it.name.lowercase().contains(filterIds?.query?.lowercase() ?: "")
            }
            // An empty page ends pagination
            json.copy(employees = filteredEmployees).let { r ->
                r.copy(pageToken = r.pageToken.takeIf { r.employees.isNotEmpty() })
            }
        }
    }

    // departmentId is not part of the path, so every id reads the same file. The id is only handed
    // to the mapper through asDepartment.
    override suspend fun getDepartment(departmentId: DepartmentId): Result<Department> {
        return withContext(contextProvider.io) {
            delay(1500)
            wrap {
                val response = GliApi.get(
                    path = DEPARTMENT_LIST_ID_PATH,
                    responseClass = DepartmentResponseJson::class.java
                )

                // The mapper, not the path, ties the returned Department to the requested id.
                with(dataMapper) { response.asDepartment(departmentId) }
            }
        }
    }

    // Returns summaries whose names contain the query, ignoring case. An empty query keeps every
    // department.
    override suspend fun getDepartmentList(query: String): Result<List<DepartmentSummary>> {
        return withContext(contextProvider.io) {
            delay(1500)
            wrap {
                val response = GliApi.get(
                    path = DEPARTMENT_LIST_PATH,
                    responseClass = DepartmentListResponseJson::class.java
                )

                // Filtering happens on the JSON before mapping, so the mapper only sees the
                // matching departments.
                val filteredDepartments = response.departments.filter {
                    it.name.lowercase().contains(query.lowercase())
                }.let { response.copy( departments = it) }

                with(dataMapper) { filteredDepartments.asListDepartment() }
            }
        }
    }

    // employeeId is not used; every call reads the same employee file and maps it as-is.
    override suspend fun getEmployee(employeeId: EmployeeId): Result<Employee> {
        return withContext(contextProvider.io) {
            delay(1500)
            wrap {
                val response = GliApi.get(
                    path = EMPLOYEE_PATH,
                    responseClass = EmployeeResponseJson::class.java
                )

                with(dataMapper) { response.asEmployee() }
            }
        }
    }

    // The whole filter list file is mapped into a single Filter value.
    override suspend fun getFilters(): Result<Filter> {
        return withContext(contextProvider.io) {
            delay(1500)
            wrap {
                val response = GliApi.get(
                    path = FILTERS_PATH,
                    responseClass = FiltersListResponseJson::class.java
                )
                with(dataMapper) { response.asFilter() }
            }
        }
    }

    // Any Exception thrown while fetching or mapping is printed and reported as
    // ServerConnectionError, whatever its real cause, so callers cannot tell a parse failure from
    // a missing file. Throwables that are not Exceptions are not caught.
    private fun <T> wrap(block: () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(Result.ErrorType.ServerConnectionError)
        }
    }

    // These paths are relative and passed unchanged to GliApi, except LIST_EMPLOYEES_PATH.
    companion object {
        const val EMPLOYEE_PATH = "mobile_team/org_chart/orgchart_mocks/android/orgchart_employee.json"
        const val DEPARTMENT_LIST_ID_PATH = "mobile_team/org_chart/orgchart_mocks/android/orgchart_department.json"
        const val DEPARTMENT_LIST_PATH = "mobile_team/org_chart/orgchart_mocks/android/orgchart_department_list.json"
        const val FILTERS_PATH = "mobile_team/org_chart/orgchart_mocks/android/orgchart_filter_list.json"
        /**
         * The trailing slash is needed because getNextPage appends the page token and ".json"
         * directly to this prefix.
         */
        const val LIST_EMPLOYEES_PATH = "mobile_team/org_chart/orgchart_mocks/android/employees/"
    }
}
