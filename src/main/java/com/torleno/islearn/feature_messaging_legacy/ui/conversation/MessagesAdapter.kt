package com.torleno.islearn.feature_messaging_legacy.ui.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.BufferTextUtil
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.WeakMutableSet
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_messaging_legacy.databinding.ItemMessageBinding
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_messaging_legacy.domain.Message
import com.torleno.islearn.feature_messaging_legacy.domain.MessageId
import com.torleno.islearn.feature_messaging_res.R

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Each row inflates both an incoming and an outgoing layout and shows one of them, chosen by
 * whether the sender equals participantId.
 */
class MessagesAdapter(
    private val participantId: EmployeeId,
    private val onAttachmentClicked: (Attachment) -> Unit,
    private val onOpenMessageContextMenu: (Message) -> Unit,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : ListAdapter<Message, MessagesAdapter.MessageViewHolder>(MessagesDiffUtilCallback) {

    inner class MessageViewHolder(
        private val binding: ItemMessageBinding,
        onAttachmentClicked: (Attachment) -> Unit,
        private val onOpenMessageContextMenu: (Message) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        var id: MessageId? = null

        /**
         * One attachment adapter per holder, attached to whichever of the two attachment lists the
         * current bind shows.
         */
        private val mAttachmentAdapter: AttachmentAdapter = AttachmentAdapter(onAttachmentClicked)

        init {
            // Let the link handler process links in both message texts.
            internalLinkHandler.handleOn(binding.incomingMessage)
            internalLinkHandler.handleOn(binding.outgoingMessage)
        }

        fun bindIncomingMessage(message: Message) {
            // Holders are reused across directions, so every bind hides the other side's group.
            binding.outgoingGroupMessage.gone()
            binding.incomingGroupMessage.visible()
            binding.incomingMessage.text = message.text
            // Text is hidden when empty, e.g. for a message carrying only attachments.
            binding.incomingMessage.visibility = if (message.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.incomingTime.text = formatTime(message.createdAt)
            setupAdapter(binding.incomingAttachments, message.attachments)
            binding.incomingAttachedCourse.visibility = if (message.attachedCourse == null) View.GONE else View.VISIBLE
            binding.incomingAttachedCourse.text = message.attachedCourse
            updateAttachedCourse(binding.incomingAttachedCourse, message.attachedCourse)
            updateEditedMessage(binding.incomingEdited, binding.incomingEditedSeparator, message.isEdited)
        }

        fun bindOutgoingMessage(message: Message) {
            binding.incomingGroupMessage.gone()
            binding.outgoingGroupMessage.visible()
            binding.outgoingMessage.text = message.text
            binding.outgoingMessage.visibility = if (message.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.outgoingTime.text = formatTime(message.createdAt)
            setupAdapter(binding.outgoingAttachments, message.attachments)
            updateAttachedCourse(binding.outgoingAttachedCourse, message.attachedCourse)
            updateEditedMessage(binding.outgoingEdited, binding.outgoingEditedSeparator, message.isEdited)
        }

        fun setOnMessageClickListener(message: Message) {
            // The listeners capture this message, so they must be reset on every bind, including
            // partial ones.
            binding.incomingGroupMessage.setOnLongClickListener {
                BufferTextUtil.copy(itemView.context, message.text)
                true
            }

            binding.outgoingGroupMessage.setOnLongClickListener {
                onOpenMessageContextMenu(message)
                true
            }
        }

        private fun setupAdapter(recyclerView: RecyclerView, attachments: List<Attachment>) = with(recyclerView) {
            adapter = mAttachmentAdapter
            // The nested list sits inside a scrolling row, and resubmitted attachments appear
            // without animation.
            isNestedScrollingEnabled = false
            itemAnimator = null
            // Sharing the adapter-wide pool lets attachment item views be reused between messages.
            setRecycledViewPool(mViewPool)
            mAttachmentAdapter.submitList(attachments)
        }

        private fun updateAttachedCourse(textView: TextView, attachedCourse: String?) {
            textView.visibility = if (attachedCourse != null) View.VISIBLE else View.GONE
            if (attachedCourse == null) {
                // When no course is attached, the view is hidden and its text left as it was.
                return
            }
            textView.text = itemView.context.expandTemplate(R.string.question_on_material) {
                replaceTo("material_name", attachedCourse)
            }
        }

        fun bindDate(position: Int) {
            with(getItem(position)) {
                // First date should always be shown
                if (position == 0) {
                    showDate(createdAt)
                    return
                }
                // Get previous message
                val prevMessage = getItem(position - 1)
                // Hide date if it is the same day as the previous message
                val deviceZone = ZoneId.systemDefault()
                if (createdAt.withZoneSameInstant(deviceZone).toLocalDate() == prevMessage.createdAt.withZoneSameInstant(deviceZone).toLocalDate()) {
                    binding.date.gone()
                } else {
                    showDate(createdAt)
                }
            }
        }

        fun bindNewMessagesTitle(isVisible: Boolean) {
            binding.newMessagesTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.newMessagesTitleSeparatorLeft.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.newMessagesTitleSeparatorRight.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        private fun showDate(date: ZonedDateTime?) {
            binding.date.visible()
            binding.date.text = date?.formatDate()
        }

        /**
         * Every payload that is a List of MessagesDiff values is read, in order. Any other
         * payload type leaves the row untouched.
         */
        fun updateOutgoingMessage(payloads: MutableList<Any>, message: Message, position: Int) =
            payloads.filterIsInstance<List<*>>().flatten().forEach { bundle ->
                when (bundle) {
                    MessagesDiff.TEXT -> {
                        binding.outgoingMessage.text = message.text
                        binding.outgoingMessage.visibility = if (message.text.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    MessagesDiff.DATE -> {
                        // This re-evaluates only this row's date header. The following row's
                        // header is not rebound here.
                        bindDate(position)
                        binding.outgoingTime.text = formatTime(message.createdAt)
                    }
                    MessagesDiff.ATTACHMENTS -> {
                        mAttachmentAdapter.submitList(message.attachments)
                    }
                    MessagesDiff.ATTACHED_COURSE -> {
                        updateAttachedCourse(binding.outgoingAttachedCourse, message.attachedCourse)
                    }
                    MessagesDiff.EDITED -> {
                        updateEditedMessage(binding.outgoingEdited, binding.outgoingEditedSeparator, message.isEdited)
                    }
                }
            }

        fun updateIncomingMessage(payloads: MutableList<Any>, message: Message, position: Int) =
            payloads.filterIsInstance<List<*>>().flatten().forEach { bundle ->
                when (bundle) {
                    MessagesDiff.TEXT -> {
                        binding.incomingMessage.text = message.text
                        binding.incomingMessage.visibility = if (message.text.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    MessagesDiff.ATTACHMENTS -> {
                        mAttachmentAdapter.submitList(message.attachments)
                    }
                    MessagesDiff.DATE -> {
                        bindDate(position)
                        binding.incomingTime.text = formatTime(message.createdAt)
                    }
                    MessagesDiff.ATTACHED_COURSE -> {
                        updateAttachedCourse(binding.incomingAttachedCourse, message.attachedCourse)
                    }
                    MessagesDiff.EDITED -> {
                        updateEditedMessage(binding.incomingEdited, binding.incomingEditedSeparator, message.isEdited)
                    }
                }
            }

        /**
         * The timestamp is shifted to the device zone before formatting with the pattern from
         * resources.
         */
        private fun ZonedDateTime.formatDate(): String = withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(string(com.torleno.islearn.coreutils.R.string.date_format_9)))

        private fun formatTime(time: ZonedDateTime): String = time.withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(string(com.torleno.islearn.coreutils.R.string.time_format_2)))

        private fun updateEditedMessage(editedMark: View, separator: View, isEdited: Boolean) {
            editedMark.visibility = if (isEdited) View.VISIBLE else View.GONE
            separator.visibility = if (isEdited) View.VISIBLE else View.GONE
        }
    }

    private val mViewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds the holders currently attached to the window, so setFirstUnread can update visible
     * rows without a rebind.
     */
    private val mViewHolders = WeakMutableSet<MessageViewHolder>()
    private var mFirstUnreadId: MessageId? = null

    fun setFirstUnread(firstUnreadId: MessageId?) {
        mFirstUnreadId = firstUnreadId
        // Detached holders are skipped. They pick up the title from mFirstUnreadId in their next
        // full or partial bind.
        mViewHolders.forEach { it.bindNewMessagesTitle(it.id == mFirstUnreadId) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            MessageViewHolder(this, onAttachmentClicked, onOpenMessageContextMenu)
        }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        with(getItem(position)) {
            // A message from participantId is shown as incoming; every other sender is outgoing.
            if (participantId == senderId) {
                holder.bindIncomingMessage(this)
            } else {
                holder.bindOutgoingMessage(this)
            }
            // Stored so setFirstUnread can match this holder against the first unread id.
            holder.id = id
            holder.bindDate(position)
            holder.bindNewMessagesTitle(id == mFirstUnreadId)
        }
    }

    /**
     * This overload runs for every bind. With no payloads, super falls through to the two-argument
     * onBindViewHolder for a full bind. Otherwise only the fields named in the payload list are
     * updated.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        holder.setOnMessageClickListener(item)
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (participantId == item.senderId) {
                holder.updateIncomingMessage(payloads, item, position)
            } else {
                holder.updateOutgoingMessage(payloads, item, position)
            }
            holder.id = item.id
            holder.bindNewMessagesTitle(item.id == mFirstUnreadId)
        }
    }

    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        mViewHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: MessageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        mViewHolders.remove(holder)
    }
}
