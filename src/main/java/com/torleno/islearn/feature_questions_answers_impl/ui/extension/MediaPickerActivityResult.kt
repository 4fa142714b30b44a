/*
 * Converts the feature API's media picker result into the picker library's own result type by
 * copying the request code, result code and intent unchanged.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.extension

import com.torleno.islearn.easymediapicker.MediaPickerActivityResult as EasyImageActivityResult
import com.torleno.islearn.feature_questions_answers_api.ui.MediaPickerActivityResult

internal fun MediaPickerActivityResult.asEasyImageResult(): EasyImageActivityResult
    = EasyImageActivityResult(requestCode, resultCode, intent)
