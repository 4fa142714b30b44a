/*
 * A RecyclerView holder for a learning tracks list row that only wraps the given view.
 */
package com.torleno.islearn.corecontentui.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LearningTracksListViewHolder(view: View) : RecyclerView.ViewHolder(view)
