package com.torleno.islearn.feature_public_profile_impl;

public final class R {
  private R() {}

  public static final class color {
    public static int LeaveStatuses_Badge_Fill_Blue = 2131099763;

    public static int LeaveStatuses_Badge_Fill_Orange = 2131099764;

    public static int LeaveStatuses_Badge_Fill_Red = 2131099765;

    public static int LeaveStatuses_Badge_Fill_Yellow = 2131099766;

    public static int LeaveStatuses_Badge_Text_Blue = 2131099767;

    public static int LeaveStatuses_Badge_Text_Orange = 2131099768;

    public static int LeaveStatuses_Badge_Text_Red = 2131099769;

    public static int LeaveStatuses_Badge_Text_Yellow = 2131099770;

    private color() {}
  }

  public static final class dimen {
    public static int default_margin = 2131165369;

    public static int min_appbar_elevation = 2131165941;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_department_tab = 2131231139;

    private drawable() {}
  }

  public static final class id {
    public static int appBarLayout = 2131361930;

    public static int avatar = 2131362005;

    public static int barrier = 2131362026;

    public static int bottomSheet = 2131362056;

    public static int bottomSheetFragmentContainer = 2131362058;

    public static int buttonsContainer = 2131362093;

    public static int childEmployeeCountTab = 2131362155;

    public static int childTabCount = 2131362156;

    public static int childTabText = 2131362157;

    public static int clickableArea = 2131362166;

    public static int close = 2131362170;

    public static int coSupervisorGroup = 2131362177;

    public static int coSupervisorLayout = 2131362178;

    public static int coSupervisorTitle = 2131362179;

    public static int composeView = 2131362218;

    public static int container = 2131362232;

    public static int currentEmployeeCountTab = 2131362307;

    public static int currentTabCount = 2131362310;

    public static int currentTabText = 2131362311;

    public static int departmentAvatar = 2131362378;

    public static int departmentIcon = 2131362382;

    public static int description = 2131362387;

    public static int diagram = 2131362411;

    public static int divider = 2131362425;

    public static int divider2 = 2131362427;

    public static int editProfile = 2131362495;

    public static int employeeCount = 2131362511;

    public static int employeeCountGroup = 2131362512;

    public static int employeeListButton = 2131362518;

    public static int employeesCountTitle = 2131362522;

    public static int errorGroup = 2131362580;

    public static int errorLayout = 2131362582;

    public static int filter = 2131362699;

    public static int guidelineLeft = 2131362794;

    public static int guidelineRight = 2131362798;

    public static int header = 2131362806;

    public static int infoGroup = 2131362887;

    public static int jobTitle = 2131362944;

    public static int leftGuideline = 2131363017;

    public static int menu_avatar = 2131363147;

    public static int moreMenu = 2131363180;

    public static int name = 2131363208;

    public static int noAccessGroup = 2131363237;

    public static int noAccessLayout = 2131363238;

    public static int noAccessText = 2131363239;

    public static int openListViewButton = 2131363275;

    public static int openOrgChartButton = 2131363276;

    public static int progressBar = 2131363399;

    public static int rightGuideline = 2131363503;

    public static int scrollView = 2131363531;

    public static int search = 2131363535;

    public static int sendReport = 2131363609;

    public static int separator = 2131363610;

    public static int supervisorGroup = 2131363748;

    public static int supervisorLayout = 2131363750;

    public static int supervisorTitle = 2131363753;

    public static int supervisorsBarrier = 2131363754;

    public static int tabGroup = 2131363763;

    public static int title = 2131363863;

    public static int toolbar = 2131363878;

    public static int viewPager = 2131364017;

    private id() {}
  }

  public static final class layout {
    public static int fragment_department = 2131558526;

    public static int fragment_employee = 2131558532;

    public static int fragment_employee_avatar = 2131558534;

    public static int fragment_fpp_profile = 2131558542;

    public static int fragment_public_profile = 2131558610;

    public static int item_department_header = 2131558723;

    public static int lay_department_header = 2131558897;

    public static int lay_department_supervisor = 2131558898;

    public static int lay_fpp_no_access = 2131558917;

    private layout() {}
  }

  public static final class menu {
    public static int menu_avatar = 2131689472;

    public static int menu_diagram = 2131689481;

    public static int menu_employee_list = 2131689485;

    public static int menu_fpp_employee = 2131689486;

    public static int menu_fpp_popup_employee = 2131689487;

    public static int menu_search = 2131689497;

    private menu() {}
  }

  public static final class string {
    public static int fpp_chat_with_employee = 2131952254;

    public static int fpp_contacts = 2131952255;

    public static int fpp_edit_profile = 2131952256;

    public static int fpp_no_access = 2131952257;

    public static int fpp_no_info_about_employee = 2131952258;

    public static int fpp_other = 2131952259;

    public static int fpp_personal = 2131952260;

    public static int fpp_send_report = 2131952261;

    public static int fpp_send_report_hint = 2131952262;

    public static int fpp_send_report_title = 2131952264;

    public static int org_chart_child_department_employee_count = 2131952815;

    public static int org_chart_country = 2131952816;

    public static int org_chart_current_department_employee_count = 2131952817;

    public static int org_chart_department = 2131952818;

    public static int org_chart_email = 2131952819;

    public static int org_chart_employee = 2131952820;

    public static int org_chart_employee_details_item_title = 2131952821;

    public static int org_chart_first_name = 2131952826;

    public static int org_chart_job_title = 2131952827;

    public static int org_chart_last_name = 2131952828;

    public static int org_chart_login = 2131952829;

    public static int org_chart_phone = 2131952831;

    public static int org_chart_show_in_org_chart = 2131952835;

    public static int org_chart_supervisor = 2131952836;

    public static int work_leave_status_absent = 2131953391;

    public static int work_leave_status_day_off = 2131953392;

    public static int work_leave_status_from_date_template = 2131953394;

    public static int work_leave_status_from_date_to_date_template = 2131953395;

    public static int work_leave_status_on_business_trip = 2131953397;

    public static int work_leave_status_on_maternity_leave = 2131953398;

    public static int work_leave_status_on_sick_leave = 2131953399;

    public static int work_leave_status_on_study_leave = 2131953400;

    public static int work_leave_status_on_vacation = 2131953401;

    public static int work_leave_status_template = 2131953404;

    private string() {}
  }
}
