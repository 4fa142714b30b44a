/*
 * Supplies the default thumbnail for a content item type. Each DefaultThumbnail pairs a large
 * default_thumbnail image from this module with a small ic_default_thumbnail icon from the UI kit
 * resources. Every pair is held behind a uiLazy delegate, and its drawables are obtained from the
 * Context inside that delegate's initializer. getThumbnail checks individual types by reference
 * first, then membership in type groups in a fixed order; the first match wins, and anything
 * unmatched gets the default pair.
 */
package com.torleno.islearn.corecontentui.ui.utils

import android.content.Context

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontentui.DefaultThumbnail
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreutils.uiLazy

/**
 * The Context is kept for the helper's lifetime because every delegate below resolves its
 * drawables through it.
 */
class DefaultThumbnailHelper(private val context: Context) {
    /**
     * Uses the same course image and presentation icon as mDefault, so a learning path looks the
     * same as an unmatched type.
     */
    private val mLearningPath: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_course), context.drawable(UiKitR.drawable.ic_default_thumbnail_presentation))
    }
    private val mFolder: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_folder), context.drawable(UiKitR.drawable.ic_default_thumbnail_folder))
    }
    private val mLink: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_link), context.drawable(UiKitR.drawable.ic_default_thumbnail_link))
    }
    private val mHomework: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_homework), context.drawable(UiKitR.drawable.ic_default_thumbnail_homework))
    }
    private val mFlipBook: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_book), context.drawable(UiKitR.drawable.ic_default_thumbnail_book))
    }
    private val mCatalogCategory: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_category), context.drawable(UiKitR.drawable.ic_default_thumbnail_category))
    }
    /**
     * A learning track uses the big course image rather than the regular course image used for
     * learning paths.
     */
    private val mLearningTrack: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_big_course), context.drawable(UiKitR.drawable.ic_default_thumbnail_learning_track))
    }
    private val mSurvey: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_survey), context.drawable(UiKitR.drawable.ic_default_thumbnail_survey))
    }
    private val mDocument: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_doc), context.drawable(UiKitR.drawable.ic_default_thumbnail_document))
    }
    private val mPresentation: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_presentation), context.drawable(UiKitR.drawable.ic_default_thumbnail_presentation))
    }
    private val mQuiz: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_quiz), context.drawable(UiKitR.drawable.ic_default_thumbnail_quiz))
    }
    private val mVideo: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_video), context.drawable(UiKitR.drawable.ic_default_thumbnail_video))
    }
    private val mAudio: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_audio), context.drawable(UiKitR.drawable.ic_default_thumbnail_audio))
    }
    /**
     * Returned for any type that matches none of the checks in getThumbnail.
     */
    private val mDefault: DefaultThumbnail by uiLazy {
        DefaultThumbnail(context.drawable(R.drawable.default_thumbnail_course), context.drawable(UiKitR.drawable.ic_default_thumbnail_presentation))
    }

    /**
     * Order matters. The single-type checks run before the group checks, and among the groups an
     * earlier one wins. For example, a type contained in both TYPE_COURSE_WITH_QUIZ and TYPE_QUIZ
     * gets the presentation pair, not the quiz pair.
     */
    fun getThumbnail(type: ContentItemType): DefaultThumbnail = when {
        // === compares by reference, so only the exact constant instances match these branches.
        type === ContentItemType.FOLDER -> mFolder
        type === ContentItemType.LEARNING_PATH -> mLearningPath
        type === ContentItemType.LINK -> mLink
        type === ContentItemType.HOMEWORK -> mHomework
        type === ContentItemType.FLIP_BOOK -> mFlipBook
        type === ContentItemType.CATALOG_CATEGORY -> mCatalogCategory
        type === ContentItemType.LEARNING_TRACK -> mLearningTrack
        // External content shares the presentation pair with the course-with-quiz group below.
        type === ContentItemType.EXTERNAL_CONTENT -> mPresentation
        type in ContentItemType.TYPE_SURVEY -> mSurvey
        type in ContentItemType.TYPE_DOCUMENT -> mDocument
        type in ContentItemType.TYPE_COURSE_WITH_QUIZ -> mPresentation
        type in ContentItemType.TYPE_QUIZ -> mQuiz
        type in ContentItemType.VIDEO_CONTENT -> mVideo
        type in ContentItemType.AUDIO_CONTENT -> mAudio
        else -> mDefault
    }
}
