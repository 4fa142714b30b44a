/*
 * Displays a message composer from a MessageInputViewState and reports user actions through the
 * callbacks the host assigns. render copies the state into the views and keeps it as mState, which
 * the send button and the attachment callbacks read later. Attachments are split into a media
 * strip and a file list, each with its own adapter, so positions from those adapters are mapped
 * back to indices in the state's full attachment list. setImageLoader creates those adapters;
 * until it is called, attachments are not shown.
 */
package com.torleno.islearn.feature_messaging_impl.ui.view.messageInput

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_messaging_impl.databinding.ViewMessageInputBinding
import com.torleno.islearn.feature_messaging_res.R

/**
 * Where a message is written: its text, the attachments picked for it, and what it is (a new
 * message, an edit, a question on a course); sending is on while there is something to send.
 */
class MessageInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val mBinding = ViewMessageInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var mState = MessageInputViewState.default()
    /**
     * Set while render writes the text, so the echo from setText is not reported as typing.
     */
    private var mIsRendering = false
    private var mMediaAdapter: PickedMediaAttachmentsAdapter? = null
    private var mFileAdapter: PickedFileAttachmentsAdapter? = null

    /**
     * Called with the raw text, untrimmed.
     */
    var onSend: (String) -> Unit = {}
    var onAttach: () -> Unit = {}
    var onTextChanged: (String) -> Unit = {}
    var onCloseTitle: () -> Unit = {}
    var onRemoveAttachment: (Int) -> Unit = {}
    var onOpenAttachment: (Int) -> Unit = {}

    val text: String get() = mBinding.messageInput.text?.toString().orEmpty()

    init {
        mBinding.sendButton.onClick { onSend(text) }
        mBinding.addAttachButton.onClick { onAttach() }
        mBinding.closeButton.onClick { onCloseTitle() }
        // Every text change refreshes the send button, even during render.
        mBinding.messageInput.doAfterTextChanged {
            if (!mIsRendering) onTextChanged(it?.toString().orEmpty())
            updateSendButton()
        }
    }

    fun setImageLoader(imageLoader: IImageLoader) {
        mMediaAdapter = PickedMediaAttachmentsAdapter({ position -> onRemove(position, media = true) }, { position -> onOpen(position) }, imageLoader)
        mFileAdapter = PickedFileAttachmentsAdapter { position -> onRemove(position, media = false) }
        mBinding.pickedMediaAttachments.adapter = mMediaAdapter
        mBinding.pickedFileAttachments.adapter = mFileAdapter
    }

    fun render(state: MessageInputViewState) {
        mIsRendering = true
        // Text is replaced only when the state differs from both the field and the previous state.
        // For example, with mState.text "he" and the user having typed "hel", a late state "he"
        // leaves the field alone, while "" after sending clears it.
        if (state.text != text && state.text != mState.text) {
            mBinding.messageInput.setText(state.text)
            // Moves the cursor to the end of the new text.
            mBinding.messageInput.setSelection(state.text.length)
        }
        mIsRendering = false
        // Stored after the text update, so the watcher's updateSendButton still sees the old
        // state; the call at the end of render uses the new one.
        mState = state
        // Images and videos go to the media strip, and every other type goes to the file list.
        val (media, files) = state.attachments.partition { it.type == AttachmentType.IMAGE || it.type == AttachmentType.VIDEO }
        mMediaAdapter?.submitList(media)
        mFileAdapter?.submitList(files)
        mBinding.pickedMediaAttachments.isVisible = media.isNotEmpty()
        mBinding.pickedFileAttachments.isVisible = files.isNotEmpty()
        mBinding.addAttachButton.isVisible = state.isAttachmentsEnabled
        mBinding.addAttachButton.isEnabled = !state.isAttachmentsMaxCountReached && !state.isLoading
        // Edit and CourseQuestion get a title, the latter with {material_name} replaced by the
        // subject's name; any other type hides it.
        val title = when (val type = state.type) {
            MessageInputViewState.Type.Edit -> context.getString(R.string.Messaging_MessageInput_Edit)
            is MessageInputViewState.Type.CourseQuestion -> context.getString(R.string.question_on_material).replace("{material_name}", type.subject.name)
            else -> null
        }
        mBinding.titleText.text = title
        mBinding.titleText.isVisible = title != null
        mBinding.closeButton.isVisible = state.type == MessageInputViewState.Type.Edit
        // Disabled swaps the whole input flow for the disabled block.
        mBinding.messagingDisabledBlock.isVisible = state.type == MessageInputViewState.Type.Disabled
        mBinding.inputFlow.isVisible = state.type != MessageInputViewState.Type.Disabled
        mBinding.messageInput.isEnabled = !state.isLoading
        mBinding.sendButton.setLoading(state.isLoading)
        updateSendButton()
    }

    private fun updateSendButton() {
        // Sendable when nothing is loading and there is non-blank text or any attachment. For
        // example, only spaces and no attachments keep the button disabled.
        mBinding.sendButton.isEnabled = !mState.isLoading && (text.isNotBlank() || mState.attachments.isNotEmpty())
    }

    private fun onRemove(position: Int, media: Boolean) {
        // Maps an adapter position to the attachment's index in mState.attachments. A position
        // past the list returns without a call, and indexOf gives the first equal attachment.
        val attachment = (if (media) mMediaAdapter?.currentList else mFileAdapter?.currentList)?.getOrNull(position) ?: return
        onRemoveAttachment(mState.attachments.indexOf(attachment))
    }

    private fun onOpen(position: Int) {
        val attachment = mMediaAdapter?.currentList?.getOrNull(position) ?: return
        onOpenAttachment(mState.attachments.indexOf(attachment))
    }
}
