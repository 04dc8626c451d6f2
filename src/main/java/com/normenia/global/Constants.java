/*
 * Holds static constants shared across the app: string values, integer codes and a list of module
 * display names. The message listener uses FCM_TOKEN, ONLINE_VIDEO_ID and NOTIFCATION_ENABLED as
 * shared-preference keys. FCM_TOKEN is also used as an intent extra key, and is_fab and
 * is_sub_admin are the only fields not declared final.
 */
package com.normenia.global;

public class Constants {


    public static final String CURRENT_MODULE = "CURRENT_MODULE";
    public static final int OS_TYPE_ID = 1;
    /**
     * These strings are compared and stored by value, so changing the text of one that is already
     * used as a preference key leaves the data saved under the old text unread.
     * NOTIFCATION_ENABLED is read with a default of true, and FCM_TOKEN serves as both a
     * preference key and an intent extra name.
     */
    public static final String FCM_TOKEN="fcm_token",
            DASHBOARD_PARAMS="dashboard_params",
            ACADEMIC_YEAR="academic_year",
            Staff_image="Staff_image",
            SALT="SALT_PLACEHOLDER",
            SMART_SALT="SMART_SALT_PLACEHOLDER",
            Student_roll_number="Student_roll_number",
            STUDENT_SECTION_ID="stud_sEC_id",
            STUDENT_STANDARD_ID="stud_std_id",
            Student_image="Student_image",
            SMART_CHAPTER_ID="smart_chapter_id",
            POSITION="1",SCROLL_POSITION="0",
            ONLINE_VIDEO_ID="1",
            ONLINE_STANDARD_ID="2",
            ONLINE_SECTION_ID="3",
            ONLINE_SUBJECT_ID="4",
            ONLINE_STAFF_ID="4",
            ADMIN_FEE_POSITION = "4", ADMIN_PROGRESS_POSITION = "12",
            STUDENT_NAME="student_name",
            BROUCHER_QR_CODE_TYPE = "0" ,
            Is_QR_CODE_NEEDED = "1",
            BROUCHER_QR_CODE = "",
            BASIC_PLAN_QR_CODE = "Example Learning Basic Pack\nM.R.P. - Rs. 300\nBundled Free of Cost with School Mobile App",
            SMART_CLASS_USER_ID="smart_class_user_id",
            STUDENT_SECTION="stud_sec",
            STUDENT_STANDARD="stud_std",
            PREF_IS_ADDED="pref_is_added",
            ACTIONBAR_COLOR="actionbar_color",
            HIDDEN_MODULES="hidden_modules",
            STATUSBAR_COLOR="statusbar_color",
            Is_Smart_class_Activated="1",
            ENABLE_SCREENSHOTS="true",//True to allow, False Reverse
            NOTIFCATION_ENABLED = "isNotificationEnabled";

    /**
     * Module names are display text. Some constants share the same text: MODULE_ATTENDANCE and
     * MODULE_STAFF_ATTENDANCE, MODULE_ASSESMENT and MODULE_ASSESMENT_STAFF, and MODULE_STAFF_FEES
     * and MODULE_MANAGEMENT_FEES. A comparison by value therefore matches either constant of a
     * pair.
     */
    public static final String MODULE_INFOTAINMENT="Infotainment",
            MODULE_NEWS="News",
            MODULE_SCHOOL_NEWS="Latest News",
            MODULE_GALLERY="Gallery",
            MODULE_Admission="Admission",
            MODULE_HOMEWORK="Home Work",
            MODULE_INBOX="Inbox", MODULE_STAFF_MGMT_INBOX="Mgmt Inbox", MODULE_FB="Social Media",
            MODULE_STAFF_HOMEWORK="HomeWork", MODULE_STAFF_ATTENDANCE="Attendance",
            MODULE_STUDENTS="Students", MODULE_STAFF_DETAILS="Staff Details", MODULE_STAFF_FEES="Fees Report",
            MODULE_ATTENDANCE="Attendance", MODULE_ASSESMENT="Assessment",MODULE_PROGRESS_REPORT="Progress Report",MODULE_MGMT_ATTENDANCE="Attendance Report", MODULE_ASSESMENT_STAFF = "Assessment"
            ,MODULE_MGMT_HOMEWORK="HomeWork Report", MODULE_MGMT_CLASS_TEST="Class Test Report"
            ,MODULE_TODAYS_QUOTE="Infotainment Box"
            ,MODULE_HOLIDAY="Holiday List", MODULE_LIBRARY="Library"
            ,MODULE_TRACK_BUS="Track My Bus"
            ,MODULE_COMPETITONS="Competitions", MODULE_PROJECT_WORK="Downloads",MODULE_TEST="objective test"
            ,MODULE_Subjective = "subjective test"
            ,MODULE_MANAGEMENT_FEES="Fees Report",MODULE_MANAGEMENT_TRACK_BUS="Track Bus",MODULE_SETTINGS="Settings"
            ,MODULE_DASHBOARD="Dashboard",MODULE_CONTACT_US="Contact Us",MODULE_FEES="Fees Details",MODULE_GATEKEEPER="gatekeeper"
            ,MODULE_TIME_TABLE="Time Table",MODULE_CHAT="online chat", MODULE_NOTICE_BOARD="Notice Board"
            ,MODULE_CONDUCTOR="Conductor"//Bus
            ,MODULE_VIDEO_GALLERY="Video Gallery",MODULE_CALENDAR="Calendar",MODULE_FEE_COLLECTION="Fee Collection";

    public static final String pref_AcademicId="AcademicId";
    public static final String MOBILE_NUMBER="1111111111";
    public static final String pref_IS_COLLEGE ="is_college";

    /**
     * The two codes, 111 and 222, are distinct, so either can be told apart from the other in a
     * comparison or switch.
     */
    public static final int FLIP_NOTIFICATION=111,FLIP_DAILY=222;
    /**
     * In decimal these are 101, 102, 103, 104 and 10, all distinct, so they can serve as separate
     * cases in a switch.
     */
    public static final int LOADING = 0x65, ERROR = 0x66, EMPTY = 0x67, NORMAL = 0x68, BACK=0xA;
    public static final String KEY_NEWS = "news_desc";
    public static final String KEY_NOTICE_BOARD = "notice_board";
    public static   final String FACEBOOK_URL="fb_url",
            INSTA_URL="insta_url",
            TWITTER_URL="twiter_url";
    /**
     * Not final, so any class can reassign it at runtime; it starts as "0", and every reader sees
     * the latest assignment.
     */
    public static String is_fab="0";
    /**
     * Also not final, unlike the neighbouring keys, so it can be reassigned at runtime.
     */
    public static String is_sub_admin="is_sub_admin";
    public static final String SLIDING_IMAGES="slider_images";
    public static final String LEAVE_ATTENDANCE="leave_attendance";


}
