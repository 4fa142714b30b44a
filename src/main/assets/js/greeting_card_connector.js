// The birthday greeting card page's connector: the page calls GreetingCardConnector.close() once the
// user has thanked or closed the card, which hands it to the app's JavaScript interface.
(function () {
    var app = window.androidNativeInterface;
    window.GreetingCardConnector = {
        close: function () { app.close(); }
    };
})();
