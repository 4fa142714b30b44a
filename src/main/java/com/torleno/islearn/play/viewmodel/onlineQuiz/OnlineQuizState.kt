package com.torleno.islearn.play.viewmodel.onlineQuiz

import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.play.domain.localization.Localization

data class OnlineQuizState(
        val data: OnlineQuizData,
        val lastState: String?,
        val localization: Localization?,
        val isLoading: Boolean,
        /**
         * Determines should we create a statistics record or not.
         */
        val needToCreateStatistics: Boolean,
        val isProgressBarVisible: Boolean = true,
        /**
         * Whether the statistics last saved were the quiz's final ones.
         */
        val isFinalStatistics: Boolean = false
) {
    companion object {
        /**
         * Initial state before anything is loaded: no saved state or localization yet, loading
         * shown, and a statistics record requested by default.
         */
        fun default(data: OnlineQuizData): OnlineQuizState =
                OnlineQuizState(
                        data = data,
                        lastState = null,
                        localization = null,
                        isLoading = true,
                        needToCreateStatistics = true
                )
    }
}
