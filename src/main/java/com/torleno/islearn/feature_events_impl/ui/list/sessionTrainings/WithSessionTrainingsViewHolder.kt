/*
 * Wraps one inflated training row; child views are looked up through itemView.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WithSessionTrainingsViewHolder(view: View) : RecyclerView.ViewHolder(view)
