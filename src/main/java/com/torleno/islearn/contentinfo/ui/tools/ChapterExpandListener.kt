package com.torleno.islearn.contentinfo.ui.tools

import android.graphics.Point
import android.graphics.Rect
import android.view.View

import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapter

class ChapterExpandListener(
    private val onScroll: (amount: Int) -> Unit,
    private val onChange: (lessonId: Long, isVisible: Boolean) -> Unit
) : StructureChapter.IExpandListener {

    private val mParentVisibleRect = Rect()
    private val mChapterVisibleRect = Rect()
    private val mChapterOffset = Point()


    /**
     * The visibility change is reported on both expand and collapse. Scrolling is only considered
     * on expand.
     */
    override fun onChange(chapterView: View, chapterId: Long, isExpanded: Boolean) {
        onChange.invoke(chapterId, isExpanded)
        if (!isExpanded) return
        (chapterView.parent as? View)?.let { it ->
            it.getGlobalVisibleRect(mParentVisibleRect)
            chapterView.getGlobalVisibleRect(mChapterVisibleRect, mChapterOffset)
            // Uses the real top plus the full view height, so a part clipped below the parent
            // still counts. For example, parent center 500, top 400 and height 300 give a bottom
            // of 700 and a scroll of 200.
            val chapterBottom = mChapterOffset.y + chapterView.height
            // Scroll only when the expanded chapter's bottom is below the parent's center
            if (chapterBottom >= mParentVisibleRect.centerY()) {
                onScroll.invoke(chapterBottom - mParentVisibleRect.centerY())
            }
        }
    }

}
