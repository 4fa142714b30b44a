package com.torleno.islearn.feature_push_notifications_impl;

public final class R {
  private R() {}

  public static final class array {
    public static int push_supervisor_reminder_emotional_1=2130903043;

    public static int push_supervisor_reminder_emotional_2=2130903044;

    public static int push_supervisor_reminder_emotional_3=2130903045;

    public static int push_supervisor_reminder_emotional_4=2130903046;

    public static int push_supervisor_reminder_emotional_5=2130903047;

    public static int push_supervisor_reminder_neutral_1=2130903048;

    public static int push_supervisor_reminder_neutral_2=2130903049;

    public static int push_supervisor_reminder_neutral_3=2130903050;

    private array() {}
  }

  public static final class id {
    public static int authorName=2131361998;

    public static int icon=2131362828;

    public static int lastMessage=2131362951;

    public static int message=2131363148;

    public static int messages=2131363156;

    private id() {}
  }

  public static final class layout {
    public static int lay_messaging_message=2131558929;

    public static int lay_messaging_notification_collapsed=2131558930;

    public static int lay_messaging_notification_expanded=2131558931;

    private layout() {}
  }

  public static final class string {
    public static int default_push_title=2131952071;

    public static int push_awards_new_award=2131952918;

    public static int push_course_comments_message=2131952919;

    public static int push_course_comments_message_title=2131952920;

    public static int push_homework_new_attempt=2131952921;

    public static int push_knowledge_base_comments_new_reply_title=2131952922;

    public static int push_news_comments_message=2131952923;

    public static int push_news_comments_message_title=2131952924;

    public static int push_notificataion_channel_name=2131952925;

    public static int push_notification_appraisal_reviewer_has_blank_questionnaires_description=2131952926;

    public static int push_notification_appraisal_reviewer_has_reviews_description=2131952927;

    public static int push_notification_appraisal_title=2131952928;

    public static int push_notification_ask_user_for_course_review=2131952929;

    public static int push_notification_banner_published_title=2131952930;

    public static int push_notification_catalog_request_accepted_message=2131952931;

    public static int push_notification_catalog_request_declined_message=2131952932;

    public static int push_notification_catalog_request_title=2131952933;

    public static int push_notification_certificate_earned_message=2131952934;

    public static int push_notification_certificate_earned_title=2131952935;

    public static int push_notification_certificate_for_training_earned_message=2131952936;

    public static int push_notification_certificate_for_training_earned_title=2131952937;

    public static int push_notification_chapter_due_date_reminder_message_v2=2131952938;

    public static int push_notification_chapter_due_date_reminder_title=2131952939;

    public static int push_notification_chapter_recommended_time_has_come_message_v2=2131952940;

    public static int push_notification_chapter_unlocked_message_v2=2131952941;

    public static int push_notification_course_assignment_due_date_reminder_message=2131952942;

    public static int push_notification_course_due_date_passed_message=2131952943;

    public static int push_notification_course_due_date_passed_title=2131952944;

    public static int push_notification_course_invitation_message=2131952945;

    public static int push_notification_course_invitation_title=2131952946;

    public static int push_notification_course_invitation_with_restriction_message=2131952947;

    public static int push_notification_course_mandatory_due_date_passed_message=2131952948;

    public static int push_notification_course_mandatory_due_date_passed_message_v2=2131952949;

    public static int push_notification_course_statistics_rested_message=2131952950;

    public static int push_notification_course_statistics_rested_title=2131952951;

    public static int push_notification_happy_birthday_message=2131952952;

    public static int push_notification_happy_birthday_title_without_name=2131952953;

    public static int push_notification_homework_attempt_accepted_message=2131952954;

    public static int push_notification_homework_attempt_declined_message=2131952955;

    public static int push_notification_homework_attempt_title=2131952956;

    public static int push_notification_learning_path_assignment_due_date_reminder_message_v2=2131952957;

    public static int push_notification_learning_path_invitation_message_v2=2131952958;

    public static int push_notification_learning_path_invitation_title_v2=2131952959;

    public static int push_notification_learning_path_invitation_with_restriction_for_chapter_message_v2=2131952960;

    public static int push_notification_learning_path_invitation_with_restriction_message_v2=2131952961;

    public static int push_notification_learning_path_mandatory_due_date_passed_message_v2=2131952962;

    public static int push_notification_learning_path_mandatory_due_date_passed_title_v2=2131952963;

    public static int push_notification_learning_path_purchased_message_v2=2131952964;

    public static int push_notification_learning_path_purchased_title_v2=2131952965;

    public static int push_notification_learning_path_purchased_with_restriction_for_chapter_message_v2=2131952966;

    public static int push_notification_learning_path_purchased_with_restriction_message_v2=2131952967;

    public static int push_notification_learning_path_recommended_due_date_passed_message_v2=2131952968;

    public static int push_notification_learning_path_recommended_due_date_passed_title_v2=2131952969;

    public static int push_notification_meeting_enrollment_request_accepted_message=2131952970;

    public static int push_notification_meeting_enrollment_request_declined_message=2131952971;

    public static int push_notification_messaging_new_unread_message=2131952972;

    public static int push_notification_multiple_days_training_cancelled_message=2131952973;

    public static int push_notification_multiple_days_training_invitation_message=2131952974;

