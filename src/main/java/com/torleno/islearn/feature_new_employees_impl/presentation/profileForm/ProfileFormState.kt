package com.torleno.islearn.feature_new_employees_impl.presentation.profileForm

import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.ProfileForm

/**
 * The form as the new employee fills it: [about] as typed, [isAboutWarningShown] after sending it
 * blank.
 */
data class ProfileFormState(
    val name: String,
    val avatarUrl: String,
    val greetings: List<ProfileForm.Greeting>,
    val about: String,
    val isAboutWarningShown: Boolean,
    val type: Type,
) {
    enum class Type {
        FORM, SENDING, SENT
    }

    companion object {
        fun default() = ProfileFormState(
            name = "",
            avatarUrl = "",
            greetings = emptyList(),
            about = "",
            isAboutWarningShown = false,
            type = Type.FORM,
        )
    }
}
