package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

/**
 * The knowledge base's whole API; each use case depends only on the part it calls.
 */
interface IKnowledgeBaseGateway :
    IWorkspacesGateway,
    IRecentContentGateway,
    IAccountKnowledgeBaseSettingsGateway,
    IFolderContentGateway,
    ISearchContentGateway,
    IViewContentGateway,
    IContentInfoGateway,
    ISendFeedbackGateway,
    IBookmarksGateway
