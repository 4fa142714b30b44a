package com.torleno.islearn.feature_org_chart_impl.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.core_ui_kit.databinding.LayErrorGroupBinding
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.corefeature.pager.asError
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_api.ui.BasePageErrorAdapter

/**
 * The row under an org chart list whose next page failed to load, with its try again.
 */
class PageErrorAdapter(
    private val onTryAgainClick: () -> Unit
) : BasePageErrorAdapter<ErrorViewHolder>() {

    /**
     * Shows the error of [data]'s tail after loaded pages; any error but no internet is the server's.
     */
    fun submit(data: PagerData) {
        error = data.tail?.asError?.takeIf { data.pages.isNotEmpty() }?.let {
            if (it.throwable == Result.ErrorType.NoInternet) Result.ErrorType.NoInternet else Result.ErrorType.ServerConnectionError
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ErrorViewHolder(LayErrorGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false), onTryAgainClick)

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        error?.let(holder::bind)
    }
}
