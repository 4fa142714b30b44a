// The on-the-job training session page's connector: the page calls SessionConnector.saveResult(json)
// with the result it has made so far and SessionConnector.close() when the reviewer leaves it, which
// the app's JavaScript interface (window.androidNativeInterface) takes.
(function () {
    var app = window.androidNativeInterface;
    window.SessionConnector = {
        saveResult: function (result) { app.saveResult(typeof result === 'string' ? result : JSON.stringify(result)); },
        close: function () { app.close(); }
    };
})();
