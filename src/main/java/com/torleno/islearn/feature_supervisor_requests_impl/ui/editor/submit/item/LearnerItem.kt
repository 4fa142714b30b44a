/*
 * Renders one selected-learner row of the submit step: name, job title, avatar and separator. The
 * row works like the course row. A full bind draws everything, while getChangePayload lists the
 * changed parts as Diff values so that the payload bind redraws only those. The avatar depends on
 * two learner fields, so one learner change can trigger several render methods. The fields
 * compared for content equality and for payloads must match what the render methods read.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item

import android.view.View
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSubmitSelectedLearnersBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class LearnerItem(
    private val learner: Learner,
    private val imageLoader: IImageLoader,
    private val hasSeparator: Boolean,
) : BindableItem<ItemSubmitSelectedLearnersBinding>() {

    override fun getLayout(): Int = R.layout.item_submit_selected_learners

    override fun initializeViewBinding(view: View): ItemSubmitSelectedLearnersBinding =
        ItemSubmitSelectedLearnersBinding.bind(view)

    override fun bind(viewBinding: ItemSubmitSelectedLearnersBinding, position: Int) {
        renderName(viewBinding)
        renderJobTitle(viewBinding)
        renderAvatar(viewBinding)
        renderSeparator(viewBinding)
    }

    /**
     * Every payload is read and is expected to be a Diff list from getChangePayload; an
     * empty payload list means a full bind.
     */
    override fun bind(viewBinding: ItemSubmitSelectedLearnersBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // Batched payloads are flattened into one stream of Diff values; anything that is not
            // a list, or not a Diff, is ignored.
            payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { diff ->
                if (diff is Diff) {
                    when (diff) {
                        Diff.NAME -> renderName(viewBinding)
                        Diff.JOB_TITLE -> renderJobTitle(viewBinding)
                        Diff.AVATAR -> renderAvatar(viewBinding)
                        Diff.SEPARATOR -> renderSeparator(viewBinding)
                    }
                }
            }
        }
    }

    /**
     * Every LearnerItem matches every other LearnerItem as the same item, so replacing the learner
     * at a position counts as a content change of that row.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is LearnerItem || super.isSameAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is LearnerItem) {
            return super.hasSameContentAs(other)
        }

        // Content equality looks at the learner and at hasSeparator, so a change to either makes
        // the content differ.
        return learner == other.learner && hasSeparator == other.hasSeparator
    }

    @Suppress("DEPRECATION")
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is LearnerItem) {
            return super.getChangePayload(newItem)
        }

        // Several Diffs can be collected from one comparison; for example, a new job title and a
        // new avatar URL give [JOB_TITLE, AVATAR].
        val changes = mutableListOf<Diff>()
        if (learner.name != newItem.learner.name) {
            changes.add(Diff.NAME)
        }

        if (learner.jobTitle != newItem.learner.jobTitle) {
            changes.add(Diff.JOB_TITLE)
        }

        // AVATAR is also raised when the name changes, because the avatar state is built from both
        // the URL and the name; renaming a learner therefore yields NAME and AVATAR together.
        if (learner.name != newItem.learner.name || learner.avatarUrl != newItem.learner.avatarUrl) {
            changes.add(Diff.AVATAR)
        }

        if (hasSeparator != newItem.hasSeparator) {
            changes.add(Diff.SEPARATOR)
        }

        // When the learner differs only in fields not checked here, the list stays empty, and the
        // base implementation's payload is returned instead.
        return if (changes.isEmpty()) {
            super.getChangePayload(newItem)
        } else {
            changes
        }
    }

    private fun renderName(binding: ItemSubmitSelectedLearnersBinding) {
        binding.name.text = learner.name
    }

    private fun renderJobTitle(binding: ItemSubmitSelectedLearnersBinding) {
        binding.jobTitle.text = learner.jobTitle
    }

    /**
     * The loader is set again before every update, so a recycled avatar view always gets this
     * item's loader before it draws.
     */
    private fun renderAvatar(binding: ItemSubmitSelectedLearnersBinding) {
        binding.avatar.setImageLoader(imageLoader)
        binding.avatar.update(
            AvatarView.State(
                url = learner.avatarUrl,
                name = learner.name
            )
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the separator's layout space, so the last learner row takes
     * the same space as the others.
     */
    private fun renderSeparator(binding: ItemSubmitSelectedLearnersBinding) {
        binding.separator.visibility = if (hasSeparator) View.VISIBLE else View.INVISIBLE
    }

    private enum class Diff {
        NAME,
        JOB_TITLE,
        AVATAR,
        SEPARATOR
    }
}
