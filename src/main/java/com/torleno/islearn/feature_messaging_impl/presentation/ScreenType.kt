package com.torleno.islearn.feature_messaging_impl.presentation

/**
 * An enum for screen content selection
 */
enum class ScreenType {

    // Content has not loaded yet
    INIT,

    // Content has loaded
    CONTENT,

    // No internet connection
    NO_INTERNET,

    // Error from server side
    SERVER_ERROR
}
