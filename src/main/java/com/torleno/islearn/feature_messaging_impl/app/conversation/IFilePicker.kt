/*
 * Abstracts picking videos, images or documents up to a count. Start is signalled through
 * StartPickEvent LiveData, handleResult receives the FilePickerResult, and the listener gets
 * PickedAttachment lists.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import androidx.lifecycle.LiveData
import com.torleno.islearn.feature_messaging_api.infrastructure.FilePickerResult
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.filePicker.StartPickEvent

interface IFilePicker {
    fun setOnResultListener(listener: (result: List<PickedAttachment>) -> Unit)
    fun removeOnResultListener()
    fun pickVideo(count: Int)
    fun pickImage(count: Int)
    fun pickDocs(count: Int)

    fun getStartPickFilesEvent(): LiveData<StartPickEvent>

    fun handleResult(result: FilePickerResult)
}
