/*
 * One-time errors from group chat creation: no internet, or a server error.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

internal sealed interface CreationEvent {
    object ShowNoInternetError : CreationEvent
    object ShowServerError : CreationEvent
}
