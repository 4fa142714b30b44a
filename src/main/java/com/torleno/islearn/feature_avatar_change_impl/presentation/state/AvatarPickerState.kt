package com.torleno.islearn.feature_avatar_change_impl.presentation.state

/**
 * LOADING while a picked photo is being decoded.
 */
data class AvatarPickerState(val type: Type) {
    enum class Type { LOADING, CONTENT }
}
