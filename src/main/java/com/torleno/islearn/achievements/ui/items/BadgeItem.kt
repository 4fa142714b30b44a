/*
 * List row for one badge. The given id is its adapter identifier, so rows can be matched across
 * updates. On every bind, bindView picks the phone or tablet binding from the current context.
 * Both bindings fill the title and date, load the icon through the supplied image request, and
 * send taps on the clickable area to the callback. Only the phone binding shows the description
 * and moves the date's constraints to fit around it.
 */
package com.torleno.islearn.achievements.ui.items

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.mikepenz.fastadapter.items.AbstractItem
import de.hdodenhof.circleimageview.CircleImageView

class BadgeItem(
    private val id: Long,
    private val title: String,
    private val date: String,
    private val description: String?,
    private val iconUrl: String?,
    private val glideRequest: RequestBuilder<Drawable>,
    private val onClickListener: () -> Unit
) : AbstractItem<BadgeItem.BadgeViewHolder>() {


    /** defines the identifier which will be used to identify items */
    override val identifier: Long
        get() = id

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_badge_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_badge

    override fun getViewHolder(v: View): BadgeViewHolder {
        return BadgeViewHolder(v)
    }

    override fun bindView(holder: BadgeViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val root = holder.itemView

        if (root.context.isPhoneLayout()) {
            bindOnPhone(root)
        } else {
            bindOnTablet(root)
        }
    }

    private fun bindOnPhone(root: View) {
        val titleView = root.findViewById<TextView>(R.id.title)
        titleView.text = title

        val descriptionView = root.findViewById<TextView>(R.id.description)
        descriptionView.text = description

        val dateView = root.findViewById<TextView>(R.id.date)
        dateView.text = date

        // The constraints are copied from the phone root, edited and applied back on every bind. A
        // recycled row would otherwise keep the previous item's date anchor and title line limit.
        val constraintSet = ConstraintSet()
        constraintSet.clone(root.findViewById<ConstraintLayout>(R.id.phoneRoot))
        // If the description is null, empty or only whitespace, the title may use two lines, the
        // description is hidden and the date sits right under the title. Otherwise the title gets
        // one line, the description shows, and the date sits under it.
        if (description.isNullOrBlank()) {
            titleView.maxLines = TITLE_MAX_LINES_LONG
            descriptionView.gone()
            constraintSet.connect(
                dateView.id,
                ConstraintSet.TOP,
                titleView.id,
                ConstraintSet.BOTTOM
            )
        } else {
            titleView.maxLines = TITLE_MAX_LINES_NORMAL
            descriptionView.visible()
            constraintSet.connect(
                dateView.id,
                ConstraintSet.TOP,
                descriptionView.id,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(root.findViewById<ConstraintLayout>(R.id.phoneRoot))

        glideRequest.load(iconUrl).into(root.findViewById<CircleImageView>(R.id.icon))

        root.findViewById<FrameLayout>(R.id.clickableArea)
            .setOnClickListener { onClickListener.invoke() }
    }

    /**
     * The non-phone binding sets no description and changes no constraints. It only sets the
     * title, date, icon and click handling.
     */
    private fun bindOnTablet(root: View) {
        val titleView = root.findViewById<TextView>(R.id.title)
        titleView.text = title

        val dateView = root.findViewById<TextView>(R.id.date)
        dateView.text = date



        glideRequest.load(iconUrl).into(root.findViewById<CircleImageView>(R.id.icon))

        root.findViewById<FrameLayout>(R.id.clickableArea)
            .setOnClickListener { onClickListener.invoke() }
    }

    class BadgeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Title line limits: two lines when the description is hidden, one when it is shown.
     */
    private companion object {
        const val TITLE_MAX_LINES_LONG = 2
        const val TITLE_MAX_LINES_NORMAL = 1
    }
}
