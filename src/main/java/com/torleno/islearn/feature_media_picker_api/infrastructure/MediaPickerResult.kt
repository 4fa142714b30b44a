package com.torleno.islearn.feature_media_picker_api.infrastructure

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The picker hands what was picked to the screen that opened it as a fragment result: the full
 * screen picker on the activity's fragment manager, the embedded one on its parent fragment's
 * child fragment manager.
 */
object MediaPickerResult {
    const val KEY = "media_picker_result"

    fun bundle(files: List<MediaFileData>) = Bundle().apply { putSerializable(KEY, ArrayList(files)) }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun files(bundle: Bundle): List<MediaFileData> = bundle.getSerializable(KEY) as? List<MediaFileData> ?: emptyList()
}

/** What the full screen picker (openMediaPicker) picked, delivered to this fragment once it is started again. */
fun Fragment.setMediaPickerResultListener(onPicked: (List<MediaFileData>) -> Unit) =
    requireActivity().supportFragmentManager.setFragmentResultListener(MediaPickerResult.KEY, this) { _, bundle ->
        onPicked(MediaPickerResult.files(bundle))
    }

/** What the embedded picker (IMediaPickerEmbeddedFragmentProvider) shown in this fragment picked. */
fun Fragment.setEmbeddedMediaPickerResultListener(onPicked: (List<MediaFileData>) -> Unit) =
    childFragmentManager.setFragmentResultListener(MediaPickerResult.KEY, this) { _, bundle ->
        onPicked(MediaPickerResult.files(bundle))
    }
