/*
 * Supplies the IKnowledgeBaseCommentsPushHandler returned by
 * KnowledgeBaseApiModule.commentsPushHandler(). get() goes through the static commentsPushHandler
 * method, so code that has no factory object reaches the same null check.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseCommentsPushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseApiModule_CommentsPushHandlerFactory implements Factory<IKnowledgeBaseCommentsPushHandler> {
    private final KnowledgeBaseApiModule module;

    public KnowledgeBaseApiModule_CommentsPushHandlerFactory(KnowledgeBaseApiModule module) {
        this.module = module;
    }

    @Override
    public IKnowledgeBaseCommentsPushHandler get() {
        return commentsPushHandler(module);
    }

    public static KnowledgeBaseApiModule_CommentsPushHandlerFactory create(KnowledgeBaseApiModule module) {
        return new KnowledgeBaseApiModule_CommentsPushHandlerFactory(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so a
     * missing handler fails here rather than at its first use.
     */
    public static IKnowledgeBaseCommentsPushHandler commentsPushHandler(KnowledgeBaseApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.commentsPushHandler());
    }
}
