// The awards pages' connector where the app shows the page as a main menu tab: a page calls
// AwardsConnector, which hands each call to the app's JavaScript interface
// (window.androidNativeInterface); the page draws no back button of its own.
(function () {
    var app = window.androidNativeInterface;
    window.AwardsConnector = {
        hasBackButton: false,
        back: function () { app.onBack(); },
        openAward: function (awardId) { app.onOpenAward(awardId); },
        openEmployee: function (employeeId, awardId) { app.onOpenEmployee(employeeId, awardId); }
    };
})();
