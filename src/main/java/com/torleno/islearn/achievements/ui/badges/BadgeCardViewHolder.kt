/*
 * Holds the views of one badge card: image, title, description and info button. Each is found by
 * id on first access and then reused on every later bind.
 */
package com.torleno.islearn.achievements.ui.badges

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R

class BadgeCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imgBadge: ImageView by lazy { view.findViewById(R.id.imgBadge) }
    val tvBadgeTitle: TextView by lazy { view.findViewById(R.id.tvBadgeTitle) }
    val tvBadgeDescription: TextView by lazy { view.findViewById(R.id.tvBadgeDescription) }
    val btnBadgeInfo: Button by lazy { view.findViewById(R.id.btnBadgeInfo) }

}