    public static int push_notification_multiple_days_training_reminder_message=2131952975;

    public static int push_notification_multiple_days_training_reminder_message2=2131952976;

    public static int push_notification_multiple_days_training_started_message=2131952977;

    public static int push_notification_new_badges=2131952978;

    public static int push_notification_new_course_available_message=2131952979;

    public static int push_notification_new_course_available_title=2131952980;

    public static int push_notification_new_employees_form_invitation_message=2131952981;

    public static int push_notification_new_employees_form_invitation_title=2131952982;

    public static int push_notification_new_points=2131952983;

    public static int push_notification_offline_meeting_cancelled_message=2131952984;

    public static int push_notification_offline_meeting_cancelled_title=2131952985;

    public static int push_notification_offline_meeting_changed_message=2131952986;

    public static int push_notification_offline_meeting_changed_title=2131952987;

    public static int push_notification_offline_meeting_invitation_message=2131952988;

    public static int push_notification_offline_meeting_invitation_title=2131952989;

    public static int push_notification_offline_meeting_reminder_message=2131952990;

    public static int push_notification_offline_meeting_reminder_title=2131952991;

    public static int push_notification_offline_meeting_started_message=2131952992;

    public static int push_notification_offline_meeting_started_title=2131952993;

    public static int push_notification_reminder_title=2131952994;

    public static int push_notification_single_content_purchased_message=2131952995;

    public static int push_notification_single_content_purchased_title=2131952996;

    public static int push_notification_single_content_purchased_with_restriction_message=2131952997;

    public static int push_notification_supervisor_requests_course_invitation_message=2131952998;

    public static int push_notification_supervisor_requests_learning_track_invitation_message=2131952999;

    public static int push_notification_supervisor_requests_multiple_days_training_invitation_message=2131953000;

    public static int push_notification_supervisor_requests_request=2131953001;

    public static int push_notification_supervisor_requests_request_approved=2131953002;

    public static int push_notification_supervisor_requests_request_rejected=2131953003;

    public static int push_notification_supervisor_requests_requests_approved=2131953004;

    public static int push_notification_supervisor_requests_requests_rejected=2131953005;

    public static int push_notification_supervisor_requests_training_invitation_message=2131953006;

    public static int push_notification_track_assignment_due_date_reminder_message=2131953007;

    public static int push_notification_track_certificate_earned_title=2131953008;

    public static int push_notification_track_invitation_message=2131953009;

    public static int push_notification_track_invitation_title=2131953010;

    public static int push_notification_track_invitation_with_restriction_message=2131953011;

    public static int push_notification_track_mandatory_due_date_passed_message=2131953012;

    public static int push_notification_training_cancelled_message=2131953013;

    public static int push_notification_training_cancelled_title=2131953014;

    public static int push_notification_training_changed_message=2131953015;

    public static int push_notification_training_changed_title=2131953016;

    public static int push_notification_training_enrolled_no_session_selected_message=2131953017;

    public static int push_notification_training_invitation_message=2131953018;

    public static int push_notification_training_invitation_title=2131953019;

    public static int push_notification_training_reminder_message=2131953020;

    public static int push_notification_training_reminder_title=2131953021;

    public static int push_notification_training_request_approved_with_another_session_message=2131953022;

    public static int push_notification_training_started_message=2131953023;

    public static int push_notification_training_started_title=2131953024;

    public static int push_notification_webinar_changed_message=2131953025;

    public static int push_notification_webinar_changed_title=2131953026;

    public static int push_notification_webinar_deleted_message=2131953027;

    public static int push_notification_webinar_deleted_title=2131953028;

    public static int push_notification_webinar_finished_message=2131953029;

    public static int push_notification_webinar_finished_title=2131953030;

    public static int push_notification_webinar_invitation_message=2131953031;

    public static int push_notification_webinar_invitation_title=2131953032;

    public static int push_notification_webinar_reminder_message=2131953033;

    public static int push_notification_webinar_reminder_title=2131953034;

    public static int push_notification_webinar_started_message=2131953035;

    public static int push_notification_webinar_started_title=2131953036;

    public static int push_on_the_job_training_session_cancelled_message=2131953037;

    public static int push_on_the_job_training_session_cancelled_title=2131953038;

    public static int push_on_the_job_training_session_changed_message=2131953039;

    public static int push_on_the_job_training_session_changed_title=2131953040;

    public static int push_on_the_job_training_session_finished_message=2131953041;

    public static int push_on_the_job_training_session_finished_title=2131953042;

    public static int push_on_the_job_training_session_registration_employee=2131953043;

    public static int push_on_the_job_training_session_registration_reminder_employee=2131953044;

    public static int push_on_the_job_training_session_registration_reminder_reviewer=2131953045;

    public static int push_on_the_job_training_session_registration_reminder_title=2131953046;

    public static int push_on_the_job_training_session_registration_reviewer=2131953047;

    public static int push_on_the_job_training_session_registration_title=2131953048;

    public static int push_pulse_new_survey_message=2131953049;

    public static int push_pulse_new_survey_title=2131953050;

    public static int push_questions_answers_message=2131953051;

    public static int push_remark_new_test_message=2131953052;

    public static int rate_the_course=2131953073;

    private string() {}
  }
}
