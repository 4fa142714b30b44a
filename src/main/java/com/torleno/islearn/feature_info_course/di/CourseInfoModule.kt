package com.torleno.islearn.feature_info_course.di

import android.content.Context
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import dagger.Module
import dagger.Provides

@Module
class CourseInfoModule {

    /**
     * Unscoped: each view model factory gets its own mapper, with the type names of the current
     * content API.
     */
    @Provides
    fun uiContentItemMapper(context: Context): UIContentItemMapper =
        UIContentItemMapper(StringPreparer(context.resources, ContentTypeNameProviderV2(context.resources)))
}
