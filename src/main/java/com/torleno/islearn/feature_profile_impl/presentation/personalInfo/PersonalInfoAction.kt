/*
 * Lists the intents the personal info screen sends to PersonalInfoExecutor.execute. The executor
 * turns each one into reducer results, gateway saves or navigation.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

internal sealed interface PersonalInfoAction {
    /**
     * With isEditMode true the screen opens straight in edit mode, and ending the edit mode then
     * closes the screen.
     */
    data class Init(val isEditMode: Boolean) : PersonalInfoAction
    object Refresh : PersonalInfoAction
    object Edit : PersonalInfoAction
    data class ChangePhone(val phone: String) : PersonalInfoAction
    data class ChangeAbout(val about: String) : PersonalInfoAction
    data class ChangeLeaveStatusVisibility(val isVisible: Boolean) : PersonalInfoAction
    object Save : PersonalInfoAction
    object Back : PersonalInfoAction

    /**
     * The warning's answer: drop the changes and leave the edit mode.
     */
    object ResetChanges : PersonalInfoAction
    object CloseWarning : PersonalInfoAction
    object OpenProfileCard : PersonalInfoAction
}
