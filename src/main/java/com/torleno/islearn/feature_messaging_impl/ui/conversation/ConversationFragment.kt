/*
 * Runs the chat screen for one conversation. It renders the message list, the message editor with
 * attached course and picked files, the toolbar and the dialogs, and it holds no chat logic of its
 * own. Construction arguments supply the participant, the optional course and whether a back icon
 * is shown, and the view model is built from them on first use. onViewCreated wires every view to
 * a view model callback before subscribing, so handlers find adapters and listeners already in
 * place. View model streams then drive all visibility changes, toasts and dialogs, and the dialog
 * fields are dismissed in onDestroy.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.enabledAlpha
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.easypermissions.EasyPermissions
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import com.torleno.islearn.feature_messaging_api.infrastructure.FilePickerResult
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachedCourse
import com.torleno.islearn.feature_messaging_impl.app.conversation.DeleteMessageResult
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.app.conversation.SendMessageProgress
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationResult
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.di.getViewModel
import com.torleno.islearn.feature_messaging_impl.domain.Message
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.GetAttachmentError
import com.torleno.islearn.feature_messaging_impl.ui.utils.BufferTextUtil

/**
 * Conversation is a screen with messages in the chat.
 *
 * It uses optionally passed in fragment arguments:
 * ARGS_PARTICIPANT - information about the participant of the conversation and
 * ARGS_ATTACHED_COURSE - information about the attached course
 *
 * onBackPressed() always returns true.
 */
