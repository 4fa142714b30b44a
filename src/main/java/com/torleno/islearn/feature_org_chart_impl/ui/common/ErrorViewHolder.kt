/*
 * Shows an error row inside a list. bind hides the error image and makes the root visible. It
 * wires the retry button to the supplied callback and picks a message by error type.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.common

import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.databinding.LayErrorGroupBinding
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

class ErrorViewHolder(
    private val binding: LayErrorGroupBinding,
    private val onTryAgainClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(error: Result.ErrorType) {
        binding.errorImage.gone()
        binding.root.visible()
        binding.tryAgainButton.setText(R.string.try_again)
        binding.tryAgainButton.setOnClickListener { onTryAgainClick() }
        when (error) {
            Result.ErrorType.NoInternet -> {
                binding.errorText.setText(R.string.no_internet_connection)
            }

            Result.ErrorType.ServerConnectionError -> {
                binding.errorText.setText(R.string.server_error)
            }

            else -> {
                // Any other error type hides the whole row. That is why the root is made visible
                // first: a later bind with a known error shows it again.
                binding.root.gone()
            }
        }
    }
}
