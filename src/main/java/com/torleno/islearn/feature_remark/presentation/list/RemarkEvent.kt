package com.torleno.islearn.feature_remark.presentation.list

/**
 * A failed refresh while the list is shown: the list stays and a message says why.
 */
internal sealed class RemarkEvent {
    object ShowServerError : RemarkEvent()
    object ShowNoInternetError : RemarkEvent()
    object ShowUnknownError : RemarkEvent()
}
