/*
 * Binds one gallery card: the background colour parsed from the item, the photo loaded through
 * Glide, and the field rows in a nested list. The three tap areas are wired once when the holder
 * is made, so bind changes only content.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.employees

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.torleno.islearn.feature_new_employees_impl.R
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemEmployeeGalleryCardBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.EmployeeGalleryItem
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.IGalleryItemCallback
import com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.fields.EmployeeFieldAdapter

/**
 * An employee's card: the photo (a placeholder on the card's colour without one) and the fields over it.
 */
@SuppressLint("ClickableViewAccessibility")
class EmployeeGalleryItemViewHolder(
    private val binding: ItemEmployeeGalleryCardBinding,
    private val requestManager: RequestManager,
    callback: IGalleryItemCallback,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The field adapter is made once per holder and reused for every card bound to that holder.
     */
    private val mFieldAdapter = EmployeeFieldAdapter(callback) { binding.colorBlock }

    init {
        binding.fields.layoutManager = LinearLayoutManager(binding.root.context)
        binding.fields.adapter = mFieldAdapter
        binding.leftTapArea.setOnClickListener { callback.showPrevious() }
        binding.rightTapArea.setOnClickListener { callback.showNext() }
        // Returning true consumes the whole gesture, so the hold area never yields a click. CANCEL
        // resumes too, so a gesture taken away by a parent does not leave scrolling paused.
        binding.stopTapArea.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> callback.pause()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback.resume()
            }
            true
        }
    }

    fun bind(item: EmployeeGalleryItem) {
        // A null colour, or one that Color.parseColor rejects, becomes null and falls back to dark
        // grey.
        val color = item.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        binding.colorBlock.setBackgroundColor(color ?: Color.DKGRAY)
        // The original avatar is preferred; the other URL is used only when the original is null,
        // not when it is blank.
        val photo = item.value.originalAvatarUrl ?: item.value.avatarUrl
        if (photo.isNullOrBlank()) {
            // Clearing cancels any load still pending for a card this holder showed before, so it
            // cannot land over the placeholder.
            requestManager.clear(binding.originalAvatar)
            binding.originalAvatar.setImageResource(R.drawable.ic_gallery_avatar_placeholder)
        } else {
            requestManager.load(photo).into(binding.originalAvatar)
        }
        mFieldAdapter.submitList(item.fields)
    }
}
