/*
 * Implements the picker API's provider by building a new MediaPickerEmbeddedFragment on each call.
 * It passes the pick limit and file types straight to newInstance; the default file type list
 * comes from the interface.
 */
package com.torleno.islearn.feature_media_picker_impl.di

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_media_picker_impl.ui.MediaPickerEmbeddedFragment

class MediaPickerEmbeddedFragmentProvider : IMediaPickerEmbeddedFragmentProvider {
    override fun get(maxPickCount: Int, fileTypes: List<PickerType>): Fragment =
        MediaPickerEmbeddedFragment.newInstance(maxPickCount, fileTypes)
}
