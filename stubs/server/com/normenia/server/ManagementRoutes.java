package com.normenia.server;

import static com.normenia.server.SchoolRoutes.list;
import static com.normenia.server.SchoolServer.fail;
import static com.normenia.server.SchoolServer.ok;
import static com.normenia.server.SchoolServer.route;
import static com.normenia.server.SchoolServer.rows;
import static com.normenia.server.SchoolServer.update;

import org.json.JSONArray;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The school-server stand-in's management paths: the fees, homework and attendance reports, staff
 * profiles, admission applications, notices and inbox messages to students.
 */
class ManagementRoutes {

    static final String CLASS = "st.standard_description || '-' || se.section_description AS \"class\"";
    static final String SECTIONS = " FROM sections se JOIN standards st ON st.standard_id = se.standard_id"
            + " LEFT JOIN students s ON s.section_id = se.section_id ";
    static final String BY_SECTION = " GROUP BY se.section_id, st.standard_description, se.section_description"
            + " ORDER BY se.section_id";

    static void register() {
        // per class: assessed and collected fees of its students; unpaid of terms past due is overdue, of the others pending
        route("feeCollection.php", r -> list(rows("SELECT se.section_id, " + CLASS
                + ", COUNT(DISTINCT s.student_id) AS total_strength, CAST(COALESCE(SUM(f.amount), 0) AS BIGINT) AS assesed_fees,"
                + " CAST(COALESCE(SUM(f.paid), 0) AS BIGINT) AS collected,"
                + " CAST(COALESCE(SUM(CASE WHEN f.due_date >= CURRENT_DATE THEN f.amount - f.paid END), 0) AS BIGINT) AS pending,"
                + " CAST(COALESCE(SUM(CASE WHEN f.due_date < CURRENT_DATE THEN f.amount - f.paid END), 0) AS BIGINT) AS overdue"
                + SECTIONS + "LEFT JOIN fee_schedule f ON f.student_id = s.student_id" + BY_SECTION), "No Fee details found"));
        // per teacher and day: the subjects taught, those with homework entered, entered as none, and not entered
        route("homeworkCountStaffwise.php", r -> {
            LocalDate day = day(r.get("date"));
            return day == null ? fail("Invalid date") : list(rows("SELECT st.staff_id, st.first_name,"
                    + " COUNT(su.subject_id) AS total_hw_count, COUNT(CASE WHEN NOT h.no_homework THEN 1 END) AS punched_hw_count,"
                    + " COUNT(CASE WHEN h.no_homework THEN 1 END) AS no_homework_count,"
                    + " COUNT(su.subject_id) - COUNT(h.homework_id) AS not_punched_hw_count FROM staff st"
                    + " JOIN subjects su ON su.staff_id = st.staff_id"
                    + " LEFT JOIN homework h ON h.subject_id = su.subject_id AND h.hw_date = ?"
                    + " GROUP BY st.staff_id, st.first_name ORDER BY st.staff_id", day), "No Homework details found");
        });
        // per class and day, from the forenoon of the school-day attendance
        route("AttendanceClassReport.php", r -> {
            LocalDate day = day(r.get("date"));
            return day == null ? fail("Invalid date") : list(rows("SELECT se.section_id, " + CLASS
                    + ", COUNT(s.student_id) AS total_strength, COUNT(CASE WHEN a.forenoon = 1 THEN 1 END) AS present,"
                    + " COUNT(CASE WHEN a.forenoon = 0 THEN 1 END) AS absent, COUNT(CASE WHEN a.forenoon = 2 THEN 1 END) AS \"leave\","
                    + " COALESCE(MAX(inc.first_name), '') AS staff_name,"
                    + " CASE WHEN COUNT(a.student_id) > 0 THEN 1 ELSE 0 END AS is_punched"
                    + SECTIONS + "LEFT JOIN staff inc ON inc.staff_id = se.incharge_staff_id"
                    + " LEFT JOIN attendance a ON a.student_id = s.student_id AND a.att_date = ? AND a.subject_id = 0"
                    + BY_SECTION, day), "No Classes found");
        });
        route("allStaffAttendanceReport.php", r -> {
            LocalDate day = day(r.get("date"));
            return day == null ? fail("Invalid date") : list(rows("SELECT st.staff_id, st.first_name,"
                    + " COALESCE(sa.forenoon, 'Not Marked') AS \"Forenoon\", COALESCE(sa.afternoon, 'Not Marked') AS \"Afternoon\""
                    + " FROM staff st LEFT JOIN staff_attendance sa ON sa.staff_id = st.staff_id AND sa.att_date = ?"
                    + " ORDER BY st.staff_id", day), "No Staff found");
        });
        route("viewTeachersProfile.php", r -> list(rows("SELECT code AS staff_code, designation, qualification,"
                + " joining_date AS date_of_joining, father_name, mother_name, address, phone AS mobile_number"
                + " FROM staff WHERE staff_id = ?", r.get("staff_id")), "No Staff found"));
        route("v4/admission_application.php", r -> list(rows("SELECT a.id, a.student_name, st.standard_description AS standard,"
                + " a.path, a.approve_status FROM admission_applications a JOIN standards st ON st.standard_id = a.standard_id"
                + " ORDER BY a.id"), "No Applications found"));
        route("v4/admission_application_approve_reject.php", r -> {
            String type = r.get("admis_type");
            if (!"approve".equals(type) && !"reject".equals(type)) return fail("Unknown admis_type");
            return update("UPDATE admission_applications SET approve_status = ? WHERE id = ?", type, r.get("id")) == 0
                    ? fail("No Application found") : ok("Application " + type + (type.endsWith("e") ? "d" : "ed"), new JSONArray());
        });
        route("addNoticeBoard.php", r -> {
            if (r.get("title", "").trim().isEmpty() || r.get("description", "").trim().isEmpty())
                return fail("Title and Description are required");
            update("INSERT INTO notices (title, description, from_date, to_date, visible_to, is_sms_send, user_type_id,"
                    + " user_detail_id, login_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", r.get("title"), r.get("description"),
                    LocalDate.parse(r.get("from_date")), LocalDate.parse(r.get("to_date")), r.get("visible_to"),
                    r.get("is_sms_send"), r.get("user_type_id"), r.get("user_detail_id"), r.get("login_id"));
            return ok("Notice added successfully", new JSONArray());
        });
        route("listStudents.php", r -> list(rows("SELECT student_id, first_name FROM students WHERE section_id = ?"
                + " ORDER BY student_id", r.get("section_id")), "No Students found"));
        route("listAllMessageCategories.php", r -> list(rows("SELECT category_id, category_name FROM message_categories"
                + " ORDER BY category_id"), "No Categories found"));
        // one message for each student of the comma-separated student_ids
        route("sendInboxMessage.php", r -> {
            if (r.get("message", "").trim().isEmpty()) return fail("Message cannot be empty");
            int sent = 0;
            for (String id : r.get("student_ids", "").split(",")) {
                if (!id.trim().isEmpty()) sent += update("INSERT INTO inbox_messages (student_id, category_name, message)"
                        + " SELECT student_id, ?, ? FROM students WHERE student_id = ?",
                        r.get("message_category_name", ""), r.get("message"), id.trim());
            }
            return sent == 0 ? fail("No Students found") : ok("Message sent to " + sent + " students", new JSONArray());
        });
    }

    /** The app's year-first date without padding ("2024-3-5"), or null. */
    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
