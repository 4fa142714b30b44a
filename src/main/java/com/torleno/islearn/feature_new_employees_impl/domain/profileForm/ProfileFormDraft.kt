package com.torleno.islearn.feature_new_employees_impl.domain.profileForm

/**
 * What the new employee sends with the form.
 */
data class ProfileFormDraft(
    val about: String,
)
