/*
 * States the award screen moves through: loading, shown content, and two failure kinds.
 */
package com.torleno.islearn.feature_awards_impl.presentation

enum class ScreenType {
    LOADING,
    CONTENT,
    SERVER_ERROR,
    NO_INTERNET,
}
