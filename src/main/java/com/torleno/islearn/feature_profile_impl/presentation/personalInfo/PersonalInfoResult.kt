/*
 * Lists each single change a result can make to the personal-info screen state as cases of a
 * sealed interface: most cases carry one value matching a field of PersonalInfoState, and the
 * draft cases hold edited phone, about text and leave-status visibility.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

import com.torleno.islearn.feature_profile_impl.domain.UserPersonalInfo

internal sealed interface PersonalInfoResult {

    data class SetScreenType(val type: PersonalInfoState.ScreenType) : PersonalInfoResult

    data class SetRefreshing(val isRefreshing: Boolean) : PersonalInfoResult

    data class SetWarningDialogVisible(val isVisible: Boolean) : PersonalInfoResult

    data class UpdateUser(
        val personalInfo: UserPersonalInfo,
        val isProfileEditable: Boolean,
        val isAvatarChangingEnabled: Boolean,
        val isPublicProfileEnabled: Boolean
    ) : PersonalInfoResult

    data class UpdateAboutInfoDraft(val aboutInfo: String) : PersonalInfoResult

    data class UpdatePhoneDraft(val phone: String) : PersonalInfoResult

    data class SetLeaveStatusVisibleDraft(val isVisible: Boolean) : PersonalInfoResult

    /**
     * Has no payload, so one object instance serves every use.
     */
    object ResetChanges : PersonalInfoResult

    data class SetLoading(val isLoading: Boolean) : PersonalInfoResult
}
