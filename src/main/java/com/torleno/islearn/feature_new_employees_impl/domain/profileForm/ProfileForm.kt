package com.torleno.islearn.feature_new_employees_impl.domain.profileForm

/**
 * The form the portal asks a new employee to fill: colleagues' greetings, and what the employee tells
 * about themselves so far.
 */
data class ProfileForm(
    val greetings: List<Greeting>,
    val about: String,
) {
    data class Greeting(
        val authorName: String,
        val authorAvatarUrl: String?,
        val text: String,
    )
}
