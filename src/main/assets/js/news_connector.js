// The news page's connector: the page calls NewsConnector, which hands each call to the news
// screen's JavaScript interface (window.newsApp).
(function () {
    var app = window.newsApp;
    window.NewsConnector = {
        back: function () { app.back(); },
        openComments: function (mode) { app.openComments(String(mode)); },
        openLink: function (url) { app.openLink(String(url)); },
        downloadFile: function (url, name) { app.downloadFile(String(url), name == null ? null : String(name)); }
    };
})();
