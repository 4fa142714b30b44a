/*
 * Renders the profile row of the more menu, with a click that calls the profile callback. A full
 * bind sets the name, job title and avatar, while a partial bind redraws only what the MenuDiff
 * names. A name change redraws all three, because job title visibility and the avatar both take
 * the name as input.
 */
package com.torleno.islearn.ui.moreMenu.adapter

import android.view.View
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.databinding.ItemProfileBinding
import com.torleno.islearn.presentation.moreMenu.MoreMenuItem

class ProfileViewHolder(
    imageLoader: IImageLoader,
    private val binding: ItemProfileBinding,
    private val onProfileClick: () -> Unit,
) : BaseAdapter.ViewHolder<MoreMenuItem, MenuDiff>(binding.root) {
    /**
     * The image loader is attached once per holder, before any bind calls avatar.update.
     */
    init {
        binding.avatar.setImageLoader(imageLoader)
    }

    override fun bind(item: MoreMenuItem) {
        if (item !is MoreMenuItem.Profile) return

        binding.run {
            setName(this, item.name)
            setJobTitle(this, item.name, item.jobTitle)
            setAvatar(this, item.name, item.avatarUrl)
            root.setOnClickListener { onProfileClick() }
        }
    }

    override fun bind(item: MoreMenuItem, diff: MenuDiff) {
        if (item !is MoreMenuItem.Profile) return

        binding.run {
            when (diff) {
                MenuDiff.Profile.NAME -> {
                    setName(this, item.name)
                    setJobTitle(this, item.name, item.jobTitle)
                    setAvatar(this, item.name, item.avatarUrl)
                }
                MenuDiff.Profile.JOB_TITLE -> setJobTitle(this, item.name, item.jobTitle)
                MenuDiff.Profile.AVATAR -> setAvatar(this, item.name, item.avatarUrl)
                else -> Unit
            }
            root.setOnClickListener { onProfileClick() }
        }
    }

    private fun setName(binding: ItemProfileBinding, name: String?) = binding.run {
        this.name.text = name
    }

    private fun setJobTitle(binding: ItemProfileBinding, name: String?, jobTitle: String?) = binding.run {
        // The job title is hidden when it is null or equal to the name. For name "Ann" and job
        // title "Ann", only the name shows.
        this.jobTitle.visibility = if (jobTitle != null && name != jobTitle) View.VISIBLE else View.GONE
        this.jobTitle.text = jobTitle
    }

    private fun setAvatar(binding: ItemProfileBinding, name: String?, avatarUrl: String?) = binding.run {
        // A null name is passed on as an empty string.
        avatar.update(avatarUrl, name.orEmpty())
    }
}
