/*
 * Media kinds for picker entries; the factories shown create only `IMAGE` and `VIDEO`.
 */
package com.torleno.islearn.feature_media_picker_api.domain

enum class PickerType {
    IMAGE,
    VIDEO,
    FILE
}
