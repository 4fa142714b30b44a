// The org chart diagram's connector: the page tells the app what was tapped through OrgChartConnector,
// which hands each call to the app's JavaScript interface (window.orgChartInterface); the app asks the
// page to show a department through OrgChartConnector.showDepartment, which the page sets.
(function () {
    var app = window.orgChartInterface;
    window.OrgChartConnector = {
        onInit: function () { app.onInit(); },
        onSelectSupervisor: function (id) { app.onSelectSupervisor(String(id)); },
        onSelectDepartment: function (id) { app.onSelectDepartment(String(id)); },
        onSelectLost: function () { app.onSelectLost(); },
        showDepartment: function (id) { if (window.showDepartment) window.showDepartment(id); }
    };
})();
