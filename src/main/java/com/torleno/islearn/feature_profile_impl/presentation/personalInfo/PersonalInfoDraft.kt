package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

/**
 * What the user has typed or chosen in the edit mode, not saved yet; null where the user has no
 * such field.
 */
internal data class PersonalInfoDraft(
    val phone: String?,
    val about: String?,
    val isLeaveStatusVisible: Boolean?,
)
