/*
 * Models the two kinds of record the awarded-employee sheet can show. Both are exposed through
 * shared title, subtitle and description fields, so a reader of these fields can render either
 * without checking the type.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

sealed interface AwardedEmployeeUiState {
    val description: String?
    val titleText: String
    val subtitleText: String
    val personalDescription: String?

    data class Award(
        val awardName: String,
        val employeeName: String,
        val iconUrl: String,
        override val description: String?,
        override val personalDescription: String?,
    ) : AwardedEmployeeUiState {
        override val titleText = awardName
        override val subtitleText = employeeName
    }

    data class Employee(
        val name: String,
        val avatarUrl: String?,
        val jobTitle: String,
        override val personalDescription: String?,
    ) : AwardedEmployeeUiState {
        override val titleText = name
        override val subtitleText = jobTitle
        /**
         * Typed Nothing? with a private setter, so an Employee always reports a null description.
         */
        override var description: Nothing? = null
            private set
    }
}
