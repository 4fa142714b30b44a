/*
 * Draws one badge row in a FastAdapter list. A bind without payloads fills the title, date, icon
 * and description, while a bind with payloads redraws only the parts named by the
 * BadgeDiffCallback.Diff values it carries. The click handler is reattached on every bind. On
 * phone layouts the description step also rewires the date's top constraint and sets how many
 * lines the title may use.
 */
package com.torleno.islearn.achievements.ui.badges

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.achievements.databinding.ItemBadgeBinding
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.exhaustive
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * The click callback takes no arguments, so whatever a click should act on is captured by the
 * caller when it builds the item.
 */
class BadgeItem(
    private val glideRequest: RequestBuilder<Drawable>,
    private val onClickListener: () -> Unit,
    private val id: Long,
    val title: String,
    val date: String,
    val description: String?,
    val iconUrl: String?
) : AbstractItem<BadgeItem, BadgeItem.BadgeViewHolder>() {
    /**
     * The title may use two lines only when there is no description below it to take that space.
     */
    companion object {
        private const val TITLE_MAX_LINES_LONG = 2
        private const val TITLE_MAX_LINES_NORMAL = 1
    }

    /**
     * The item's identity is the id passed in, not anything derived from its text.
     */
    override fun getIdentifier(): Long = id
    override fun getType(): Int = R.id.fastadapter_badge_item_id
    override fun getLayoutRes(): Int = com.torleno.islearn.achievements.R.layout.item_badge

    override fun getViewHolder(v: View): BadgeViewHolder =
        BadgeViewHolder(ItemBadgeBinding.bind(v))

    override fun bindView(holder: BadgeViewHolder, payloads: List<Any>) {
        val binding = holder.binding
        // Base binding runs before this item's own fields are written.
        super.bindView(holder, payloads)
        setClickListener(binding)

        // An empty payload list means a full bind; for example, a payload list of [DATE] only
        // rewrites the date text.
        if (payloads.isEmpty()) {
            setTitle(binding)
            setDate(binding)
            setIcon(binding)
            setDescription(binding)
        } else {
            handleDiffs(binding, payloads)
        }
    }

    private fun handleDiffs(binding: ItemBadgeBinding, payloads: List<Any>) {
        // A list payload is read element by element; any element that is not a
        // BadgeDiffCallback.Diff throws ClassCastException here.
        payloads.flatMap { if (it is List<*>) it else listOf(it) }.forEach { payload ->
            payload as BadgeDiffCallback.Diff
            // Because the when is used as a value through exhaustive, the compiler requires a
            // branch for every Diff case, so adding a case forces an update here.
            when (payload) {
                BadgeDiffCallback.Diff.TITLE -> setTitle(binding)
                BadgeDiffCallback.Diff.DESCRIPTION -> setDescription(binding)
                BadgeDiffCallback.Diff.DATE -> setDate(binding)
                BadgeDiffCallback.Diff.URL -> setIcon(binding)
            }.exhaustive
        }
    }

    private fun setDescription(binding: ItemBadgeBinding) {
        // Non-phone layouts return here, so their description text is never set by this item.
        if (!binding.root.context.isPhoneLayout()) {
            return
        }

        // The current constraints are copied from phoneRoot, only the date's top link is changed,
        // and the result is written back, so other constraints stay as they were.
        var tempSet = ConstraintSet()
        // When phoneRoot is missing or not a ConstraintLayout, this returns before the description
        // text is set.
        val root = binding.phoneRoot as? ConstraintLayout ?: return
        tempSet.clone(root)
        binding.description?.text = description

        // The date is placed below the description when there is one, otherwise below the title
        if (!description.isNullOrBlank()) {
            binding.title.maxLines = TITLE_MAX_LINES_NORMAL
            binding.description?.visible()
            binding.description?.let { descriptionView ->
                tempSet.connect(
                    binding.date.id,
                    ConstraintSet.TOP,
                    descriptionView.id,
                    ConstraintSet.BOTTOM
                )
            }
        } else {
            binding.title.maxLines = TITLE_MAX_LINES_LONG
            binding.description?.gone()
            tempSet.connect(
                binding.date.id,
                ConstraintSet.TOP,
                binding.title.id,
                ConstraintSet.BOTTOM
            )
        }

        // Constraint changes take effect only once applied to the layout.
        tempSet.applyTo(root)
        glideRequest.load(iconUrl).into(binding.icon as ImageView)
    }

    private fun setTitle(binding: ItemBadgeBinding) {
        binding.title.text = title
    }

    private fun setDate(binding: ItemBadgeBinding) {
        binding.date.text = date
    }

    private fun setIcon(binding: ItemBadgeBinding) {
        glideRequest.load(iconUrl).into(binding.icon as ImageView)
    }

    private fun setClickListener(binding: ItemBadgeBinding) {
        binding.clickableArea.setOnClickListener {
            onClickListener()
        }
    }

    class BadgeViewHolder(val binding: ItemBadgeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
