package com.torleno.islearn.feature_account_api.domain.users

/**
 * The kind of a profile field, found by the id the portal gives it. The user edits the Editable ones.
 */
sealed class UserFieldType(val id: String) {
    sealed class Editable(id: String) : UserFieldType(id)
    sealed class Readable(id: String) : UserFieldType(id)

    object Phone : Editable("phone")
    object About : Editable("about")
    object JobTitle : Readable("job_title")
    object FirstName : Readable("first_name")
    object LastName : Readable("last_name")
    object Login : Readable("login")
    object Email : Readable("email")
    object CountryName : Readable("country_name")
    object CountryCode : Readable("country_code")
    object Birthdate : Readable("birthdate")
    object Undefined : Readable("")

    companion object {
        private val all by lazy {
            listOf(Phone, About, JobTitle, FirstName, LastName, Login, Email, CountryName, CountryCode, Birthdate)
        }

        fun find(id: String): UserFieldType = all.find { it.id == id } ?: Undefined
    }
}
