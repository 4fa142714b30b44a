package com.torleno.islearn.feature_info_learning_path.ui.structure

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapter

/**
 * Calls onChange for every toggle, and on expand asks the host via onScroll to scroll so the
 * expanded chapter's bottom is no lower than the parent's vertical centre.
 */
class ChapterExpandListener(
    private val onScroll: (Int) -> Unit,
    private val onChange: (Long, Boolean) -> Unit
) : StructureChapter.IExpandListener {

    private val mParentVisibleRect = Rect()
    private val mChapterVisibleRect = Rect()
    private val mChapterOffset = Point()

    override fun onChange(chapterView: View, chapterId: Long, isExpanded: Boolean) {
        onChange(chapterId, isExpanded)
        if (!isExpanded) return
        val parent = chapterView.parent as? View ?: return
        parent.getGlobalVisibleRect(mParentVisibleRect)
        chapterView.getGlobalVisibleRect(mChapterVisibleRect, mChapterOffset)
        // The real top plus the full height gives where the chapter really ends, even if it is
        // clipped. Example: parent centre 500, top 400, height 200 gives bottom 600, so
        // onScroll(100).
        val chapterBottom = mChapterOffset.y + chapterView.height
        if (chapterBottom >= mParentVisibleRect.centerY()) {
            onScroll(chapterBottom - mParentVisibleRect.centerY())
        }

    }
}
