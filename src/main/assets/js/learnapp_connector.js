// The app's connector: content calls LearnAppConnector, which hands each call to the player's
// JavaScript interface (window.learnApp) and takes the player's answers back.
(function () {
    var app = window.learnApp;
    var pending = {};
    var nextId = 1;
    window.LearnAppConnector = {
        getLastState: function () { return app.getLastState(); },
        getUrlQuery: function () { return app.getUrlQuery(); },
        getLocalization: function () { return app.getLocalization(); },
        saveLastState: function (state) { app.saveLastState(String(state)); },
        updateStatistics: function (statistics, breakViewChain) {
            app.updateStatistics(JSON.stringify(statistics), !!breakViewChain);
        },
        finishStatistics: function (statistics) { app.saveStatistics(JSON.stringify(statistics), true, true); },
        sendTincanRequest: function (url, method, headers, body, callback) {
            var id = String(nextId++);
            pending[id] = callback;
            app.sendTincanRequest(id, url, method, JSON.stringify(headers || {}), body == null ? null : String(body));
        },
        onTincanResponse: function (id, response) {
            var callback = pending[id];
            delete pending[id];
            if (callback) callback(response);
        },
        exit: function () { app.exit(); }
    };
})();
