/*
 * Holds the immutable personal-info screen state and derives from it which custom fields exist and
 * whether the draft differs from the loaded data. initialUserFields maps loaded custom fields by
 * type, and the field flags and isSavingAvailable read that map. default() gives the starting
 * state in read mode with nothing loaded.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_profile_impl.domain.UserPersonalInfo

internal data class PersonalInfoState(
    val personalInfo: UserPersonalInfo?,
    val screenType: ScreenType,
    val draft: PersonalInfoDraft?,
    val isRefreshing: Boolean,
    val isWarningDialogVisible: Boolean,
    val isProfileEditable: Boolean,
    val isAvatarChangingEnabled: Boolean,
    val isPublicProfileEnabled: Boolean,
    val isLoading: Boolean
) {

    val isPhoneFieldEnabled: Boolean
        get() = initialUserFields.keys.contains(UserFieldType.Phone)

    val isAboutFieldEnabled: Boolean
        get() = initialUserFields.keys.contains(UserFieldType.About)

    /**
     * Is empty when personalInfo or its customFields is null; if two fields share a type,
     * associate keeps the last value.
     */
    val initialUserFields: Map<UserFieldType.Editable, String>
        get() = personalInfo?.customFields?.associate { it.type to it.value }.orEmpty()

    val isSavingAvailable: Boolean
        get() {
            if (personalInfo == null) return false
            // A missing leave status counts as not visible, so a null leaveStatus with a draft
            // value of true makes this true.
            val isLeaveStatusChanged = personalInfo.leaveStatus?.isVisible ?: false !=
                    draft?.isLeaveStatusVisible
            // A phone absent from both the fields and the draft compares null to null, so it
            // counts as unchanged.
            val isPhoneChanged = initialUserFields[UserFieldType.Phone] != draft?.phone
            val isAboutChanged = initialUserFields[UserFieldType.About] != draft?.about
            return isLeaveStatusChanged || isPhoneChanged || isAboutChanged
        }

    enum class ScreenType {
        READ_CONTENT, EDIT_CONTENT
    }

    companion object {

        fun default(): PersonalInfoState =
            PersonalInfoState(
                personalInfo = null,
                screenType = ScreenType.READ_CONTENT,
                draft = null,
                isProfileEditable = false,
                isAvatarChangingEnabled = false,
                isPublicProfileEnabled = false,
                isRefreshing = false,
                isWarningDialogVisible = false,
                isLoading = false
            )
    }
}
