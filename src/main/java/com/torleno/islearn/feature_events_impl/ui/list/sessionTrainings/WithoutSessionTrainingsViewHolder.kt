/*
 * A holder that only wraps the inflated card view.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WithoutSessionTrainingsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
