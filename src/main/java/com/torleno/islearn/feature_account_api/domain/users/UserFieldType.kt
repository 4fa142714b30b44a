package com.torleno.islearn.feature_account_api.domain.users

/**
 * The kind of a user profile field, by the id the portal gives it. The user may edit the phone
 * and the text about themselves; the others are read-only.
 */
sealed class UserFieldType(val value: String) {

    sealed class Editable(value: String) : UserFieldType(value)

    sealed class Readable(value: String) : UserFieldType(value)

    object Phone : Editable("phone")
    object About : Editable("about")

    object Login : Readable("login")
    object Email : Readable("email")
    object FirstName : Readable("first_name")
    object LastName : Readable("last_name")
    object JobTitle : Readable("job_title")
    object Birthdate : Readable("birthdate")
    object CountryCode : Readable("country_code")
    object CountryName : Readable("country_name")
    object Undefined : Readable("")

    companion object {
        private val all by lazy {
            listOf(Phone, About, Login, Email, FirstName, LastName, JobTitle, Birthdate, CountryCode, CountryName)
        }

        /**
         * An id the app doesn't know is Undefined.
         */
        fun find(value: String): UserFieldType = all.find { it.value == value } ?: Undefined
    }
}
