package com.torleno.islearn.feature_media_picker_impl.di

import android.content.Context
import com.torleno.islearn.core_navigation.IBaseNavigator

/**
 * What the app's graph hands the media picker.
 */
interface IMediaPickerDependencies {
    val featureNavigator: IBaseNavigator
    val applicationContext: Context
}
