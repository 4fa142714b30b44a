/*
 * Draws the retry row under the employee list. BasePageErrorAdapter supplies error, and each bound
 * row shows a no-internet or a server-error message chosen from it, with a retry button that calls
 * onRetry.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.department.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.databinding.ItemPaginationErrorBinding
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_api.ui.BasePageErrorAdapter
import com.torleno.islearn.coreres.R as CoreResR

/**
 * The row under the employees when their next page failed to load, with its retry.
 */
internal class EmployeesPageErrorAdapter(
    private val onRetry: () -> Unit,
) : BasePageErrorAdapter<EmployeesPageErrorAdapter.ErrorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ErrorViewHolder(ItemPaginationErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) = with(holder.binding) {
        // Any error other than NoInternet, including a null one, gets the server-error text.
        errorText.setText(if (error == Result.ErrorType.NoInternet) CoreResR.string.no_internet_connection else CoreResR.string.server_error)
        // The listener is set again on each bind, so a recycled row always calls this adapter's
        // onRetry.
        retry.setOnClickListener { onRetry() }
    }

    class ErrorViewHolder(val binding: ItemPaginationErrorBinding) : RecyclerView.ViewHolder(binding.root)
}
