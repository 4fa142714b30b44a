package com.torleno.islearn.feature_on_the_job_training_res;

public final class R {
    private R() { }

    public static final class plurals {
        private plurals() { }


        public static int on_the_job_training_dashboard_status_result_employees = 2131820570;

        public static int on_the_job_training_dashboard_status_result_sessions = 2131820571;

        public static int on_the_job_training_selection_duration_hour = 2131820572;

        public static int on_the_job_training_sessions_count = 2131820573;

    }

    public static final class string {
        private string() { }


        public static int on_the_job_training_continue_review = 2131952699;

        public static int on_the_job_training_create_session = 2131952700;

        public static int on_the_job_training_dashboard_attention_no_result_department = 2131952701;

        public static int on_the_job_training_dashboard_attention_no_result_employee = 2131952702;

        public static int on_the_job_training_dashboard_diagram_subtitle = 2131952703;

        public static int on_the_job_training_dashboard_diagram_title = 2131952704;

        public static int on_the_job_training_dashboard_filter_checklist = 2131952705;

        public static int on_the_job_training_dashboard_sort_decrease_result = 2131952706;

        public static int on_the_job_training_dashboard_sort_increase_result = 2131952707;

        public static int on_the_job_training_dashboard_status_no_result = 2131952708;

        public static int on_the_job_training_date_picker_title = 2131952709;

        public static int on_the_job_training_duration_picker_title = 2131952710;

        public static int on_the_job_training_employee = 2131952711;

        public static int on_the_job_training_employee_commentary = 2131952712;

        public static int on_the_job_training_employee_development_zones = 2131952713;

        public static int on_the_job_training_employee_strengths = 2131952714;

        public static int on_the_job_training_employee_tab = 2131952715;

        public static int on_the_job_training_employee_tab_empty_state = 2131952716;

        public static int on_the_job_training_finished_sessions_tab_empty = 2131952717;

        public static int on_the_job_training_finished_subtitle = 2131952718;

        public static int on_the_job_training_learner_empty = 2131952719;

        public static int on_the_job_training_learner_filter_all = 2131952720;

        public static int on_the_job_training_learner_filter_title = 2131952721;

        public static int on_the_job_training_learner_sort_high_results = 2131952722;

        public static int on_the_job_training_learner_sort_latest = 2131952723;

        public static int on_the_job_training_learner_sort_low_results = 2131952724;

        public static int on_the_job_training_learner_sort_older = 2131952725;

        public static int on_the_job_training_learner_title = 2131952726;

        public static int on_the_job_training_mode_selection_error = 2131952727;

        public static int on_the_job_training_new_session = 2131952728;

        public static int on_the_job_training_not_started_subtitle = 2131952729;

        public static int on_the_job_training_observer = 2131952730;

        public static int on_the_job_training_onboarding_five_minutes = 2131952731;

        public static int on_the_job_training_onboarding_learn_more = 2131952732;

        public static int on_the_job_training_onboarding_message = 2131952733;

        public static int on_the_job_training_onboarding_ok = 2131952734;

        public static int on_the_job_training_onboarding_title = 2131952735;

        public static int on_the_job_training_open_finished_session_item_title = 2131952736;

        public static int on_the_job_training_open_report = 2131952737;

        public static int on_the_job_training_reviewer_selection_error = 2131952738;

        public static int on_the_job_training_reviewer_tab = 2131952739;

        public static int on_the_job_training_reviewer_tab_empty_state = 2131952740;

        public static int on_the_job_training_section_criterion_number = 2131952741;

        public static int on_the_job_training_selection_checklist_empty_state = 2131952742;

        public static int on_the_job_training_selection_checklist_title = 2131952743;

        public static int on_the_job_training_selection_date = 2131952744;

        public static int on_the_job_training_selection_date_in_past_error = 2131953417;

        public static int on_the_job_training_selection_date_time_title = 2131952745;

        public static int on_the_job_training_selection_date_unselected = 2131952746;

        public static int on_the_job_training_selection_duration = 2131952747;

        public static int on_the_job_training_selection_employee_subtitle = 2131952748;

        public static int on_the_job_training_selection_employee_title = 2131952749;

        public static int on_the_job_training_selection_item_unselected = 2131952750;

        public static int on_the_job_training_selection_next = 2131952751;

        public static int on_the_job_training_selection_now_mode = 2131952752;

        public static int on_the_job_training_selection_now_mode_description = 2131952753;

        public static int on_the_job_training_selection_planned_mode = 2131952754;

        public static int on_the_job_training_selection_planned_mode_description = 2131952755;

        public static int on_the_job_training_selection_reviewer_subtitle = 2131952756;

        public static int on_the_job_training_selection_reviewer_title = 2131952757;

        public static int on_the_job_training_selection_time = 2131952758;

        public static int on_the_job_training_selection_time_unselected = 2131952759;

        public static int on_the_job_training_session_confirmation_checklist_subtitle = 2131952760;

        public static int on_the_job_training_session_confirmation_create_session = 2131952761;

        public static int on_the_job_training_session_confirmation_date_time_now = 2131952762;

        public static int on_the_job_training_session_confirmation_date_time_subtitle = 2131952763;

        public static int on_the_job_training_session_confirmation_employee_subtitle = 2131952764;

        public static int on_the_job_training_session_confirmation_reviewer_subtitle = 2131952765;

        public static int on_the_job_training_session_confirmation_start_session = 2131952766;

        public static int on_the_job_training_session_confirmation_title = 2131952767;

        public static int on_the_job_training_session_delete_successfull_message = 2131952768;

        public static int on_the_job_training_session_delete_warning_message = 2131952769;

        public static int on_the_job_training_session_delete_warning_title = 2131952770;

        public static int on_the_job_training_session_edit_session_date_subtitle = 2131952771;

        public static int on_the_job_training_session_edit_session_duration_subtitle = 2131952772;

        public static int on_the_job_training_session_edit_session_save_changes = 2131952773;

        public static int on_the_job_training_session_edit_session_time_subtitle = 2131952774;

        public static int on_the_job_training_session_edit_session_title = 2131952775;

        public static int on_the_job_training_session_employee_blocked_error = 2131952776;

        public static int on_the_job_training_session_list_title = 2131952777;

        public static int on_the_job_training_session_menu_delete = 2131952778;

        public static int on_the_job_training_session_menu_edit = 2131952779;

        public static int on_the_job_training_session_menu_repeat = 2131952780;

        public static int on_the_job_training_session_not_found_button_text = 2131952781;

        public static int on_the_job_training_session_not_found_error = 2131952782;

        public static int on_the_job_training_session_repeat_session_title = 2131952783;

        public static int on_the_job_training_session_report_date = 2131952784;

        public static int on_the_job_training_session_status_finished = 2131952785;

        public static int on_the_job_training_session_status_in_progress = 2131952786;

        public static int on_the_job_training_session_status_not_started = 2131952787;

        public static int on_the_job_training_start_review = 2131952788;

        public static int on_the_job_training_tab_title_finished_sessions = 2131952789;

        public static int on_the_job_training_tab_title_info = 2131952790;

        public static int on_the_job_training_time_picker_title = 2131952791;

        public static int on_the_job_training_title = 2131952792;

        public static int on_the_job_training_write_to_employee = 2131952793;

    }

}
