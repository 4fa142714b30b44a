package com.torleno.islearn.corecontent.domain.launch

/***
 * Error types, which occurs while a content is launching
 */
enum class LaunchError {

    /**
     * Some unexpected error
     */
    UNKNOWN,

    /**
     * The content is unsupported on mobile device
     */
    UNSUPPORTED_ON_MOBILE,

    /**
     * Attempt to launch content which need application newer version to work
     */
    NEED_APP_UPDATE,

    /**
     * Attempt to launch content with proctoring mode
     */
    PROCTORING,
}
