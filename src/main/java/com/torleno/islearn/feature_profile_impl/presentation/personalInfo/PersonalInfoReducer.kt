/*
 * Turns each PersonalInfoResult into a new PersonalInfoState through copy. Besides the plain flag
 * setters, it keeps the edit draft in line with the screen. Edit mode and draft updates start a
 * draft from saved values when none exists. Read mode and ResetChanges drop the draft. A newly
 * read user is merged into a draft being edited.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import javax.inject.Inject

internal class PersonalInfoReducer @Inject constructor() : IReducer<PersonalInfoResult, PersonalInfoState> {

    /**
     * When UpdateUser lands in edit mode, rebasedDraft runs with the old state as receiver and the
     * updated state as argument, so the old draft is compared with the old saved values.
     */
    override fun PersonalInfoState.reduce(result: PersonalInfoResult): PersonalInfoState = when (result) {
        // The edit mode starts from what is saved; the read mode keeps no draft.
        is PersonalInfoResult.SetScreenType -> copy(
            screenType = result.type,
            draft = if (result.type == PersonalInfoState.ScreenType.EDIT_CONTENT) draft ?: savedDraft() else null,
        )
        is PersonalInfoResult.SetRefreshing -> copy(isRefreshing = result.isRefreshing)
        is PersonalInfoResult.SetWarningDialogVisible -> copy(isWarningDialogVisible = result.isVisible)
        is PersonalInfoResult.UpdateUser -> copy(
            personalInfo = result.personalInfo,
            isProfileEditable = result.isProfileEditable,
            isAvatarChangingEnabled = result.isAvatarChangingEnabled,
            isPublicProfileEnabled = result.isPublicProfileEnabled,
        ).let { it.copy(draft = if (it.screenType == PersonalInfoState.ScreenType.EDIT_CONTENT) rebasedDraft(it) else null) }
        is PersonalInfoResult.UpdateAboutInfoDraft -> copy(draft = (draft ?: savedDraft()).copy(about = result.aboutInfo))
        is PersonalInfoResult.UpdatePhoneDraft -> copy(draft = (draft ?: savedDraft()).copy(phone = result.phone))
        is PersonalInfoResult.SetLeaveStatusVisibleDraft -> copy(draft = (draft ?: savedDraft()).copy(isLeaveStatusVisible = result.isVisible))
        // Only the draft is cleared; the screen type and all flags stay.
        PersonalInfoResult.ResetChanges -> copy(draft = null)
        is PersonalInfoResult.SetLoading -> copy(isLoading = result.isLoading)
    }

    /**
     * The user read again while editing: what the user changed stays, the rest follows what was read.
     */
    private fun PersonalInfoState.rebasedDraft(updated: PersonalInfoState): PersonalInfoDraft {
        // Values read for the updated state come from its own savedDraft; with no draft yet, they
        // are used as they stand.
        val read = updated.savedDraft()
        val draft = draft ?: return read
        // With no user in the old state there is nothing to compare against, so the read values
        // are used.
        val saved = if (personalInfo != null) savedDraft() else return read
        // Each draft value is kept only where it differs from the old saved value; otherwise the
        // newly read value wins. For example, with old saved phone 1, draft phone 2, about a left
        // untouched and newly read about b, the result holds phone 2 and about b.
        return PersonalInfoDraft(
            phone = if (draft.phone != saved.phone) draft.phone else read.phone,
            about = if (draft.about != saved.about) draft.about else read.about,
            isLeaveStatusVisible = if (draft.isLeaveStatusVisible != saved.isLeaveStatusVisible) draft.isLeaveStatusVisible else read.isLeaveStatusVisible,
        )
    }

    /**
     * A missing leave status becomes false, not null. Save still sends nothing in that case, since
     * it checks the user's leave status first.
     */
    private fun PersonalInfoState.savedDraft() = PersonalInfoDraft(
        phone = initialUserFields[UserFieldType.Phone],
        about = initialUserFields[UserFieldType.About],
        isLeaveStatusVisible = personalInfo?.leaveStatus?.isVisible ?: false,
    )
}
