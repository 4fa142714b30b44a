/*
 * One-off signals the attempt editor screen reacts to: showing the keyboard, an exit warning,
 * errors given as a string resource or a domain error, and a loading dialog with progress that a
 * separate hide event closes.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor

import androidx.annotation.StringRes
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface AttemptEditorEvent {
    object ShowKeyboard : AttemptEditorEvent
    object ShowWarningOnExit : AttemptEditorEvent
    class ShowError(@StringRes val errorStrRes: Int) : AttemptEditorEvent
    class ShowDomainError(val error: DomainError) : AttemptEditorEvent
    class ShowLoadingDialog(val loadingProgressData: LoadingProgressData) : AttemptEditorEvent
    object HideLoadingDialog : AttemptEditorEvent
}
