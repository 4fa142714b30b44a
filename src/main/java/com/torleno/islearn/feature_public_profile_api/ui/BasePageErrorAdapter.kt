package com.torleno.islearn.feature_public_profile_api.ui

import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

/**
 * The one row under a list of employees while its next page failed to load: shown while [error] is set.
 */
abstract class BasePageErrorAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var error: Result.ErrorType? = null
        set(value) {
            if (field == value) return
            val wasShown = field != null
            field = value
            when {
                value == null -> notifyItemRemoved(0)
                wasShown -> notifyItemChanged(0)
                else -> notifyItemInserted(0)
            }
        }

    override fun getItemCount() = if (error == null) 0 else 1
}
