/*
 * Holds either a chapter or a chapter item, set by whichever constructor is used; the other
 * property stays null until reassigned.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import com.torleno.islearn.corecontent.domain.courses.CourseItem

class LearningPathItemObservable {

    var chapter: CourseItem.Chapter? = null

    var chapterItem: CourseItem.ChapterItem? = null

    constructor(initValue: CourseItem.Chapter) {
        chapter = initValue
    }

    constructor(initValue: CourseItem.ChapterItem) {
        chapterItem = initValue
    }
}
