/*
 * One-shot complaint-screen events. ShowSuccess makes both forms show a toast and go back.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.complaint

sealed interface ComplaintEvent {
    data object ShowSuccess : ComplaintEvent
}