class ConversationFragment(
    override val layoutRes: Int = R.layout.fragment_conversation
) : BaseFragment() {

    /*
        Arguments
     */

    private val mAttachedCourse: AttachedCourse?
            by uiLazy { arguments?.getSerializable(ARGS_ATTACHED_COURSE) as AttachedCourse? }

    /**
     * Built on first access. The remover receives the view model, so removing a chip goes through
     * the view model, which then emits the reduced list back to updatePickedAttachments.
     */
    private val mPickedAttachmentsAdapter by uiLazy { PickedAttachmentsAdapter(PickedAttachmentRemover(mViewModel)) }
    /**
     * Used as the title of the confirm-deleting dialog. updateParticipant overwrites it each time
     * the view model emits a participant.
     */
    private var mParticipantName = arguments?.getString(ARGS_PARTICIPANT)
    private var mWaitPleaseDialog: WaitPleaseDialog? = null
    private var mConfirmDeletingConversationDialog: AlertDialog? = null
    private var mMessageContextMenuDialog: AlertDialog? = null

    /*
        ViewModel
     */

    private val mViewModel: ConversationViewModel by lazy {
        // When the argument is missing, ParticipantInfo.default() is used, so the view model
        // always receives a non-null participant. The attached course may still be null.
        val participant = arguments?.getSerializable(ARGS_PARTICIPANT) as ParticipantInfo?
        getViewModel(participant ?: ParticipantInfo.default(), mAttachedCourse)
    }

    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * The wait dialog needs a Context, so it is created here before any view model stream can try
     * to show it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the whole fragment lifetime. The isWaitPleaseDialogVisible stream toggles it
        // and onDestroy dismisses it.
        mWaitPleaseDialog = WaitPleaseDialog(context)
    }

    /**
     * The init calls register listeners and adapters. subscribeToViewModel runs last so that
     * emissions delivered right away land on fully wired views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initMessagesList()
        initMessageEditor()
        initEditBottomGroup()
        initLifecycleObserver()
        initPickAttachmentsButton()
        initPickedAttachmentList()
        subscribeToViewModel()
    }

    /**
     * The messages adapter belongs to the view model and outlives this view. Clearing it here
     * makes the RecyclerView unregister from the adapter, so the adapter stops referencing the
     * destroyed view.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.messagesList)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Dialogs are tied to the fragment, not to its view, so they are dismissed only when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mWaitPleaseDialog?.dismiss()
        mBottomSheetDialog?.dismissOnDestroy()
        mConfirmDeletingConversationDialog?.dismissOnDestroy()
        mMessageContextMenuDialog?.dismissOnDestroy()
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded without filtering on request or result code. The view model
        // decides which picker request it belongs to.
        mViewModel.onFilePickerResult(FilePickerResult(requestCode, resultCode, data))
    }

    private fun initEditBottomGroup() {
        // Tapping this area ends message editing. The view model then clears editableMessage, and
        // updateEditableMessage hides the editing panel.
        requireView().findViewById<FrameLayout>(R.id.removeEditMessageClickableArea).setOnClickListener {
            mViewModel.onEditingStopped()
        }
    }

    /**
     * Left side of the toolbar is back button
     * Center is a title - participant name
     * Right side is control button for the deleting conversation.
     *
     * Back button is visible only if ARGS_HAS_NAVIGATION_ICON has been passed in arguments
     * of this fragment
     */
    private fun initToolbar() {
        // The flag defaults to true in newInstance. The same flag later picks between back
        // navigation and fragment removal in closeConversationOnTablet.
        if (arguments?.getBoolean(ARGS_HAS_NAVIGATION_ICON) == true) {
            requireView().findViewById<Toolbar>(R.id.toolbar).apply {
                setNavigationIcon(R.drawable.ic_toolbar_back_dark)
                setNavigationOnClickListener { activity?.onBackPressed() }
                // Without this, the title would keep the toolbar's default inset after the
                // navigation icon.
                contentInsetStartWithNavigation = 0
            }
        }
        // Set image loader for user avatar
        context?.let { context ->
            requireView().findViewById<AvatarView>(R.id.participantAvatar).run {
                // Runs only while a Context is available. Without an image loader the avatar can
                // show only what AvatarView draws from the name.
                setImageLoader(GlideImageLoader.fromContext(context))
            }
        }

        // Fills the header straight from the arguments so it is populated before the view model
        // emits. updateParticipant later overwrites the same views.
        val participantInfo = arguments?.getSerializable(ARGS_PARTICIPANT) as ParticipantInfo?

        participantInfo?.let {
            requireView().findViewById<AvatarView>(R.id.participantAvatar).run {
                update(AvatarView.ViewState(it.avatarUrl, it.name))
            }
        }

        requireView().findViewById<TextView>(R.id.participantName).run {
            text = participantInfo?.name
        }
    }

    private fun showOptionMenu() {
        // Closes any open overflow menu before the menu resource is inflated into the toolbar.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.menu?.close()
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_conversation_list)

        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            // Only the delete item is consumed. It does not open the dialog directly: the view
            // model answers through showConfirmDeletingConversationDialog.
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.deleteConversation -> {
                    mViewModel.onShowConfirmDeletingDialog()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun initMessagesList() {
        // The adapter comes from the view model, so the list contents survive view recreation.
        requireView().findViewById<RecyclerView>(R.id.messagesList).apply {
            adapter = mViewModel.messagesAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            // With no item animator, item changes are applied without animation.
            itemAnimator = null

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = requireView().findViewById<RecyclerView>(R.id.messagesList).layoutManager
                    // isScrolling is false only when the last item is visible. For example, with
                    // itemCount 10, a last visible position of 9 gives false and 7 gives true. On
                    // an empty list both sides are -1 (RecyclerView.NO_POSITION), so it is false.
                    // A non-linear layout manager makes the left side null, which gives true.
                    mViewModel.setScrollingConversationFlag(
                        isScrolling = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() != mViewModel.messagesAdapter.itemCount - 1
                    )
                }
            })
        }
    }

    private fun initMessageEditor() {
        // Submitting reads the text the view model already holds from the watcher below, not the
        // EditText.
        requireView().findViewById<FrameLayout>(R.id.sendButtonClickableArea).setOnClickListener {
            mViewModel.onSubmitMessage()
        }
        requireView().findViewById<EditText>(R.id.messageText).addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Every edit is pushed, including the setText calls from onMessageTextEvent.
                    // The view model therefore also receives the text it asked to fill, or ""
                    // after a clear.
                    mViewModel.onMessageTextChanged(editable.toString())
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            }
        )
    }

    /**
     * Notifies the view model when the view moves to the foreground or the background.
     */
    private fun initLifecycleObserver() {
        // Observing the view lifecycle ties registration to this view instance. A recreated view
        // adds a fresh observer rather than stacking onto an old lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(object: LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onForeground() {
                // ON_START and ON_STOP map to foreground true and false, so the view model sees
                // the screen as foreground only while it is started.
                mViewModel.onForeground(isForeground = true)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onBackground() {
                mViewModel.onForeground(isForeground = false)
            }
        }
        )
    }
    /**
     * Enables adding attachments in the message
     */
    private fun initPickAttachmentsButton() {
        // The listener receives the fragment itself as host for starting the picker.
        requireView().findViewById<ImageButton>(R.id.pickAttachmentsButton)
            .setOnClickListener(PickAttachmentsClickListener(this))
    }

    /**
     * Enables attachments list that will be added in the message
     */
    private fun initPickedAttachmentList() {
        requireView().findViewById<RecyclerView>(R.id.pickedAttachmentList).run {
            // The decorator takes the fragment's resources, which it can use to resolve spacing
            // between picked-attachment items.
            addItemDecoration(PickedAttachmentsDecorator(this@ConversationFragment.resources))
            itemAnimator = null
            adapter = mPickedAttachmentsAdapter
        }
    }

    private fun subscribeToViewModel() {
        // Each stream is bound to a handler through the view lifecycle of BaseFragment. The
        // nullable variants are used where null carries meaning: a null course hides the course
        // panel, a null message closes the context menu, and a null editable message hides the
        // editing panel.
        viewObserveWith(mViewModel.showErrorEvent, ::showSendMessageError)
        viewObserveWith(mViewModel.messageTextEvent, ::onMessageTextEvent)
        viewObserveWith(mViewModel.downloadPermissionsEvent) { requestDownloadPermissions() }
        viewObserveWith(mViewModel.showDownloadErrorEvent, ::showDownloadError)
        viewObserveWith(mViewModel.downloadStartedEvent, ::onDownloadAttachment)
        viewObserveWith(mViewModel.isWaitPleaseDialogVisible) { mWaitPleaseDialog?.start(it) }
        viewObserveWith(mViewModel.messagesListState, ::updateMessageListState)

        viewObserveWith(mViewModel.participant, ::updateParticipant)
        viewObserveNullableWith(mViewModel.attachedCourse, ::updateAttachedCourse)
        viewObserveWith(mViewModel.messageListEvent, ::handleListEvent)
        viewObserveWith(mViewModel.messageAttachments, ::updatePickedAttachments)
        viewObserveWith(mViewModel.pickAttachmentButtonState, ::updatePickAttachmentsButton)

        viewObserveWith(mViewModel.sendButtonState, ::updateSendMessageButton)
        viewObserveWith(mViewModel.showPickFilesErrorEvent) {
            // Raised by the view model when picking would exceed the attachment limit. The toast
            // is the only feedback.
            Toast.makeText(requireActivity(), R.string.max_attachments_exceed, Toast.LENGTH_SHORT).show()
        }
        // The event carries a function that is called with this fragment. The view model chooses
        // how picking starts, and the fragment supplies the host.
        viewObserveWith(mViewModel.startPickFilesEvent) { it(this) }
        viewObserveNullableWith(mViewModel.openMessageContextMenu, ::openMessageContextMenu)
        viewObserveWith(mViewModel.showDeleteMessageResultEvent, ::showDeleteMessageResult)
        viewObserveWith(mViewModel.copyTextInBufferEvent) {
            // Copies text chosen by the view model, separate from the copy action inside the
            // message context menu.
            BufferTextUtil.copy(context, it)
        }
        viewObserveNullableWith(mViewModel.editableMessage, ::updateEditableMessage)

        viewObserveWith(mViewModel.showDeleteConversationResult, ::showDeleteConversationResult)
        viewObserveWith(mViewModel.showConfirmDeletingConversationDialog) {
            showConfirmDeletingConversationDialog()
        }

        viewObserveWith(mViewModel.showOptionMenu) {
            showOptionMenu()
        }
    }

    /**
     * Participant info is shown in the header. When the other party is deleted,
     * the message input is hidden and an error is shown instead
     */
    private fun updateParticipant(participantInfo: ParticipantInfo) {
        // Refreshes the header each time the participant changes, not only at creation.
        requireView().findViewById<AvatarView>(R.id.participantAvatar).run {
            update(AvatarView.ViewState(participantInfo.avatarUrl, participantInfo.name))
        }
        mParticipantName = participantInfo.name
        requireView().findViewById<TextView>(R.id.participantName).run {
            text = participantInfo.name
        }

        // A participant with any status other than DELETED keeps the input group and attach button
        // visible.
        val participantIsDeleted =
            participantInfo.participantStatus == ParticipantStatus.DELETED

        requireView().findViewById<CardView>(R.id.messageInputGroup).run {
            // The input, the attach button and the error group switch together. Exactly one of
            // input or error is visible at any time.
            visibility = if (participantIsDeleted) View.GONE else View.VISIBLE
        }

        requireView().findViewById<ImageButton>(R.id.pickAttachmentsButton).run {
            visibility = if (participantIsDeleted) View.GONE else View.VISIBLE
        }

        requireView().findViewById<ConstraintLayout>(R.id.deletedUserErrorGroup).run {
            visibility = if (participantIsDeleted) View.VISIBLE else View.GONE
        }
    }

    private fun updateAttachedCourse(attachedCourse: AttachedCourse?) {
        // A null course hides the whole course panel. The name and remove listener are set only
        // for a non-null course.
        requireView().findViewById<ConstraintLayout>(R.id.attachedCourseGroup).run {
            visibility = if (attachedCourse != null) View.VISIBLE else View.GONE
        }
        if (attachedCourse != null) {
            requireView().findViewById<TextView>(R.id.attachedCourseName).run {
                text = attachedCourse.title
            }
            requireView().findViewById<FrameLayout>(R.id.removeAttachedCourseClickableArea).setOnClickListener {
                // Removal goes through the view model, which is expected to emit null here to hide
                // the panel.
                mViewModel.onRemoveAttachedCourse()
            }
        }
    }

    private fun handleListEvent(event: MessageListEvent) {
        when (event) {
            is MessageListEvent.ScrollToLast -> {
                // The jump to the end happens only when the view model allows it. This lets it
                // suppress auto-scroll, for example while the user reads older messages, as
                // reported by the scroll listener.
                if (mViewModel.isAbleToScrollToBeginningConversation()) {
                    requireView().findViewById<RecyclerView>(R.id.messagesList)
                        .smoothScrollToPosition(mViewModel.messagesAdapter.itemCount)
                }
            }
            is MessageListEvent.ScrollToPosition -> {
                val layoutManager =
                    requireView().findViewById<RecyclerView>(R.id.messagesList).layoutManager
                        as? LinearLayoutManager

                // Places item event.pos 200 pixels below the top edge of the list. For pos 15,
                // item 15 is laid out with its start 200 pixels from the top. A non-linear layout
                // manager makes this a no-op.
                layoutManager?.scrollToPositionWithOffset(
                    event.pos,
                    200
                )
            }
        }
    }

    /**
     * Shows the panel with picked attachments
     */
    private fun updatePickedAttachments(attachments: List<PickedAttachment>) {
        // The divider and list appear or disappear together. With an empty list, both are GONE and
        // the adapter receives the empty list.
        requireView().findViewById<View>(R.id.pickedAttachmentListBottomDivider).run {
            visibility = if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.pickedAttachmentList).run {
            visibility = if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
        }
        mPickedAttachmentsAdapter.submitList(attachments)
    }

    private fun updatePickAttachmentsButton(isEnabled: Boolean) {
        requireView().findViewById<ImageButton>(R.id.pickAttachmentsButton).run {
            // The button stays enabled but stops taking clicks. enabledAlpha gives it the disabled
            // look.
            isClickable = isEnabled
            enabledAlpha(isEnabled)
        }
    }

    /**
     * Error messages for predefined cases
     */
    private fun showSendMessageError(result: SendMessageProgress) {
        // The error stream carries full progress values. InProgress is a class checked with is,
        // while Complete is compared by equality, and neither shows a toast.
        if (result is SendMessageProgress.InProgress || result == SendMessageProgress.Complete) return

        @StringRes
        val errorText = when (result) {
            // Only connection and messaging-disabled errors get specific text. Every other error
            // value falls back to unknown_error.
            SendMessageProgress.ErrorConnection -> R.string.no_connection_to_server
            SendMessageProgress.ErrorMessagingIsDisabled -> R.string.messaging_is_disabled
            else -> R.string.unknown_error
        }
        Toast.makeText(requireActivity(), resources.getString(errorText), Toast.LENGTH_SHORT).show()
    }

    private fun onMessageTextEvent(even: MessageTextEvent) {
        when(even) {
            MessageTextEvent.Clear -> {
                // Clearing keeps focus and keyboard. Compare ClearWithRemoveFocus below.
                requireView().findViewById<EditText>(R.id.messageText).setText("")
            }
            is MessageTextEvent.Fill -> {
                requireView().findViewById<EditText>(R.id.messageText).run {
                    setText(even.text)
                    // for correct scrolling cursor to the end of input
                    setSelection(even.text.length)
                    // Fill is used to load text into the editor, so the keyboard is opened to
                    // continue typing.
                    showKeyboard(this)
                }
            }
            MessageTextEvent.ClearWithRemoveFocus -> {
                requireView().findViewById<EditText>(R.id.messageText).setText("")
                // Hides the keyboard before dropping focus, so the input ends up empty, unfocused
                // and with no keyboard shown.
                hideKeyboard(requireView().findViewById<EditText>(R.id.messageText))
                requireView().findViewById<EditText>(R.id.messageText).clearFocus()
            }
        }.getExhaustive()
    }

    /**
     * Asking for permission to download file
     */
    private fun requestDownloadPermissions() {
        // Request code 2 must match the check in onRequestPermissionsResult, or a granted
        // permission will not resume the download.
        EasyPermissions.requestPermissions(
            this,
            2,
            arrayOf(WRITE_EXTERNAL_STORAGE)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The download is repeated only when all three hold: the permission is in the result, the
        // code is 2, and the first grant result is PERMISSION_GRANTED. Denial does nothing further
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Repeat downloading once the storage permission has been granted
        if (permissions.contains(WRITE_EXTERNAL_STORAGE) &&
                requestCode == 2 &&
                    grantResults.first() == PackageManager.PERMISSION_GRANTED
                        ) {
            mViewModel.repeatDownloadingAttachment()
        }
    }

    private fun showDownloadError(error: GetAttachmentError) {
        // Fixed error cases map to fixed strings. Domain errors carry a value that ErrorStrings
        // turns into text.
        val message = when (error) {
            GetAttachmentError.Unknown -> {
                resources.getString(R.string.unknown_error)
            }
            GetAttachmentError.NoConnection -> {
                resources.getString(R.string.no_internet_connection)
            }
            GetAttachmentError.AttachmentMaxSizeReached -> {
                resources.getString(R.string.file_size_limit)
            }
            is GetAttachmentError.Domain -> {
                ErrorStrings(resources).get(error.value)
            }
        }
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starting of downloading
     */
    private fun onDownloadAttachment(title: String) {
        // DownloadAttachmentTemplate fills the attachment title into the start_download_attachment
        // string before the toast shows it.
        Toast.makeText(
            requireActivity(),
            expandTemplate(
                resources,
                R.string.start_download_attachment,
                DownloadAttachmentTemplate(title)
            ),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Pre-loader view is shown when conversation just started
     * Empty view is shown when there is no messages yet
     */
    private fun updateMessageListState(state: MessageListViewState) {
        // PRE_LOADING shows the preloader and EMPTY shows the empty view. Any other state hides
        // both, leaving only the list.
        requireView().findViewById<FrameLayout>(R.id.preLoaderView).run {
            visibility = if (state == MessageListViewState.PRE_LOADING) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.emptyView).visibility =
            if (state == MessageListViewState.EMPTY) View.VISIBLE else View.GONE
    }

    private fun showDeleteConversationResult(it: DeleteConversationResult) {
        // Success shows no toast; it closes the screen instead. Every failure type falls through
        // to a toast.
        if(it is DeleteConversationResult.Success) {
            closeConversationOnTablet()
            return
        }
        // Connection, disabled and not-found failures get specific text. Every other failure shows
        // unknown_error.
        @StringRes val errorCaption = when (it) {
            is DeleteConversationResult.ErrorConnection -> R.string.no_connection_to_server
            is DeleteConversationResult.MessagingIsDisabled -> R.string.messaging_is_disabled
            is DeleteConversationResult.ConversationNotFound -> R.string.conversation_not_found
            else -> R.string.unknown_error
        }
        Toast.makeText(requireActivity(), errorCaption, Toast.LENGTH_SHORT).show()
    }

    private fun closeConversationOnTablet() {
        // back button is visible meaning that we are on the smartphone screen
        if (arguments?.getBoolean(ARGS_HAS_NAVIGATION_ICON) == true) {
            // With the back icon present, closing behaves like the user pressing back.
            activity?.onBackPressed()
        } else {
            // On tablet, remove the current conversation
            // from the user interface
            parentFragmentManager
                .beginTransaction()
                .remove(this@ConversationFragment)
                .commit()
        }
    }

    private fun showConfirmDeletingConversationDialog() {
        // Any previous dialog is dismissed first, so at most one confirm dialog exists.
        mConfirmDeletingConversationDialog?.dismissOnDestroy()
        mConfirmDeletingConversationDialog = context?.let {
            AlertDialog.Builder(it)
            .setTitle(mParticipantName)
            .setMessage(R.string.delete_conversation_message)
                .setOnDismissListener {
                    // Fires on every way the dialog closes: delete, cancel or outside tap. This
                    // lets the view model reset its dialog state.
                    mViewModel.onDismissConfirmDeletingDialog()
                }
            .setPositiveButton(R.string.conversation_action_detele) { _, _ ->
                mViewModel.onConversationDeleted()
            }
            .setNegativeButton(R.string.cancel, ConfirmDeletingNegativeListener)
            .create()
        }
        // No dialog is built or shown when the fragment has no Context.
        mConfirmDeletingConversationDialog?.show()
    }

    private fun updateSendMessageButton(state: SendButtonState) {
        when(state) {
            is SendButtonState.Send -> {
                // In Send and Edit, the spinner is hidden and the button is shown. They differ
                // only in the icon pair.
                requireView().findViewById<ProgressBar>(R.id.sendButtonProgress).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.sendButtonClickableArea).run {
                    // A disabled state removes the click area, so taps cannot reach
                    // onSubmitMessage. The button also gets a disabled icon.
                    visibility = if (state.isEnabled) View.VISIBLE else View.GONE
                }
                requireView().findViewById<ImageButton>(R.id.sendButton).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.sendButton).isEnabled = state.isEnabled
                requireView().findViewById<ImageButton>(R.id.sendButton).setImageResource(
                    if (state.isEnabled) R.drawable.ic_send_message else R.drawable.ic_send_message_disabled)
            }
            is SendButtonState.Edit -> {
                requireView().findViewById<ProgressBar>(R.id.sendButtonProgress).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.sendButtonClickableArea).run {
                    visibility = if (state.isEnabled) View.VISIBLE else View.GONE
                }
                requireView().findViewById<ImageButton>(R.id.sendButton).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.sendButton).isEnabled = state.isEnabled
                requireView().findViewById<ImageButton>(R.id.sendButton).setImageResource(
                    if (state.isEnabled) R.drawable.ic_edit_message else R.drawable.ic_edit_message_disabled)
            }
            SendButtonState.SendInProgress -> {
                // While sending, the course cannot be removed and the click area is gone. The
                // button becomes INVISIBLE rather than GONE, so the spinner replaces it without
                // shifting the layout.
                requireView().findViewById<FrameLayout>(R.id.removeAttachedCourseClickableArea).isClickable = false
                requireView().findViewById<ProgressBar>(R.id.sendButtonProgress).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.sendButtonClickableArea).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.sendButton).visibility = View.INVISIBLE
            }
        }.getExhaustive()
    }

    private fun openMessageContextMenu(message: Message?) {
        // Null from the view model closes any open menu and forgets it.
        if (message == null) {
            mMessageContextMenuDialog?.dismissOnDestroy()
            mMessageContextMenuDialog = null
            return
        }
        mMessageContextMenuDialog = context?.let {
            val view = View.inflate(context, R.layout.fragment_message_context_menu, null)
            view.run {
                // Each action runs first and then dismisses the menu. Dismissal always ends in the
                // listener that notifies the view model.
                findViewById<FrameLayout>(R.id.copyClickableArea).setOnClickListener {
                    BufferTextUtil.copy(this@ConversationFragment.context, message.text)
                    mMessageContextMenuDialog?.dismiss()
                }
                findViewById<FrameLayout>(R.id.deleteClickableArea).setOnClickListener {
                    mViewModel.onDeleteMessage(message)
                    mMessageContextMenuDialog?.dismiss()
                }
                findViewById<FrameLayout>(R.id.editClickableArea).setOnClickListener {
                    mViewModel.onEditingStarted(message)
                    mMessageContextMenuDialog?.dismiss()
                }
            }

            AlertDialog.Builder(it)
                .setView(view)
                .setOnDismissListener {
                    mViewModel.onCloseMessageContextMenu()
                    mMessageContextMenuDialog = null
                }
                .create()
            }
        mMessageContextMenuDialog?.show()
        // Set after show(), so the fixed width from resources applies to the dialog's window. The
        // height wraps the content.
        mMessageContextMenuDialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.width_context_menu),
            WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun updateEditableMessage(message: Message?) {
        // A null message hides the editing panel and blanks its text, so no stale text remains for
        // the next show.
        requireView().findViewById<View>(R.id.editableMessageGroup).visibility =
            if (message == null) View.GONE else View.VISIBLE

        requireView().findViewById<TextView>(R.id.editableMessage).text = message?.text ?: ""
    }

    private fun showDeleteMessageResult(result: DeleteMessageResult) {
        // Unlike the other result handlers, success also shows a toast. Unmatched results show
        // unknown_error.
        val errorText = when(result) {
            is DeleteMessageResult.Success -> R.string.message_deleted
            is DeleteMessageResult.ErrorConnection -> R.string.no_connection_to_server
            is DeleteMessageResult.MessageNotFound -> R.string.message_not_found
            is DeleteMessageResult.MessagingIsDisabled -> R.string.messaging_is_disabled
            else -> R.string.unknown_error
        }
        Toast.makeText(requireActivity(), errorText, Toast.LENGTH_SHORT).show()
    }

    /**
     * These keys link newInstance to the argument reads in the fields, initToolbar and
     * closeConversationOnTablet.
     */
    companion object {
        private const val ARGS_PARTICIPANT = "args_participant"
        private const val ARGS_ATTACHED_COURSE = "args_attached_course"
        private const val ARGS_HAS_NAVIGATION_ICON = "args_has_navigation_icon"

        /**
         * [hasNavigationIcon] setting to avoid back navigation button on tablets
         */
        fun newInstance(
            participant: ParticipantInfo,
            attachedCourse: AttachedCourse? = null,
            hasNavigationIcon: Boolean = true
        ): ConversationFragment {
            // All three arguments are always written. A null course is stored as null, which reads
            // back as no course.
            return ConversationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_PARTICIPANT, participant)
                    putSerializable(ARGS_ATTACHED_COURSE, attachedCourse)
                    putBoolean(ARGS_HAS_NAVIGATION_ICON, hasNavigationIcon)
                }
            }
        }

        /**
         * Builds a participant from the conversation's expert with ACTIVE status and attaches that
         * conversation's course. The back icon keeps its default of true.
         */
        fun newInstance(
            conversation: CourseConversation
        ) =
            newInstance(
                participant = ParticipantInfo(
                    ParticipantId(conversation.expertId),
                    conversation.expertName,
                    conversation.expertAvatarURL,
                    ParticipantStatus.ACTIVE
                ),
                attachedCourse = AttachedCourse(conversation.courseId, conversation.courseTitle)
            )
    }
}
