/*
 * RxJava Function that copies requestCode, resultCode and data from a MainMenuResult into a new
 * FilePickerResult, passing each value through unchanged.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_messaging_api.infrastructure.FilePickerResult
import com.torleno.islearn.repository.MainMenuResult
import io.reactivex.functions.Function

object MainMenuResultMapper : Function<MainMenuResult, FilePickerResult> {
    override fun apply(it: MainMenuResult): FilePickerResult {
        return FilePickerResult(it.requestCode, it.resultCode, it.data)
    }
}
