/*
 * Caches the date and title text views of one certificate row, found once when the holder is
 * created so binding skips the view search.
 */
package com.torleno.islearn.achievements.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R

internal class CertificateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvCertDate: TextView = itemView.findViewById(R.id.tvCertDate)
    val tvCertTitle: TextView = itemView.findViewById(R.id.tvCertTitle)

}
