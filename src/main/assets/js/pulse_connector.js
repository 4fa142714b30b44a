// The pulse pages' connector: a page calls PulseConnector, which hands each call to the app's
// JavaScript interface (window.androidNativeInterface) where the screen has it.
(function () {
    var app = window.androidNativeInterface;
    window.PulseConnector = {
        openSurvey: function () { if (app.openSurvey) app.openSurvey(); },
        back: function () { app.back(); }
    };
})();
