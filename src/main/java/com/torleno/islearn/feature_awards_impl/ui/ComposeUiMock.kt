/*
 * Builds fixed sample states for the awards screens, filled with long Russian texts so layouts
 * meet wrapping and overflow. Each function returns a fresh value on every call and shares no
 * state with the others.
 */
package com.torleno.islearn.feature_awards_impl.ui

import com.torleno.islearn.feature_awards_impl.domain.Award
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsState
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeUiState

object ComposeUiMock {

    /**
     * Name and job title are phrases repeated in one string, so a single field is long enough to
     * need several lines.
     */
    fun awardedEmployeeUiStateEmployee(): AwardedEmployeeUiState.Employee = AwardedEmployeeUiState.Employee(
        name = "Петрова Мария Петрова Мария Петрова Мария",
        avatarUrl = "https://http.cat/404",
        jobTitle = "Ведущий разработчик электронных курсов Ведущий разработчик электронных курсов",
        personalDescription = "Сергей работал над огромной задачей, продал на триллионы и вообще был весь год молодцом. Ура!",
    )

    /**
     * The personal description repeats one sentence 100 times with no separator, so the text runs
     * to about 100 times that sentence's length.
     */
    fun awardedEmployeeUiStateAward(): AwardedEmployeeUiState.Award = AwardedEmployeeUiState.Award(
        awardName = "Сотрудник года 2023",
        employeeName = "Петрова Мария",
        iconUrl = "https://http.cat/404",
        description = "Передовики, сотрудники года, крутейшие чуваки в компании. Благодаря этим ребятам компания такова, какова она есть, и не какова иначе.",
        personalDescription = "Сергей работал над огромной задачей, продал на триллионы и вообще был весь год молодцом. Ура!".repeat(
            100
        ),
    )

    /**
     * Starts from the default state and overrides only items and screenType, so the sample pairs a
     * non-empty award list with SERVER_ERROR and every other field keeps its default.
     */
    fun learnerAwardsState(): LearnerAwardsState = LearnerAwardsState.default()
        .copy(
            items = listOf(
                Award(AwardId(""), "Сотрудник года 2023", ""),
                Award(AwardId(""), "Жгун года 2023", ""),
                Award(AwardId(""), "Короткое имя", ""),
            ),
            screenType = ScreenType.SERVER_ERROR,
        )
}
