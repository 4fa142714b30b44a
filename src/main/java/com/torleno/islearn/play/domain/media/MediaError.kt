/*
 * Sealed set of media failures: a wrapped domain error, or unplayable video or audio.
 */
package com.torleno.islearn.play.domain.media

sealed class MediaError {
    class DomainError(val value: com.torleno.islearn.coredomain.model.consts.DomainError) : MediaError()
    object CantPlayVideo : MediaError()
    object CantPlayAudio : MediaError()
}
