// The awards pages' connector where the app opens the page over another screen: as
// AwardsJSInterface.js, and the page draws its back button, which takes the app back.
(function () {
    var app = window.androidNativeInterface;
    window.AwardsConnector = {
        hasBackButton: true,
        back: function () { app.onBack(); },
        openAward: function (awardId) { app.onOpenAward(awardId); },
        openEmployee: function (employeeId, awardId) { app.onOpenEmployee(employeeId, awardId); }
    };
})();
