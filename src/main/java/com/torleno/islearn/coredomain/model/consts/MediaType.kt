/*
 * Distinguishes three media kinds: audio, video and image.
 */
package com.torleno.islearn.coredomain.model.consts

enum class MediaType {
    AUDIO, VIDEO, IMAGE
}
