/*
 * Lists media picker failures; only Undefined carries an underlying exception, and that exception
 * may be null.
 */
package com.torleno.islearn.easymediapicker

sealed class MediaPickerError {
    object CantGetMedia: MediaPickerError()
    object MaxSizeReached: MediaPickerError()
    class Undefined(val exception: Exception?): MediaPickerError()
}
