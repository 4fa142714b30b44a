// The remark test page's connector: the page calls RemarkConnector.back() when the user closes the
// test, which the app's JavaScript interface (window.androidNativeInterface) takes.
(function () {
    var app = window.androidNativeInterface;
    window.RemarkConnector = {
        back: function () { app.back(); }
    };
})();
