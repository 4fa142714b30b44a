/*
 * Reducer for the filters screen. Loading a state sorts each filter's options by title with the
 * device's first locale. A toggle adds or removes one option in only the matching filter type.
 * Reset clears every type's selection but keeps its options. Only the load sorts; toggles and
 * reset keep the order.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters

import android.content.Context
import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import java.text.Collator
import javax.inject.Inject

/**
 * Options show in the alphabetical order of the device's language; a tap chooses or drops one.
 */
class FiltersReducer @Inject constructor(
    private val context: Context,
) : IReducer<FiltersResult, FilterState> {

    override fun FilterState.reduce(result: FiltersResult): FilterState = when (result) {
        is FiltersResult.SetState -> {
            // The Collator compares titles with the language's own rules rather than raw character
            // codes.
            val collator = Collator.getInstance(context.resources.configuration.locales[0])
            result.state.copy(states = result.state.states.mapValues { (_, filter) ->
                filter.copy(options = filter.options.sortedWith(compareBy(collator) { it.title }))
            })
        }
        is FiltersResult.ToggleOption -> copy(states = states.mapValues { (type, filter) ->
            if (type != result.type) return@mapValues filter
            // Option is a data class, so a match compares title and ids. For example, with [A]
            // selected, tapping A gives [] and tapping B gives [A, B], so new picks go to the end.
            val selected = if (result.option in filter.selected) filter.selected - result.option else filter.selected + result.option
            filter.copy(selected = selected)
        })
        // Options stay, so after a reset the screen still lists every choice with none picked.
        FiltersResult.Reset -> copy(states = states.mapValues { (_, filter) -> filter.copy(selected = emptyList()) })
    }
}
