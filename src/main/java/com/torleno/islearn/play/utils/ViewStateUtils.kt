/*
 * Normalizes a stored state string: a literal null (any case) becomes empty, and a one-string JSON
 * array is unwrapped and decoded.
 */
package com.torleno.islearn.play.utils

import com.torleno.islearn.corecontent.repository.utils.JsonUtils

object ViewStateUtils {
    fun fixLastState(lastState: String): String {
        var state = lastState

        if (state.equals("null", ignoreCase = true)) {
            state = ""
        }

        if (state.startsWith("[\"") && state.endsWith("\"]")) {
            // For ["abc"] (length 7) this is substring(2, 5), giving abc.
            state = state.substring(state.indices.start + 2, state.indices.endInclusive - 1)
            state = JsonUtils.decode(state)
        }

        return state
    }
}
