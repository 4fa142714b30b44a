package com.torleno.islearn.feature_org_chart_impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int default_margin = 2131165369;
        public static int min_appbar_elevation = 2131165941;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_dialog = 2131231140;
        public static int background_dialog_top = 2131231142;
        public static int background_filter_count = 2131231156;
        public static int background_search_field = 2131231234;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBar = 2131361924;
        public static int appBarLayout = 2131361930;
        public static int arrow = 2131361948;
        public static int arrowImage = 2131361951;
        public static int avatar = 2131362005;
        public static int barrier = 2131362026;
        public static int bottomSheet = 2131362056;
        public static int bottomSheetFragmentContainer = 2131362058;
        public static int buttonContainer = 2131362080;
        public static int checkBox = 2131362149;
        public static int clickableArea = 2131362166;
        public static int close = 2131362170;
        public static int departmentGuidelineLeft = 2131362380;
        public static int departmentGuidelineRight = 2131362381;
        public static int diagram = 2131362411;
        public static int employeeList = 2131362517;
        public static int employeeListButton = 2131362518;
        public static int emptyText = 2131362543;
        public static int errorGroup = 2131362580;
        public static int errorLayout = 2131362582;
        public static int filter = 2131362699;
        public static int filterList = 2131362703;
        public static int fragmentContainer = 2131362733;
        public static int guidelineLeft = 2131362794;
        public static int guidelineRight = 2131362798;
        public static int icon = 2131362828;
        public static int job_title = 2131362945;
        public static int listRefresher = 2131363036;
        public static int moreClickableArea = 2131363178;
        public static int moreIcon = 2131363179;
        public static int name = 2131363208;
        public static int noMatchesInfo = 2131363240;
        public static int progress = 2131363398;
        public static int recyclerViewContent = 2131363447;
        public static int recyclerViewSearch = 2131363449;
        public static int rootMore = 2131363513;
        public static int search = 2131363535;
        public static int searchAppBar = 2131363536;
        public static int searchLayout = 2131363539;
        public static int searchList = 2131363540;
        public static int searchToolbar = 2131363542;
        public static int searchView = 2131363543;
        public static int selectButtonLayout = 2131363581;
        public static int selectedCount = 2131363591;
        public static int selectionClickableArea = 2131363598;
        public static int selectionList = 2131363599;
        public static int selectionTitle = 2131363600;
        public static int separator = 2131363610;
        public static int text = 2131363796;
        public static int textViewEmptySearch = 2131363822;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int viewPager = 2131364017;
        public static int webViewContainer = 2131364037;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_chart = 2131558505;
        public static int fragment_diagram = 2131558527;
        public static int fragment_employee_list = 2131558535;
        public static int fragment_filter = 2131558539;
        public static int fragment_filter_template = 2131558540;
        public static int fragment_root_filter = 2131558630;
        public static int item_department_filter = 2131558722;
        public static int item_department_summary = 2131558724;
        public static int item_filter_selection = 2131558743;
        public static int item_org_chart_employee = 2131558814;
        public static int item_root_filter = 2131558839;
        public static int item_supervisor_filter = 2131558860;
        public static int item_user_field_filter = 2131558870;
        public static int lay_search_toolbar = 2131558947;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_diagram = 2131689481;
        public static int menu_employee_list = 2131689485;
        public static int menu_search = 2131689497;

        private menu() {
        }
    }

    public static final class string {
        public static int org_chart_apply = 2131952814;
        public static int org_chart_department = 2131952818;
        public static int org_chart_employee = 2131952820;
        public static int org_chart_filter_all = 2131952822;
        public static int org_chart_filter_collapse = 2131952823;
        public static int org_chart_filter_more = 2131952824;
        public static int org_chart_filters = 2131952825;
        public static int org_chart_no_matches = 2131952830;
        public static int org_chart_query_by_employees = 2131952832;
        public static int org_chart_select = 2131952833;
        public static int org_chart_selected = 2131952834;
        public static int org_chart_supervisor = 2131952836;
        public static int org_chart_title = 2131952837;
        public static int work_leave_status_filter_title = 2131953393;

        private string() {
        }
    }
}
