/*
 * Shows ParticipantInfo items in a RecyclerView through a ListAdapter, with
 * ParticipantsDiffCallback deciding how list updates are dispatched. A full bind fills the avatar
 * and name and sets the click handler. When non-empty payloads arrive, only the views for the
 * ParticipantChangedState entries they carry are redrawn. Both paths re-register the click
 * listener, so a tap always reports the item most recently bound to that row.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo

class ParticipantAdapter(
    private val imageLoader: IImageLoader,
    private val onItemClicked: (ParticipantInfo) -> Unit
) : ListAdapter<ParticipantInfo, ParticipantAdapter.ParticipantViewHolder>(ParticipantsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        return ParticipantViewHolder(
            imageLoader,
            onItemClicked,
            LayoutInflater.from(parent.context).inflate(R.layout.item_participant, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * An empty payload list means a full rebind: the base implementation forwards to the
     * two-argument onBindViewHolder, which calls bind.
     */
    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.update(payloads, getItem(position))
        }
    }

    inner class ParticipantViewHolder(
        private val imageLoader: IImageLoader,
        private val onItemClicked: (ParticipantInfo) -> Unit,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(participantViewState: ParticipantInfo) {
            // The loader is attached on every full bind, before the view state that may need it is
            // applied.
            itemView.findViewById<AvatarView>(R.id.avatarView).setImageLoader(imageLoader)
            itemView.findViewById<AvatarView>(R.id.avatarView)
                .update(
                    AvatarView.ViewState(
                        participantViewState.avatarUrl,
                        participantViewState.name
                    )
                )
            itemView.findViewById<TextView>(R.id.name).text = participantViewState.name
            // The listener is replaced on each bind, so a recycled row reports its new item rather
            // than the one it showed earlier.
            itemView.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
                onItemClicked.invoke(participantViewState)
            }
        }

        // Each payload carries a list of changed fields; only those views are refreshed.
        fun update(payloads: MutableList<Any>, participantViewState: ParticipantInfo) {
            // The payload path skips bind, so without this the lambda would still hold the
            // previous ParticipantInfo instance with its stale fields.
            itemView.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
                onItemClicked.invoke(participantViewState)
            }
            // Only list payloads are read, and several queued payloads are merged, e.g. [[NAME],
            // [AVATAR_URL]] refreshes both views. Entries matching neither branch are ignored.
            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when (it) {
                    ParticipantChangedState.AVATAR_URL -> {
                        // This relies on the image loader set during the earlier full bind of this
                        // holder. The name is passed too because the avatar view state takes both.
                        itemView.findViewById<AvatarView>(R.id.avatarView)
                            .update(
                                AvatarView.ViewState(
                                    participantViewState.avatarUrl,
                                    participantViewState.name
                                )
                            )
                    }
                    ParticipantChangedState.NAME -> {
                        itemView.findViewById<TextView>(R.id.name).text = participantViewState.name
                    }
                }
            }
        }
    }
}
