package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreutils.WeakMutableSet
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.domain.Message
import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.ui.utils.BufferTextUtil

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Conversation list adapter. Each row inflates one item_message layout that holds both an incoming
 * and an outgoing group. Binding shows one group and hides the other, depending on whether the
 * sender equals participantId.
 */
class MessagesAdapter(
    private val participantId: ParticipantId,
    private val onAttachmentClicked: (Attachment) -> Unit,
    private val onOpenMessageContextMenu: (Message) -> Unit
) :
    ListAdapter<Message, MessagesAdapter.MessageViewHolder>(MessagesDiffUtilCallback) {

    /**
     * Inner so it can read getItem for the row above and share the adapter's mViewPool. It owns
     * one AttachmentAdapter, which is attached to whichever side's attachment list is being bound.
     */
    inner class MessageViewHolder(
        itemView: View,
        onAttachmentClicked: (Attachment) -> Unit,
        private val onOpenMessageContextMenu: (Message) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val mAttachmentAdapter = AttachmentAdapter(onAttachmentClicked)

        /**
         * The message this holder last showed. setFirstUnread matches on it, so both bind paths
         * set it.
         */
        var id: MessageId? = null

        fun bindIncomingMessage(message: Message) {
            itemView.findViewById<ConstraintLayout>(R.id.outgoingGroupMessage).gone()
            itemView.findViewById<ConstraintLayout>(R.id.incomingGroupMessage).visible()
            itemView.findViewById<TextView>(R.id.incomingMessage).text = message.text
            itemView.findViewById<TextView>(R.id.incomingMessage).visibleIfOrGone(message.text.isNotEmpty())
            itemView.findViewById<TextView>(R.id.incomingTime).text =
                formatTime(message.createdAt)
            setupAdapter(
                itemView.findViewById(R.id.incomingAttachments),
                message.attachments
            )
            itemView.findViewById<TextView>(R.id.incomingAttachedCourse).visibleIfOrGone(
                message.attachedCourse != null
            )
            itemView.findViewById<TextView>(R.id.incomingAttachedCourse).text =
                message.attachedCourse
            updateAttachedCourse(
                itemView.findViewById(R.id.incomingAttachedCourse),
                message.attachedCourse
            )
            updateEditedMessage(
                itemView.findViewById(R.id.incomingEdited),
                itemView.findViewById(R.id.incomingEditedSeparator),
                message.isEdited
            )
        }

        fun bindOutgoingMessage(message: Message) {
            itemView.findViewById<ConstraintLayout>(R.id.incomingGroupMessage).gone()
            itemView.findViewById<ConstraintLayout>(R.id.outgoingGroupMessage).visible()
            itemView.findViewById<TextView>(R.id.outgoingMessage).text = message.text
            itemView.findViewById<TextView>(R.id.outgoingMessage).visibleIfOrGone(message.text.isNotEmpty())
            itemView.findViewById<TextView>(R.id.outgoingTime).text =
                formatTime(message.createdAt)
            setupAdapter(
                itemView.findViewById(R.id.outgoingAttachments),
                message.attachments
            )
            updateAttachedCourse(
                itemView.findViewById(R.id.outgoingAttachedCourse),
                message.attachedCourse
            )
            updateEditedMessage(
                itemView.findViewById(R.id.outgoingEdited),
                itemView.findViewById(R.id.outgoingEditedSeparator),
                message.isEdited
            )
        }

        fun setOnMessageClickListener(message: Message) {
            itemView.findViewById<ConstraintLayout>(R.id.incomingGroupMessage).setOnLongClickListener {
                BufferTextUtil.copy(itemView.context, message.text)
                true
            }

            itemView.findViewById<ConstraintLayout>(R.id.outgoingGroupMessage).setOnLongClickListener {
                onOpenMessageContextMenu.invoke(message)
                true
            }
        }

        /**
         * The adapter is reassigned on every bind, so a recycled holder that switches sides still
         * shows its attachments in the visible list.
         */
        private fun setupAdapter(recyclerView: RecyclerView, attachments: List<Attachment>) {
            recyclerView.adapter = mAttachmentAdapter
            // Keeps the inner list out of the outer list's nested scrolling.
            recyclerView.isNestedScrollingEnabled = false
            // Without an item animator, swapping in another message's attachments on rebind is not
            // animated.
            recyclerView.itemAnimator = null
            // One pool serves every row's attachment list, so attachment item views are reused
            // across messages.
            recyclerView.setRecycledViewPool(mViewPool)
            mAttachmentAdapter.submitList(attachments)
        }

        /**
         * Hidden when attachedCourse is null. Otherwise the course name fills the "material_name"
         * slot of question_on_material.
         */
        private fun updateAttachedCourse(textView: TextView, attachedCourse: String?) {
            textView.visibleIfOrGone(attachedCourse != null)
            attachedCourse?.let {
                textView.text = itemView.context.expandTemplate(R.string.question_on_material) {
                    replaceTo<String>("material_name", it)
                }
            }
        }

        /**
         * Shows the date header on the first row and whenever the day differs from the row above.
         * A row on the same day as the previous one hides it.
         */
        fun bindDate(position: Int) {
            val message = getItem(position)
            if (position == 0) {
                showDate(message.createdAt)
                return
            }

            val previousMessage = getItem(position - 1)

            // The days are compared in the device zone, the zone the header shows them in.
            val deviceZone = ZoneId.systemDefault()
            if (message.createdAt.withZoneSameInstant(deviceZone).toLocalDate()
                == previousMessage.createdAt.withZoneSameInstant(deviceZone).toLocalDate()
            ) {
                itemView.findViewById<TextView>(R.id.date).gone()
                return
            }

            showDate(message.createdAt)
        }

        /**
         * The title and both separators always share one visibility.
         */
        fun bindNewMessagesTitle(isFirstUnreadMessage: Boolean) {
            itemView.findViewById<TextView>(R.id.newMessagesTitle).isVisible = isFirstUnreadMessage
            itemView.findViewById<View>(R.id.newMessagesTitleSeparatorLeft).isVisible =
                isFirstUnreadMessage
            itemView.findViewById<View>(R.id.newMessagesTitleSeparatorRight).isVisible =
                isFirstUnreadMessage
        }

        /**
         * A null date leaves the header visible but with empty text.
         */
        private fun showDate(date: ZonedDateTime?) {
            itemView.findViewById<TextView>(R.id.date).visible()
            itemView.findViewById<TextView>(R.id.date).text = date?.let { formatDate(it) }
        }

        /**
         * Partial update for the outgoing side. Every payload that is a List of MessagesDiff flags
         * is read; any other shape changes nothing. Each flag refreshes only its own views.
         */
        fun updateOutgoingMessage(
            payloads: MutableList<Any>,
            message: Message,
            position: Int
        ) {
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload) {
                    MessagesDiff.TEXT -> {
                        itemView.findViewById<TextView>(R.id.outgoingMessage).text = message.text
                        itemView.findViewById<TextView>(R.id.outgoingMessage).visibleIfOrGone(message.text.isNotEmpty())
                    }
                    MessagesDiff.ATTACHMENTS -> mAttachmentAdapter.submitList(message.attachments)
                    MessagesDiff.DATE -> {
                        // A changed createdAt can move this row to another day, so the header is
                        // checked again against the row above.
                        bindDate(position)
                        itemView.findViewById<TextView>(R.id.outgoingTime).text =
                            formatTime(message.createdAt)
                    }
                    MessagesDiff.ATTACHED_COURSE -> {
                        updateAttachedCourse(
                            itemView.findViewById(R.id.outgoingAttachedCourse),
                            message.attachedCourse
                        )
                    }
                    MessagesDiff.EDITED -> {
                        updateEditedMessage(
                            itemView.findViewById(R.id.outgoingEdited),
                            itemView.findViewById(R.id.outgoingEditedSeparator),
                            message.isEdited
                        )
                    }
                }
            }
        }

        /**
         * Partial update for the incoming side, with the same payload rules as
         * updateOutgoingMessage.
         */
        fun updateIncomingMessage(
            payloads: MutableList<Any>,
            message: Message,
            position: Int
        ) {
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload) {
                    MessagesDiff.TEXT -> {
                        itemView.findViewById<TextView>(R.id.incomingMessage).text = message.text
                        itemView.findViewById<TextView>(R.id.incomingMessage).visibleIfOrGone(message.text.isNotEmpty())
                    }
                    MessagesDiff.ATTACHMENTS -> mAttachmentAdapter.submitList(message.attachments)
                    MessagesDiff.DATE -> {
                        bindDate(position)
                        itemView.findViewById<TextView>(R.id.incomingTime).text =
                            formatTime(message.createdAt)
                    }
                    MessagesDiff.ATTACHED_COURSE -> {
                        updateAttachedCourse(
                            itemView.findViewById(R.id.incomingAttachedCourse),
                            message.attachedCourse
                        )
                    }
                    MessagesDiff.EDITED -> {
                        updateEditedMessage(
                            itemView.findViewById(R.id.incomingEdited),
                            itemView.findViewById(R.id.incomingEditedSeparator),
                            message.isEdited
                        )
                    }
                }
            }
        }

        /**
         * Converts to the device zone before formatting. The pattern is read from resources, so it
         * follows the app's localized strings.
         */
        private fun formatDate(dateTime: ZonedDateTime): String {
            return dateTime.withZoneSameInstant(ZoneId.systemDefault()).format(
                DateTimeFormatter.ofPattern(itemView.resources.getString(R.string.date_pattern))
            )
        }

        private fun formatTime(dateTime: ZonedDateTime): String {
            return dateTime.withZoneSameInstant(ZoneId.systemDefault()).format(
                DateTimeFormatter.ofPattern(itemView.resources.getString(R.string.time_pattern))
            )
        }

        private fun updateEditedMessage(editedMark: View, separator: View, isEdited: Boolean) {
            editedMark.isVisible = isEdited
            separator.isVisible = isEdited
        }
    }

    /**
     * Assigned before the loop because any later bind also reads mFirstUnreadId. Only attached
     * holders are updated here; the others pick up the value when they are next bound.
     */
    fun setFirstUnread(firstUnreadId: MessageId?) {
        mFirstUnreadId = firstUnreadId
        mViewHolders.forEach {
            it.bindNewMessagesTitle(it.id == mFirstUnreadId)
        }
    }

    private val mViewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds attached holders weakly, so it never keeps a dropped holder alive.
     */
    private val mViewHolders = WeakMutableSet<MessageViewHolder>()
    private var mFirstUnreadId: MessageId? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_message, parent, false),
            onAttachmentClicked,
            onOpenMessageContextMenu
        )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        val participantId = this.participantId
        val senderId = message.senderId
        if (participantId == senderId) {
            holder.bindIncomingMessage(message)
        } else if (participantId != senderId) {
            holder.bindOutgoingMessage(message)
        }
        holder.id = message.id
        holder.bindDate(position)
        holder.bindNewMessagesTitle(message.id == mFirstUnreadId)
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val message = getItem(position)

        // Set on every bind, partial or full, so the long-press handlers capture the current
        // message. The two-argument onBindViewHolder never sets them.
        holder.setOnMessageClickListener(message)

        // With no payloads, super routes to the two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val participantId = this.participantId
        val senderId = message.senderId
        if (participantId == senderId) {
            holder.updateIncomingMessage(payloads, message, position)
        } else if (participantId != senderId) {
            holder.updateOutgoingMessage(payloads, message, position)
        }
        holder.id = message.id
        holder.bindNewMessagesTitle(message.id == mFirstUnreadId)
    }

    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Added on attach and removed on detach, so setFirstUnread touches only rows in the
        // window.
        mViewHolders += holder
    }

    override fun onViewDetachedFromWindow(holder: MessageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        mViewHolders -= holder
    }
}
