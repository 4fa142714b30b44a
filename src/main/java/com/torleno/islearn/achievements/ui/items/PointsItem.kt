package com.torleno.islearn.achievements.ui.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Points history row. points arrives as a ready-made string and is shown unchanged.
 */
class PointsItem(
    private val id: Long,
    private val title: String,
    private val date: String,
    private val points: String
) :
    AbstractItem<PointsItem.PointsViewHolder>() {


    /** defines the identifier which will be used to identify items */
    override val identifier: Long
        get() = id

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_points_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_point

    override fun getViewHolder(v: View): PointsViewHolder {
        return PointsViewHolder(v)
    }

    /**
     * The holder caches no views, so each bind looks them up. All three texts are set every time,
     * so a recycled row never keeps old values.
     */
    override fun bindView(holder: PointsViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val root = holder.itemView

        root.findViewById<TextView>(R.id.count).text = points
        root.findViewById<TextView>(R.id.title).text = title
        root.findViewById<TextView>(R.id.date).text = date
    }

    class PointsViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
