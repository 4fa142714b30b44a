/*
 * Fills the mediaPickerEmbeddedFragmentProvider field of an already created QuestionEditorFragment
 * for Dagger. create() wraps a provider. Each injectMembers() call resolves that provider once and
 * writes the result through the static helper, which assigns the field directly. Nothing sets the
 * field at construction, so the fragment must be injected before its own code reads it.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor;

import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionEditorFragment_MembersInjector
implements MembersInjector<QuestionEditorFragment> {
    private final Provider<IMediaPickerEmbeddedFragmentProvider> mediaPickerEmbeddedFragmentProvider;

    public QuestionEditorFragment_MembersInjector(Provider<IMediaPickerEmbeddedFragmentProvider> provider) {
        this.mediaPickerEmbeddedFragmentProvider = provider;
    }

    public static MembersInjector<QuestionEditorFragment> create(Provider<IMediaPickerEmbeddedFragmentProvider> provider) {
        return new QuestionEditorFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(QuestionEditorFragment questionEditorFragment) {
        QuestionEditorFragment_MembersInjector.injectMediaPickerEmbeddedFragmentProvider(questionEditorFragment, this.mediaPickerEmbeddedFragmentProvider.get());
    }

    public static void injectMediaPickerEmbeddedFragmentProvider(QuestionEditorFragment questionEditorFragment, IMediaPickerEmbeddedFragmentProvider iMediaPickerEmbeddedFragmentProvider) {
        // The field is assigned directly rather than through a setter, so it must be visible to
        // this package.
        questionEditorFragment.mediaPickerEmbeddedFragmentProvider = iMediaPickerEmbeddedFragmentProvider;
    }
}
