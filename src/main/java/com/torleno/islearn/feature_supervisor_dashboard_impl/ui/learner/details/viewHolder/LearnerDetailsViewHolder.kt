/*
 * Base class for the info tab's holders, so DetailsAdapter binds every row through one call. Each
 * subclass receives the full DetailsUIItem.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.DetailsUIItem

/**
 * A row of a learner's info tab.
 */
abstract class LearnerDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: DetailsUIItem)
}
