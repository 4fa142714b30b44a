// The knowledge base article's connector: the page calls KnowledgeBaseArticleConnector, which hands
// each call to the article screen's JavaScript interface (window.kbArticleApp).
(function () {
    var app = window.kbArticleApp;
    window.KnowledgeBaseArticleConnector = {
        back: function () { app.back(); },
        openMenu: function () { app.onOpenMenu(); },
        openComments: function (mode) { app.openComments(String(mode)); },
        showSendFeedbackResult: function (result) { app.showSendFeedbackResult(result == null ? null : String(result)); }
    };
})();
