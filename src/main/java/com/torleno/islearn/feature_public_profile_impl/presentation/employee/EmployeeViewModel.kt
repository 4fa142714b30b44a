/*
 * Loads one employee's public profile into a single EmployeeState and turns user actions into
 * navigation, complaint or contact events. getEmployee drives the flow: it marks the state
 * LOADING, shows any cached copy at once through onSuccess, then fetches from the repository and
 * either caches and shows the result or maps the error to NO_CONNECTION or SERVER_ERROR. onRefresh
 * and tryRefresh reload using the employeeId stored in state, so they do nothing until getEmployee
 * has run. Every action handler reads the employee from the current state and returns silently
 * until one is loaded.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.employee

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_ui_kit.compose.ComposeSingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isCurrentUser
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_public_profile_api.domain.IEmployeeRepository
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_impl.domain.PublicProfileCache
import com.torleno.islearn.feature_public_profile_impl.navigation.EmployeeAvatarScreen
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeEvent.OpenEmail
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeEvent.OpenPhone
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState.Type.CONTENT
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState.Type.LOADING
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState.Type.NO_ACCESS
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState.Type.NO_CONNECTION
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState.Type.SERVER_ERROR
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiStateMapper
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource.UserData
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmployeeViewModel @Inject internal constructor(
    initialState: EmployeeState,
    private val employeeRepository: IEmployeeRepository,
    private val navigator: IPublicProfileNavigator,
    private val openComplaintCreation: IOpenComplaintCreationUseCase,
    private val userProvider: IUserProvider,
    private val employeeUiStateMapper: EmployeeUiStateMapper,
    private val cache: PublicProfileCache
) : ComposeSingleStateViewModel<EmployeeState, EmployeeEvent>(initialState) {

    /**
     * Holds the in-flight repository request, so a newer load can cancel it.
     */
    private var job: Job? = null

    private var needInternalRefresh = false

    /**
     * Reloads only when needInternalRefresh is set, and clears the flag afterwards, so each raised
     * flag triggers at most one reload.
     */
    fun tryRefresh() {
        if (needInternalRefresh) {
            onRefresh()
            needInternalRefresh = false
        }
    }

    fun getEmployee(employeeId: EmployeeId) {
        modifyState {
            it.copy(type = LOADING, employeeId = employeeId)
        }

        // On a cache hit the cached employee replaces LOADING right away, but the network request
        // below still runs and overwrites it.
        val cachedEmployee = cache.getEmployee(employeeId)
        if (cachedEmployee != null) {
            onSuccess(employeeId, cachedEmployee)
        }

        // Cancelling the previous job stops an older request, possibly for another id, from
        // writing its result after this one.
        job?.cancel()
        job = viewModelScope.launch {
            when (val result = employeeRepository.getEmployee(employeeId)) {
                is Result.Success -> {
                    cache.saveEmployee(employeeId, result.data)
                    onSuccess(employeeId, result.data)
                }
                is Result.Error -> {
                    // Only the type changes here, so an employee shown from the cache stays in
                    // state. For example, a cache hit followed by NoInternet goes LOADING, then
                    // CONTENT, then NO_CONNECTION, still holding the cached employee.
                    when (result.errorType) {
                        Result.ErrorType.NoInternet -> {
                            modifyState {
                                it.copy(type = NO_CONNECTION)
                            }
                        }
                        else -> {
                            modifyState {
                                it.copy(type = SERVER_ERROR)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onRefresh() {
        // Before any getEmployee call the id is null, as in default(), and the refresh is skipped.
        val employeeId = currentState().employeeId ?: return
        getEmployee(employeeId)
    }

    /**
     * Only Phone and Email fields emit an event carrying the field's raw value. Taps on any other
     * field type are ignored.
     */
    fun onFieldClick(field: PublicUserField) = when (field.type) {
        UserFieldType.Phone -> {
            event { OpenPhone(field.value) }
        }
        UserFieldType.Email -> {
            event { OpenEmail(field.value) }
        }
        else -> Unit
    }.exhaustive

    fun onOpenAvatar() {
        val employee = currentState().employee ?: return
        // The original-size avatar is preferred and the regular one is the fallback. With neither
        // present, nothing opens. A null first name is passed as an empty string.
        val originalAvatarUrl = employee.originalAvatarUrl ?: employee.avatarUrl ?: return

        navigator.openScreen(
            EmployeeAvatarScreen(
                employee.id.value,
                employee.name.first.orEmpty(),
                originalAvatarUrl
            )
        )
    }

    fun openAward(awardId: String) {
        val employee = currentState().employee ?: return
        navigator.openAward(awardId, employee.id.value, false)
    }

    fun openMessenger() {
        val employee = currentState().employee ?: return
        navigator.openDirectChat(employee)
    }

    /**
     * Only an About field maps to a complaint source. For any other type, the elvis return exits
     * before the use case is invoked.
     */
    fun onComplainToUserField(field: PublicUserField) {
        val employee = currentState().employee ?: return
        openComplaintCreation(
            when (field.type) {
                UserFieldType.About -> UserData.AboutInfoField(employee.id.value)
                else -> null
            } ?: return
        )
    }

    private fun onSuccess(
        employeeId: EmployeeId,
        employee: Employee
    ) {
        // Editable only for the current user's own profile that has at least one editable field
        val isProfileEditable =
            userProvider.isCurrentUser(employeeId) && userProvider.getUser().isProfileEditable && employee.fields.any { it.type is UserFieldType.Editable }

        val userUiState = employeeUiStateMapper.map(employee)


        // A non-ACTIVE employee still has its data and UI model stored, but the screen type
        // becomes NO_ACCESS instead of CONTENT.
        val type = when (employee.status) {
            EmployeeStatus.ACTIVE -> CONTENT
            else -> NO_ACCESS
        }

        modifyState {
            it.copy(
                type = type,
                employee = employee,
                isProfileEditable = isProfileEditable,
                employeeUiState = userUiState
            )
        }
    }
}
