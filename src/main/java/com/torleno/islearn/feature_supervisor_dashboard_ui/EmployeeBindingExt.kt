/*
 * Fills one employee row of the supervisor dashboard from plain values. init attaches the avatar
 * loader and sets up the nested attentions list once per binding. Each set function updates a
 * single part of the row independently of the others. Each setter writes both content and
 * visibility, so calling it again with new values fully replaces what an earlier call showed.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.clickableText.setSearchedText
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardEmployeeBinding

private const val CACHE_SIZE = 30

internal fun ItemDashboardEmployeeBinding.init(
    viewPool: RecyclerView.RecycledViewPool,
    adapter: ListAdapter<*, *>
) {
    // The image loader is attached once here, before any setAvatar call, because setAvatar only
    // passes a State holding the URL and name.
    avatar.setImageLoader(GlideImageLoader.fromContext(root.context))

    attentions.apply {
        // The pool comes from the caller, so the attention lists of different employee rows can
        // reuse each other's view holders. With the item animator removed, list updates appear
        // without animation.
        setRecycledViewPool(viewPool)
        setItemViewCacheSize(CACHE_SIZE)
        itemAnimator = null
        this.adapter = adapter
        layoutManager = WithLastFlowLayoutManager(
            false,
            root.resources.getDimensionPixelSize(R.dimen.attention_spacing)
        )
    }
}

internal fun ItemDashboardEmployeeBinding.setBreadCrumbs(breadCrumbs: String) {
    // Only an empty string hides the view with GONE and frees its space; any other text, even
    // spaces, is shown.
    departmentBreadCrumbs.visibility = if (breadCrumbs.isNotEmpty()) View.VISIBLE else View.GONE
    departmentBreadCrumbs.text = breadCrumbs
}

internal fun ItemDashboardEmployeeBinding.setSupervisor(state: SupervisorState) {
    supervisorInfo.text = when (state) {
        SupervisorState.MyselfLinear,
        SupervisorState.MyselfLinearAndFunctional -> {
            supervisorInfo.visible()
            root.context.getString(R.string.you_supervisor)
        }
        SupervisorState.MyselfFunctional -> {
            supervisorInfo.visible()
            root.context.getString(R.string.you_functional_supervisor)
        }
        is SupervisorState.OtherLinear -> {
            supervisorInfo.visible()
            // The template's name placeholder is filled with the other supervisor's name.
            root.resources.expandTemplateToString(R.string.linear_supervisor_template) {
                replaceTo(
                    key = "name",
                    value = state.supervisor.name
                )
            }
        }
        is SupervisorState.OtherFunctional -> {
            supervisorInfo.visible()
            root.resources.expandTemplateToString(R.string.functional_supervisor_template) {
                replaceTo(
                    key = "name",
                    value = state.supervisor.name
                )
            }
        }
        // With no supervisor the line becomes INVISIBLE rather than GONE, so the row keeps its
        // height, and its text is set to empty.
        SupervisorState.NoSupervisor -> {
            supervisorInfo.invisible()
            ""
        }
    }
}

internal fun ItemDashboardEmployeeBinding.setAvatar(avatarUrl: String?, name: String) {
    avatar.update(
        AvatarView.State(
            url = avatarUrl,
            name = name
        )
    )
}

internal fun ItemDashboardEmployeeBinding.setName(name: String, query: String?) {
    this.name.setSearchedText(
        value = name,
        searchValue = query
    )
    // A null query selects the medium weight; any non-null query, even an empty one, selects plain
    // sans-serif.
    this.name.typeface = Typeface.create(
        if (query == null) {
            "sans-serif-medium"
        } else {
            "sans-serif"
        },
        Typeface.NORMAL
    )
}

internal fun ItemDashboardEmployeeBinding.setJobTitle(jobTitle: String?) {
    this.jobTitle.apply {
        // Null or blank hides the view with GONE, but the text is still assigned, so a blank value
        // is stored without being shown.
        visibility = if (jobTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        text = jobTitle
    }
}
