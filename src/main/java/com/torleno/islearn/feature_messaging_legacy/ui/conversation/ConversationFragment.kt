/*
 * Shows one conversation by binding ConversationViewModel to the layout: clicks and text changes
 * go to the view model, and its observable values and events decide what the views show.
 * newInstance packs the participant and optional course into the arguments bundle, and the lazily
 * built view model later reads them back through participant() and attachedCourse(). Back and
 * media picker listeners are set once in onCreate. The views are set up in onViewCreated before
 * any observer subscribes, because observers use the list's layout manager and adapters. The
 * messages adapter belongs to the view model and is detached from the list when the view goes.
 */
package com.torleno.islearn.feature_messaging_legacy.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.core_download_utils.DownloadState
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.BufferTextUtil
import com.torleno.islearn.feature_media_picker_api.infrastructure.setMediaPickerResultListener
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.iconRes
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_common.legacy.DeleteConversationResult
import com.torleno.islearn.feature_messaging_legacy.R
import com.torleno.islearn.feature_messaging_legacy.di.getConversationViewModel
import com.torleno.islearn.feature_messaging_legacy.domain.AttachedCourse
import com.torleno.islearn.feature_messaging_legacy.domain.DeleteMessageResult
import com.torleno.islearn.feature_messaging_legacy.domain.Message
import com.torleno.islearn.feature_messaging_legacy.domain.SendMessageProgress
import com.torleno.islearn.feature_messaging_legacy.presentation.ConversationViewModel
import com.torleno.islearn.feature_messaging_legacy.presentation.MessageListEvent
import com.torleno.islearn.feature_messaging_legacy.presentation.MessageListViewState
import com.torleno.islearn.feature_messaging_legacy.presentation.MessageTextEvent
import com.torleno.islearn.feature_messaging_legacy.presentation.SendButtonState
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.feature_messaging_res.R as ResR

/**
 * The older (v1) conversation with one employee: its messages, the message being written with its
 * attachments (or the user's message being edited), and the course a question is about.
 *
 * Its arguments are the participant and, for a question to a course's expert, the course.
 */
class ConversationFragment : BaseFragment(R.layout.fragment_conversation) {

    /**
     * Built on first use, not at construction, because it reads the participant and course from
     * the arguments; requireArguments throws if the fragment was made without them, so newInstance
     * is the expected way in.
     */
    private val mViewModel: ConversationViewModel by lazy {
        getConversationViewModel(requireArguments().participant(), requireArguments().attachedCourse())
    }

