/*
 * Supplies a fixed run of static pages to a RecyclerView-based pager: each slide's layout resource
 * id doubles as its view type, onCreateViewHolder inflates that id directly, and binding does
 * nothing because a page's content lives wholly in its layout.
 */
package com.torleno.islearn.feature_onboarding_impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_onboarding_impl.R

/**
 * The gallery's pages, one slide layout each.
 */
internal class SlidePagerAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<SlidePagerAdapter.SlideViewHolder>() {

    override fun getItemCount(): Int = SLIDES.size

    /**
     * With the layout id as view type, a recycled holder is only reused for the same slide layout.
     */
    override fun getItemViewType(position: Int): Int = SLIDES[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder =
        SlideViewHolder(LayoutInflater.from(fragment.requireContext()).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) = Unit

    /**
     * With seven slides itemCount is 7, so only position 6 counts as last.
     */
    fun isLastPage(position: Int): Boolean = position == itemCount - 1

    class SlideViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        val SLIDES = listOf(
            R.layout.lay_slide_1, R.layout.lay_slide_2, R.layout.lay_slide_3, R.layout.lay_slide_4,
            R.layout.lay_slide_5, R.layout.lay_slide_6, R.layout.lay_slide_7
        )
    }
}
