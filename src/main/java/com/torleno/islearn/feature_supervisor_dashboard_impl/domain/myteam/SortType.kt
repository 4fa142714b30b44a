package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam

enum class SortType {
    INCREASE_LEARNING, // По возрастанию активности
    DECREASE_LEARNING, // По убыванию активности
    /**
     * Unlike the other constants, this one has no increase/decrease pair.
     */
    NEED_ATTENTION,
    INCREASE_LEARNERS_COUNT, // По возрастанию количества обучающихся
    DECREASE_LEARNERS_COUNT, // По убыванию количества обучающихся
}
