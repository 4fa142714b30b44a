/*
 * Holds the views of one badge card row, finding each by id on first read and caching it for later
 * binds.
 */
package com.torleno.islearn.achievements.ui.adapters

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R

class BadgeCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Being lazy, a lookup for a missing id fails only when that property is first read, not when
     * the holder is built.
     */
    val imgBadge: ImageView by lazy { itemView.findViewById<ImageView>(R.id.imgBadge) }
    val tvBadgeTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.tvBadgeTitle) }
    val tvBadgeDescription: TextView by lazy { itemView.findViewById<TextView>(R.id.tvBadgeDescription) }
    val btnBadgeInfo: Button by lazy { itemView.findViewById<Button>(R.id.btnBadgeInfo) }

}
