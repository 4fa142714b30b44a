package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer

import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.MenuActionsMapper
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState
import javax.inject.Inject

class MenuReducer @Inject constructor(
    private val menuActionsMapper: MenuActionsMapper,
) {
    /**
     * A target with nothing to offer opens no menu; hiding keeps the target, which the chosen
     * action still reads.
     */
    fun reduce(state: MenuState, result: Result.Menu): MenuState = when (result) {
        is Result.Menu.Show -> {
            val actions = menuActionsMapper.map(result.target)
            MenuState(isOpen = actions.isNotEmpty(), target = result.target, actions = actions)
        }
        is Result.Menu.SetVisible -> state.copy(isOpen = result.visible && state.actions.isNotEmpty())
    }
}
