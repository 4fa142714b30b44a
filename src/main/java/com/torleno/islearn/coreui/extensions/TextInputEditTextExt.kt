/*
 * Adds a Done-key callback and a way to set text with the cursor at the end.
 */
package com.torleno.islearn.coreui.extensions

import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.setOnImeActionDoneListener(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener when (actionId) {
            // Returning true marks Done as handled. Other actions return false, so their default
            // handling still runs.
            EditorInfo.IME_ACTION_DONE -> true.also { action() }
            else -> false
        }
    }
}

fun TextInputEditText.setTextWithSelection(text: String) {
    setText(text)
    // Places the cursor after the last character.
    setSelection(text.length)
}
