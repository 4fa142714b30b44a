/*
 * Holds an action that starts a pick from a fragment; invoke just runs it.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.filePicker

import androidx.fragment.app.Fragment

class StartPickEvent(val startFunction: (Fragment) -> Unit) {
    fun invoke(fragment: Fragment) {
        startFunction(fragment)
    }
}
