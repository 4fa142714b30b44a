/*
 * Contract for reducing date restrictions to one chapter restriction, or null.
 */
package com.torleno.islearn.contentinfo.tools.restrictions

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions

interface IChapterRestrictionsMapper {
    fun map(restrictions: DateRestrictions): ChapterRestrictions?
}
