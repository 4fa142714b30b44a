/*
 * Shows review menu actions as a list of rows, one per enum constant, where each row's root view
 * carries a label and a leading icon. Each row gets a view holder from onCreateViewHolder, and
 * bind picks the string and drawable for the action. It then tints the icon and text: red-style
 * failure colour for DELETE, and info/title colours for every other action. Tapping a row passes
 * its action to the callback given to the constructor. The companion object serves as the diff
 * callback for the list.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.menu

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setCompoundDrawable
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_course_reviews_impl.databinding.ItemMenuActionBinding
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState
import com.torleno.islearn.ui_kit_comments.R as IspringR

class MenuActionAdapter(
    private val onClick: (MenuState.Action) -> Unit
) : SimpleBaseAdapter<MenuState.Action>(Companion) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<MenuState.Action> =
        ActionViewHolder(
            ItemMenuActionBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    inner class ActionViewHolder(
        private val binding: ItemMenuActionBinding
    ) : ViewHolder<MenuState.Action>(binding.root) {

        // The click listener is set again on each bind, so a recycled row reports the action it
        // shows now, not the one it was first bound to.
        override fun bind(item: MenuState.Action) {
            binding.root.onClick {
                // The label is needed because inside this lambda a bare onClick would clash with
                // the view extension of the same name; the label picks the constructor callback.
                this@MenuActionAdapter.onClick(item)
            }
            // This when is used as a value and has no else branch, so adding a constant to
            // MenuState.Action stops compilation until a label and icon are given for it here.
            val icon: Drawable? = when (item) {
                MenuState.Action.COMPLAIN -> {
                    binding.root.setText(R.string.news_comments_complain)
                    drawable(IspringR.drawable.ic_menu_option_complain)
                }

                MenuState.Action.REPLY -> {
                    binding.root.setText(R.string.news_comments_reply)
                    drawable(IspringR.drawable.ic_menu_option_answer)
                }

                MenuState.Action.EDIT -> {
                    binding.root.setText(R.string.news_comments_edit)
                    drawable(IspringR.drawable.ic_menu_options_edit)
                }

                MenuState.Action.DELETE -> {
                    binding.root.setText(R.string.news_comments_delete)
                    drawable(IspringR.drawable.ic_menu_options_delete)
                }

                MenuState.Action.SHOW_PROFILE -> {
                    binding.root.setText(R.string.news_comments_show_profile)
                    drawable(IspringR.drawable.ic_menu_option_profile)
                }
            }
            // Both branches set icon and text colours, so a row recycled from DELETE does not keep
            // its failure colour when it shows another action.
            when (item) {
                MenuState.Action.DELETE -> {
                    icon?.setTint(color(CoreUiR.color.Page_FailureIndicator))
                    binding.root.setTextColorRes(CoreUiR.color.Page_FailureIndicator)
                }

                else -> {
                    icon?.setTint(color(CoreUiR.color.Icons_Info))
                    binding.root.setTextColorRes(CoreUiR.color.List_Cell_Title)
                }
            }
            // The icon is attached only after tinting, so the row shows the tinted drawable; a
            // null icon is passed through as it is.
            binding.root.setCompoundDrawable(icon)
        }
    }

    // Actions are enum constants, so identity comparison is enough for both checks
    companion object : DiffUtil.ItemCallback<MenuState.Action>() {
        override fun areContentsTheSame(oldItem: MenuState.Action, newItem: MenuState.Action): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: MenuState.Action, newItem: MenuState.Action): Boolean =
            oldItem == newItem
    }
}