    /**
     * Held by the fragment rather than the view, so it outlives view recreation; a tap only passes
     * the row's index, and the view model owns the list that comes back through
     * messageAttachments.
     */
    private val mPickedAttachmentsAdapter = PickedAttachmentsAdapter { mViewModel.onRemovePickedAttachmentAt(it) }
    /**
     * The open message context menu, kept so onDestroy can dismiss it; each new menu replaces the
     * reference.
     */
    private var mMessageContextMenuDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, once per fragment instance, so back handling does not depend on
        // the view existing; the toolbar arrow does the same thing.
        setOnBackPressedListener { mViewModel.back() }
        // Files picked in the media picker come back here and go straight to the view model.
        setMediaPickerResultListener { mViewModel.onMediaPickerResult(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        initMessagesList(view)
        initMessageEditor(view)
        // The view model is told when this view comes to the foreground or goes to the background.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = mViewModel.onForeground(isForeground = true)
            override fun onStop(owner: LifecycleOwner) = mViewModel.onForeground(isForeground = false)
        })
        // Must run after the three init calls: observers scroll the messages list through its
        // LinearLayoutManager and submit to the attachments adapter, and those calls install both.
        subscribeToViewModel(view)
    }

    override fun onDestroyView() {
        // The messages adapter belongs to the view model and outlives this view; clearing it here
        // unregisters the old RecyclerView from it before the view is torn down.
        view?.findViewById<RecyclerView>(R.id.messagesList)?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A message context menu that is still showing is closed together with the fragment.
        mMessageContextMenuDialog?.dismiss()
    }

    private fun initToolbar(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { mViewModel.back() }
        }
        // The avatar needs its Glide loader before updateParticipant calls update on it.
        view.findViewById<AvatarView>(R.id.participantAvatar).setImageLoader(GlideImageLoader.fromContext(requireContext()))
        view.findViewById<View>(R.id.participantAvatar).setOnClickListener {
            // Before the first participant arrives the value is null and the tap does nothing;
            // otherwise the view model gets the participant's id string.
            mViewModel.participant.value?.let { mViewModel.onShowPublicProfile(it.id.value) }
        }
    }

    private fun showOptionMenu(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            // Cleared before inflating, so a repeated showOptionMenu event does not add the delete
            // item twice.
            menu.clear()
            inflateMenu(R.menu.menu_conversation)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.deleteConversation) mViewModel.onShowConfirmDeletingDialog()
                // The listener returns true only for the delete item, marking the click as
                // handled; any other item is reported as unhandled.
                it.itemId == R.id.deleteConversation
            }
        }
    }

    private fun initMessagesList(view: View) {
        view.findViewById<RecyclerView>(R.id.messagesList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter comes from the view model rather than being built here; onDestroyView
            // detaches it again.
            adapter = mViewModel.messagesAdapter
            // With no item animator, list updates apply immediately without change animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Scrolling is when the last visible row is not the last item.
                    val last = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Worked numbers: with 20 messages, a last visible row of 19 gives false and
                    // 15 gives true. For an empty list both sides are -1 (NO_POSITION and 0 - 1),
                    // so the flag is false. The check runs only when the scroll state changes, not
                    // on every scrolled pixel.
                    mViewModel.setScrollingConversationFlag(last != mViewModel.messagesAdapter.itemCount - 1)
                }
            })
        }
        view.findViewById<RecyclerView>(R.id.pickedAttachmentList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Same setup as the messages list: with no item animator, removals from the picked
            // list show at once.
            itemAnimator = null
            adapter = mPickedAttachmentsAdapter
        }
    }

    private fun initMessageEditor(view: View) {
        // Taps are ignored while this area is disabled, which updateSendButton sets from
        // sendButtonState.
        view.findViewById<View>(R.id.sendButtonClickableArea).setOnClickListener { mViewModel.onSubmitMessage() }
        // setText calls made for the view model's text events reach it here as well.
        view.findViewById<EditText>(R.id.messageText).doAfterTextChanged { mViewModel.onMessageTextChanged(it?.toString().orEmpty()) }
        view.findViewById<View>(R.id.pickAttachmentsButton).setOnClickListener { mViewModel.openMediaPicker() }
        view.findViewById<View>(R.id.removeEditMessageClickableArea).setOnClickListener { mViewModel.onEditingStopped() }
        view.findViewById<View>(R.id.removeAttachedCourseClickableArea).setOnClickListener { mViewModel.onRemoveAttachedCourse() }
    }

    private fun subscribeToViewModel(view: View) = with(mViewModel) {
        // Each event rebuilds the toolbar menu; no menu is inflated until the view model asks for
        // it.
        showOptionMenu.viewObserveWith { showOptionMenu(view) }
        participant.viewObserveWith { updateParticipant(view, it) }
        // Observed with plain observe rather than viewObserveWith, and the value may be null,
        // which hides the course banner.
        attachedCourse.observe(viewLifecycleOwner) { updateAttachedCourse(view, it) }
        messagesListState.viewObserveWith { state ->
            view.findViewById<View>(R.id.preLoaderView).isVisible = state == MessageListViewState.PRE_LOADING
            view.findViewById<View>(R.id.emptyView).isVisible = state == MessageListViewState.EMPTY
            view.findViewById<View>(R.id.messagesList).isVisible = state == MessageListViewState.MESSAGES
        }
        messageListEvent.viewObserveWith { event ->
            val list = view.findViewById<RecyclerView>(R.id.messagesList)
            // ScrollToPosition puts the target row SCROLL_OFFSET (200) pixels below the list's top
            // edge instead of flush with it.
            when (event) {
                // The view model decides whether jumping to the end is allowed, so a user reading
                // older messages is not pulled away.
                MessageListEvent.ScrollToLast -> if (isAbleToScrollToBeginningConversation()) list.scrollToPosition(messagesAdapter.itemCount - 1)
                is MessageListEvent.ScrollToPosition -> (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(event.pos, SCROLL_OFFSET)
            }
        }
        messageTextEvent.viewObserveWith { event ->
            val text = view.findViewById<EditText>(R.id.messageText)
            // Clear only empties the field, while ClearWithRemoveFocus also drops focus; Fill puts
            // the cursor after the last character, so filling "Hello" sets the selection to 5.
            when (event) {
                MessageTextEvent.Clear -> text.setText("")
                MessageTextEvent.ClearWithRemoveFocus -> text.apply { setText(""); clearFocus() }
                is MessageTextEvent.Fill -> text.apply { setText(event.text); setSelection(event.text.length) }
            }
        }
        // The picked list is diffed by source in PickedAttachmentsAdapter and is hidden entirely
        // when empty.
        messageAttachments.onEachWithViewLifecycle { attachments ->
            mPickedAttachmentsAdapter.submitList(attachments)
            view.findViewById<View>(R.id.pickedAttachmentList).isVisible = attachments.isNotEmpty()
        }
        pickAttachmentButtonState.onEachWithViewLifecycle { view.findViewById<View>(R.id.pickAttachmentsButton).isEnabled = it }
        sendButtonState.onEachWithViewLifecycle { updateSendButton(view, it) }
        // A non-null message shows the editing banner with that message's text; null hides it.
        editableMessage.onEachWithViewLifecycle { message ->
            view.findViewById<View>(R.id.editableMessageGroup).isVisible = message != null
            view.findViewById<TextView>(R.id.editableMessage).text = message?.text
        }
        // Null values are skipped, so clearing this value never opens a menu.
        openMessageContextMenu.observe(viewLifecycleOwner) { message -> message?.let(::openMessageContextMenu) }
        copyTextInBufferEvent.viewObserveWith { BufferTextUtil.copy(requireContext(), it) }
        showErrorEvent.viewObserveWith(::showSendMessageError)
        showPickFilesErrorEvent.viewObserveWith { toast(CoreR.string.max_attachments_exceed) }
        showDownloadErrorEvent.viewObserveWith { toast(CoreR.string.error_downloading) }
        // Only Complete and Error matter here, and other states are ignored. A completed download
        // opens its file by local path, and a uri with no path opens nothing.
        downloadingState.viewObserveWith { state ->
            if (state is DownloadState.Complete) state.uri.path?.let(::openFile)
            if (state is DownloadState.Error) toast(CoreR.string.error_downloading)
        }
        // Each delete outcome maps to its own toast; the fragment stays on the conversation in
        // every case.
        showDeleteMessageResultEvent.viewObserveWith { result ->
            when (result) {
                DeleteMessageResult.Success -> toast(ResR.string.message_deleted)
                DeleteMessageResult.MessageNotFound -> toast(ResR.string.message_not_found)
                DeleteMessageResult.MessagingIsDisabled -> toast(ResR.string.messaging_is_disabled)
                DeleteMessageResult.ErrorConnection -> toast(CoreR.string.no_internet_connection)
                DeleteMessageResult.ErrorUnknown -> toast(CoreR.string.error_server_error_try_later)
            }
        }
        // Confirm deletes the conversation; the dismiss listener runs whichever way the dialog
        // closes, including after either button, so the view model always hears that it closed.
        showConfirmDeletingConversationDialog.viewObserveWith {
            AlertDialog.Builder(requireContext())
                .setTitle(ResR.string.delete_conversation)
                .setMessage(ResR.string.delete_conversation_message)
                .setPositiveButton(ResR.string.conversation_action_detele) { _, _ -> onConversationDeleted() }
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener { onDismissConfirmDeletingDialog() }
                .show()
        }
        showDeleteConversationResult.viewObserveWith { result ->
            when (result) {
                // Only a successful delete leaves the screen; every failure shows a toast and
                // stays.
                DeleteConversationResult.Success -> backToList()
                DeleteConversationResult.ConversationNotFound -> toast(ResR.string.conversation_not_found)
                DeleteConversationResult.MessagingIsDisabled -> toast(ResR.string.messaging_is_disabled)
                DeleteConversationResult.ErrorConnection -> toast(CoreR.string.no_internet_connection)
                DeleteConversationResult.ErrorUnknown -> toast(CoreR.string.error_server_error_try_later)
            }
        }
    }

    /**
     * Participant info is shown in the header. When the other party is deleted, the message input
     * is hidden and an error is shown instead.
     */
    private fun updateParticipant(view: View, participant: Employee) {
        val name = participant.mapNameToString(requireContext())
        val isDeleted = participant.status == EmployeeStatus.DELETED
        view.findViewById<AvatarView>(R.id.participantAvatar).update(participant.avatarUrl, name, isDeleted)
        view.findViewById<TextView>(R.id.participantName).text = name
        view.findViewById<View>(R.id.messageInputGroup).isVisible = !isDeleted
        view.findViewById<View>(R.id.pickAttachmentsButton).isVisible = !isDeleted
        view.findViewById<View>(R.id.deletedUserErrorGroup).isVisible = isDeleted
    }

    private fun updateAttachedCourse(view: View, attachedCourse: AttachedCourse?) {
        // A null course hides the banner and clears its title.
        view.findViewById<View>(R.id.attachedCourseGroup).isVisible = attachedCourse != null
        view.findViewById<TextView>(R.id.attachedCourseName).text = attachedCourse?.title
    }

    private fun updateSendButton(view: View, state: SendButtonState) {
        // Worked cases: SendInProgress or EditInProgress shows the spinner in place of the send
        // icon; Edit with isDraftValidForUpdate false keeps the icon but disables the tap area.
        val inProgress = state == SendButtonState.Send.SendInProgress || state == SendButtonState.Edit.EditInProgress
        // Send and Edit are the only branches and the when has no else, so every state takes its
        // enabled flag from its own field.
        val enabled = when (state) {
            is SendButtonState.Send -> state.isEnabled
            is SendButtonState.Edit -> state.isDraftValidForUpdate
        }
        view.findViewById<View>(R.id.sendButtonClickableArea).isEnabled = enabled
        view.findViewById<View>(R.id.sendButton).isVisible = !inProgress
        view.findViewById<View>(R.id.sendButtonProgress).isVisible = inProgress
    }

    /**
     * ErrorAttachmentsTooLarge toasts only the limit, so maxSize 25 shows "25 MB"; every other
     * value, ErrorUnknown and ErrorSendAttachment included, gets the generic server error text.
     */
    private fun showSendMessageError(progress: SendMessageProgress) {
        when (progress) {
            SendMessageProgress.ErrorConnection -> toast(CoreR.string.no_internet_connection)
            SendMessageProgress.ErrorMessagingIsDisabled -> toast(ResR.string.messaging_is_disabled)
            is SendMessageProgress.ErrorAttachmentsTooLarge -> toast("${progress.maxSize} MB")
            else -> toast(CoreR.string.error_server_error_try_later)
        }
    }

    /** The user's own message can be edited, copied or deleted. */
    private fun openMessageContextMenu(message: Message) {
        // Inflated with no parent, so the layout's root is handed to the dialog as its content
        // view.
        val menu = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_message_context_menu, null)
        // Closing the menu in any way, by a choice below or by cancelling, reports
        // onCloseMessageContextMenu.
        val dialog = AlertDialog.Builder(requireContext()).setView(menu).setOnDismissListener { mViewModel.onCloseMessageContextMenu() }.show()
        // Each action closes the dialog, then acts on the message the menu was opened for; copying
        // goes straight to the clipboard without the view model.
        menu.findViewById<View>(R.id.editClickableArea).setOnClickListener { dialog.dismiss(); mViewModel.onEditingStarted(message) }
        menu.findViewById<View>(R.id.copyClickableArea).setOnClickListener { dialog.dismiss(); BufferTextUtil.copy(requireContext(), message.text) }
        menu.findViewById<View>(R.id.deleteClickableArea).setOnClickListener { dialog.dismiss(); mViewModel.onDeleteMessage(message) }
        mMessageContextMenuDialog = dialog
    }

    /** The files picked for the message; a tap takes one off before it is sent. */
    private class PickedAttachmentsAdapter(
        private val onRemove: (Int) -> Unit,
    ) : ListAdapter<PickedAttachment, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PickedAttachment>() {
        /**
         * Rows are the same file when their sources match; contents compare with ==, so a changed
         * name or type rebinds the row.
         */
        override fun areItemsTheSame(oldItem: PickedAttachment, newItem: PickedAttachment) = oldItem.source == newItem.source
        override fun areContentsTheSame(oldItem: PickedAttachment, newItem: PickedAttachment) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            holder.itemView.findViewById<TextView>(R.id.attachmentText).text = item.name
            holder.itemView.findViewById<ImageView>(R.id.attachmentIcon).setImageResource(item.type.iconRes())
            // bindingAdapterPosition is read at tap time, so after earlier rows are removed the
            // current index is reported, not the one that was bound.
            holder.itemView.findViewById<View>(R.id.attachmentParent).setOnClickListener { onRemove(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val SCROLL_OFFSET = 200
        /**
         * Argument keys, written by newInstance and read back by participant() and
         * attachedCourse(); both sides must use the same names.
         */
        private const val EMPLOYEE_ID = "employee_id"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val LOGIN = "login"
        private const val AVATAR = "avatar"
        private const val STATUS = "status"
        private const val COURSE_ID = "course_id"
        private const val COURSE_TITLE = "course_title"

        /** The conversation with [expertUser], or the question about [courseConversation]'s course to its expert. */
        fun newInstance(expertUser: Employee?, courseConversation: CourseConversation?) = ConversationFragment().apply {
            // An explicit expertUser wins over the course's expert; a course conversation builds
            // the participant from the expert's id, name and avatar. With neither given, every
            // participant key holds null.
            val participant = expertUser ?: courseConversation?.let {
                Employee(EmployeeId(it.expertId), EmployeeName.from(it.expertName), it.expertAvatarURL)
            }
            // Status travels as its enum name and is parsed back with valueOf, so DELETED is
            // stored as "DELETED".
            arguments = bundleOf(
                EMPLOYEE_ID to participant?.id?.value,
                FIRST_NAME to participant?.name?.first,
                LAST_NAME to participant?.name?.last,
                LOGIN to participant?.name?.login,
                AVATAR to participant?.avatarUrl,
                STATUS to participant?.status?.name,
            ).apply {
                // Course keys are written only for a course conversation; attachedCourse() checks
                // the title key, so without a title there is no course.
                courseConversation?.let {
                    putLong(COURSE_ID, it.courseId)
                    putString(COURSE_TITLE, it.courseTitle)
                }
            }
        }

        /**
         * A missing id or login becomes an empty string, first and last name may stay null, and a
         * missing status counts as ACTIVE.
         */
        private fun Bundle.participant(): Employee = Employee(
            id = EmployeeId(getString(EMPLOYEE_ID).orEmpty()),
            name = EmployeeName(getString(FIRST_NAME), getString(LAST_NAME), getString(LOGIN).orEmpty()),
            avatarUrl = getString(AVATAR),
            status = getString(STATUS)?.let { EmployeeStatus.valueOf(it) } ?: EmployeeStatus.ACTIVE,
        )

        /**
         * getLong gives 0 when its key is absent, but the id is read only when a title was stored,
         * and newInstance writes both together.
         */
        private fun Bundle.attachedCourse(): AttachedCourse? =
            getString(COURSE_TITLE)?.let { AttachedCourse(getLong(COURSE_ID), it) }
    }
}
