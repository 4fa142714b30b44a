/*
 * List row for one ranked entry, showing its position, name, avatar, and point and badge counts.
 * Its id is the adapter identifier. On every bind, bindView chooses the phone or tablet binding
 * from the context. The phone binding puts points and badges into one description string from
 * StringPreparer, while the other writes each count into its own view. Both set up the avatar,
 * show the selected background only when selected, and show the bottom divider only when the row
 * is not borderless.
 */
package com.torleno.islearn.achievements.ui.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.utils.StringPreparer
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.mikepenz.fastadapter.items.AbstractItem

class RankItem(
    private val id: Long,
    private val rank: Int,
    private val name: String,
    private val points: Int,
    private val badges: Int,
    private val selected: Boolean,
    private val borderless: Boolean,
    private val avatarUrl: String,
    private val stringPreparer: StringPreparer,
    private val avatarImageLoader: IImageLoader
) : AbstractItem<RankItem.RankViewHolder>() {


    /** defines the identifier which will be used to identify items */
    override val identifier: Long
        get() = id

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_rank_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_rank

    override fun getViewHolder(v: View): RankViewHolder {
        return RankViewHolder(v)
    }

    override fun bindView(holder: RankViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val root = holder.itemView

        if (root.context.isPhoneLayout()) {
            bindOnPhone(root)
        } else {
            bindOnTablet(root)
        }
    }

    private fun bindOnPhone(root: View) {
        val positionView = root.findViewById<TextView>(R.id.position)
        positionView.text = stringPreparer.getRankPosition(rank)

        val nameView = root.findViewById<TextView>(R.id.name)
        nameView.text = name

        val descriptionView = root.findViewById<TextView>(R.id.description)
        // The description view is used through a safe call, so a layout without it skips the text
        // instead of failing.
        descriptionView?.let { it.text = stringPreparer.getRankPointsString(points, badges) }

        // The loader is set on every bind, before update, so a recycled avatar view has this
        // item's loader before it gets the URL and name.
        root.findViewById<AvatarView>(R.id.avatar).setImageLoader(avatarImageLoader)
        root.findViewById<AvatarView>(R.id.avatar).update(
            AvatarView.ViewState(
                avatarUrl,
                name
            )
        )

        val selectedBackgroundView = root.findViewById<View>(R.id.selectedBackground)
        // Both visibility calls run on every bind, so a recycled row cannot keep the previous
        // item's highlight or divider state.
        selectedBackgroundView.visibleIfOrGone(selected)

        val dividerView = root.findViewById<View>(R.id.dividerBottom)
        dividerView.visibleIfOrGone(!borderless)
    }

    private fun bindOnTablet(root: View) {
        val positionView = root.findViewById<TextView>(R.id.position)
        positionView.text = stringPreparer.getRankPosition(rank)

        val nameView = root.findViewById<TextView>(R.id.name)
        nameView.text = name

        val pointsView = root.findViewById<TextView>(R.id.pointsCount)
        // Counts are shown as plain numbers, for example 120 points gives "120". As with the phone
        // description, each count view is optional.
        pointsView?.let { it.text = points.toString() }

        val badgesView = root.findViewById<TextView>(R.id.badgesCount)
        badgesView?.let { it.text = badges.toString() }

        root.findViewById<AvatarView>(R.id.avatar).setImageLoader(avatarImageLoader)
        root.findViewById<AvatarView>(R.id.avatar).update(
            AvatarView.ViewState(
                avatarUrl,
                name
            )
        )

        val selectedBackgroundView = root.findViewById<View>(R.id.selectedBackground)
        selectedBackgroundView.visibleIfOrGone(selected)

        val dividerView = root.findViewById<View>(R.id.dividerBottom)
        dividerView.visibleIfOrGone(!borderless)
    }

    /**
     * The holder adds no fields; the bindings look up views from itemView each time.
     */
    class RankViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
