/*
 * Handles the personal info screen's actions. User reads and edits become PersonalInfoResult
 * values passed to reduce, failures become ShowError events, and exits go through
 * IProfileNavigator. onInit keeps the state in step with the stored user by collecting
 * GetPersonalInfoUseCase in the executor's coroutine scope. Init, Refresh and a successful Save
 * call RefreshPersonalInfoUseCase. mIsOpenedForEditing is set on Init, and leaveEditing uses it to
 * decide whether ending the edit mode closes the screen or returns to reading.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_profile_impl.data.ApiResult
import com.torleno.islearn.feature_profile_impl.domain.GetPersonalInfoUseCase
import com.torleno.islearn.feature_profile_impl.domain.RefreshPersonalInfoUseCase
import com.torleno.islearn.feature_profile_impl.domain.SaveFieldsUseCase
import com.torleno.islearn.feature_profile_impl.domain.SaveLeaveStatusVisibilityUseCase
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoState.ScreenType
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PersonalInfoExecutor @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val refreshPersonalInfo: RefreshPersonalInfoUseCase,
    private val saveLeaveStatusVisibility: SaveLeaveStatusVisibilityUseCase,
    private val saveFields: SaveFieldsUseCase,
    private val getPersonalInfo: GetPersonalInfoUseCase,
    private val userProvider: IUserProvider,
    private val navigator: IProfileNavigator,
) : Executor<PersonalInfoAction, PersonalInfoState, PersonalInfoResult, PersonalInfoEvent>() {

    /**
     * Opened in the edit mode, the screen closes when the edit mode ends; else it goes back to
     * reading.
     */
    private var mIsOpenedForEditing = false

    /**
     * Features are read from userProvider at each emission, not from the emitted info. For
     * example, no custom fields and a null leave status give isProfileEditable false, while a
     * single editable field alone gives true.
     */
    override fun onInit() {
        getPersonalInfo().onEach { info ->
            val features = userProvider.features
            reduce(
                PersonalInfoResult.UpdateUser(
                    personalInfo = info,
                    isProfileEditable = info.customFields.isNotEmpty() || info.leaveStatus != null,
                    isAvatarChangingEnabled = features.avatarSettings.isAvatarChangeEnabled,
                    isPublicProfileEnabled = features.isPublicProfileEnabled,
                )
            )
        }.launchIn(coroutineScope)
    }

    override suspend fun execute(action: PersonalInfoAction, getState: () -> PersonalInfoState) {
        when (action) {
            is PersonalInfoAction.Init -> {
                // The flag is stored first so that leaveEditing, reached later from Save, Back or
                // ResetChanges, knows how the screen was opened.
                mIsOpenedForEditing = action.isEditMode
                // Edit mode is set before the refresh so the draft starts from the saved values at
                // once. The user read afterwards is then merged into that draft by the reducer.
                if (action.isEditMode) reduce(PersonalInfoResult.SetScreenType(ScreenType.EDIT_CONTENT))
                refresh()
            }
            PersonalInfoAction.Refresh -> refresh()
            PersonalInfoAction.Edit -> reduce(PersonalInfoResult.SetScreenType(ScreenType.EDIT_CONTENT))
            is PersonalInfoAction.ChangePhone -> reduce(PersonalInfoResult.UpdatePhoneDraft(action.phone))
            is PersonalInfoAction.ChangeAbout -> reduce(PersonalInfoResult.UpdateAboutInfoDraft(action.about))
            is PersonalInfoAction.ChangeLeaveStatusVisibility -> reduce(PersonalInfoResult.SetLeaveStatusVisibleDraft(action.isVisible))
            // getState is read when the action runs, so save and back see the state after every
            // earlier reduce.
            PersonalInfoAction.Save -> save(getState())
            PersonalInfoAction.Back -> back(getState())
            // The dialog is hidden and the draft cleared before leaveEditing, so neither survives,
            // whether the screen returns to reading or closes.
            PersonalInfoAction.ResetChanges -> {
                reduce(PersonalInfoResult.SetWarningDialogVisible(false))
                reduce(PersonalInfoResult.ResetChanges)
                leaveEditing()
            }
            PersonalInfoAction.CloseWarning -> reduce(PersonalInfoResult.SetWarningDialogVisible(false))
            // Does nothing until a user has been loaded into the state.
            PersonalInfoAction.OpenProfileCard -> getState().personalInfo?.let { navigator.openPublicProfile(it.uid) }
        }
    }

    private suspend fun refresh() {
        // The refreshing flag brackets the call. An ApiResult.Error shows its error, and the flag
        // is cleared in both cases.
        reduce(PersonalInfoResult.SetRefreshing(true))
        val result = refreshPersonalInfo()
        if (result is ApiResult.Error) event(PersonalInfoEvent.ShowError(result.error))
        reduce(PersonalInfoResult.SetRefreshing(false))
    }

    /**
     * The changed fields go first, then the leave status's visibility; the first error stops and
     * keeps the edit mode with the draft. Saved, the user is read again.
     */
    private suspend fun save(state: PersonalInfoState) {
        // Save needs a loaded user and a draft. It is also skipped when saving is unavailable or
        // when isLoading is already set, so a Save during a running save does nothing.
        val info = state.personalInfo ?: return
        val draft = state.draft ?: return
        if (!state.isSavingAvailable || state.isLoading) return
        reduce(PersonalInfoResult.SetLoading(true))

        // Only phone and about can be sent. A custom field of any other type looks up null here
        // and is filtered out below.
        val drafted = mapOf(UserFieldType.Phone to draft.phone, UserFieldType.About to draft.about)
        // A field is kept when its draft value is non-null and differs from the saved value, and
        // it is keyed by the field's name. For example, saved phone 1 and about x with draft phone
        // 2 and about x give a map holding only the phone field's name mapped to 2.
        val fields = info.customFields
            .filter { field -> drafted[field.type] != null && drafted[field.type] != field.value }
            .associate { field -> field.name to drafted.getValue(field.type)!! }
        // This is true only when the user's leave status and the draft value both exist and
        // differ. A user without a leave status never sends one, whatever the draft holds.
        val isLeaveStatusChanged = info.leaveStatus != null && draft.isLeaveStatusVisible != null &&
            info.leaveStatus.isVisible != draft.isLeaveStatusVisible

        val error = try {
            // Fields are saved first. When nothing changed, no request is sent and the step counts
            // as success.
            val fieldsResult = if (fields.isNotEmpty()) saveFields(fields) else ApiResult.Success
            when {
                fieldsResult is ApiResult.Error -> fieldsResult
                // This is reached only after the fields succeeded. The !! holds because
                // isLeaveStatusChanged requires a non-null draft value, and a Success result
                // becomes null through the safe cast.
                isLeaveStatusChanged -> saveLeaveStatusVisibility(draft.isLeaveStatusVisible!!) as? ApiResult.Error
                else -> null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled scope stops here instead of being logged and
            // shown as an unknown error.
            throw e
        } catch (e: Exception) {
            // Any other exception from either call is logged and shown as ErrorType.UNKNOWN, and
            // the draft stays in place.
            analyticsLogger.log(e)
            ApiResult.Error(com.torleno.islearn.feature_profile_impl.data.ErrorType.UNKNOWN)
        }
        // On error only the loading flag is cleared; the draft and the edit mode stay, so the user
        // can retry or go back.
        if (error != null) {
            reduce(PersonalInfoResult.SetLoading(false))
            event(PersonalInfoEvent.ShowError(error.error))
            return
        }
        // The user is read again before the draft is dropped and editing ends.
        refreshPersonalInfo()
        reduce(PersonalInfoResult.SetLoading(false))
        reduce(PersonalInfoResult.ResetChanges)
        leaveEditing()
    }

    private fun back(state: PersonalInfoState) {
        when {
            // A running save blocks Back. In edit mode with saving available, it asks before
            // dropping changes. In edit mode without it, it just ends editing. In read mode it
            // leaves the screen.
            state.isLoading -> Unit
            state.screenType == ScreenType.EDIT_CONTENT && state.isSavingAvailable -> reduce(PersonalInfoResult.SetWarningDialogVisible(true))
            state.screenType == ScreenType.EDIT_CONTENT -> leaveEditing()
            else -> navigator.back()
        }
    }

    private fun leaveEditing() {
        // When the screen was opened for editing, the whole screen closes. Otherwise the reducer
        // switches to reading, which also drops the draft.
        if (mIsOpenedForEditing) navigator.back() else reduce(PersonalInfoResult.SetScreenType(ScreenType.READ_CONTENT))
    }
}
