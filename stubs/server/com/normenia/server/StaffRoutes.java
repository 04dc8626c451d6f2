package com.normenia.server;

import static com.normenia.server.SchoolServer.fail;
import static com.normenia.server.SchoolServer.ok;
import static com.normenia.server.SchoolServer.route;
import static com.normenia.server.SchoolServer.row;
import static com.normenia.server.SchoolServer.rows;
import static com.normenia.server.SchoolServer.update;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The school-server stand-in's paths for the staff screens and a student's attendance: the
 * holiday check, the attendance sheet and its save, the students on leave, attendance summaries
 * (per period, per month), class-test marks and topics. Dates come year first ("2024-3-5"); a
 * school day's attendance has subject 0, a college class the subject's id, and a day counts its
 * forenoon and afternoon as halves.
 */
class StaffRoutes {

    static final String DATE = "CAST(? AS DATE)";
    static final String PRESENT = "SUM(CASE WHEN a.forenoon = 1 THEN 1 ELSE 0 END"
            + " + CASE WHEN a.afternoon = 1 THEN 1 ELSE 0 END) / 2.0";
    static final String IN_YEAR = " AND a.att_date BETWEEN (SELECT from_year FROM academic_years)"
            + " AND (SELECT to_year FROM academic_years)";

    static void register() {
        route("checkHoliday.php", r -> {
            JSONObject holiday = row("SELECT description FROM holidays WHERE holiday_date = " + DATE, r.get("date"));
            if (holiday != null) {
                return ok("Selected Date is a Holiday: " + holiday.getString("description"), new JSONArray());
            }
            boolean marked = row("SELECT student_id FROM attendance WHERE att_date = " + DATE, r.get("date")) != null;
            return ok(marked ? "Attendance already entered for " + r.get("date") : "Attendance not entered yet", new JSONArray());
        });
        route("StaffGetStudentAttendanceDetails.php", r -> SchoolRoutes.list(rows("SELECT s.student_id, s.first_name,"
                + " COALESCE(a.forenoon, 1) AS forenoon, COALESCE(a.afternoon, 1) AS afternoon,"
                + " COALESCE(a.forenoon, 1) AS is_present, COALESCE(a.comments, '') AS comments FROM students s"
                + " LEFT JOIN attendance a ON a.student_id = s.student_id AND a.att_date = " + DATE + " AND a.subject_id = ?"
                + " WHERE s.section_id = ? ORDER BY s.student_id", r.get("date"), r.get("subject_id", "0"),
                r.get("section_id")), "No Students found"));
        route("mark_attendance.php", StaffRoutes::markAttendance);
        route("getLeaveStudentsList.php", r -> SchoolRoutes.list(rows("SELECT s.student_id, s.first_name, l.reason,"
                + " CAST(l.requested_on AS DATE) AS date_of_application FROM leave_requests l"
                + " JOIN students s ON s.student_id = l.student_id WHERE s.section_id = ? AND " + DATE
                + " BETWEEN l.from_date AND l.to_date AND l.subject_id IN (0, ?) ORDER BY s.student_id",
                r.get("section_id"), r.get("date"), r.get("subject_id", "0")), "No students on leave on " + r.get("date")));
        route("v4/StaffViewStudentAttendanceSummaryDetails.php", r -> SchoolRoutes.list(rows("SELECT s.first_name,"
                + " s.image_path, COUNT(*) AS total, CAST(" + PRESENT + " AS DOUBLE) AS present,"
                + " CAST(ROUND(100 * " + PRESENT + " / COUNT(*), 2) AS DOUBLE) AS percentage FROM attendance a"
                + " JOIN students s ON s.student_id = a.student_id WHERE s.section_id = ? AND a.subject_id = ?"
                + " AND a.att_date BETWEEN " + DATE + " AND " + DATE + " GROUP BY s.student_id, s.first_name, s.image_path"
                + " ORDER BY s.student_id", r.get("section_id"), r.get("subject_id", "0"), r.get("from_date"),
                r.get("to_date")), "No attendance found for this period"));
        route("CurrentAcademicYear.php", r -> SchoolRoutes.list(rows("SELECT from_year, to_year FROM academic_years"),
                "No Academic Year found"));
        route("StudentAttendance.php", r -> monthly(r.get("student_id"), r.get("month"), "0"));
        route("SubWiseStudentAttendance.php", r -> monthly(r.get("student_id"), r.get("month"), r.get("subject_id")));
        route("getClassTestMarksByStudentId.php", r -> SchoolRoutes.list(rows("SELECT m.mark_id, m.mark, m.subject_id,"
                + " su.name AS subject_name, m.max_marks FROM class_test_marks m JOIN subjects su ON su.subject_id = m.subject_id"
                + " WHERE m.student_id = ? AND m.exam_id = ? ORDER BY m.subject_id", r.get("student_id"), r.get("exam_id")),
                "No Marks found"));
        route("staffClassMarkUpdate.php", r -> {
            String[] marks = r.get("marks_csf", "").split(","), ids = r.get("marks_ids_csf", "").split(",");
            int updated = 0;
            for (int i = 0; i < ids.length && i < marks.length; i++) {
                if (ids[i].isEmpty() || marks[i].isEmpty()) continue;
                updated += update("UPDATE class_test_marks SET mark = ? WHERE mark_id = ? AND student_id = ? AND exam_id = ?",
                        new BigDecimal(marks[i]), ids[i], r.get("stu_id"), r.get("exam_id"));
            }
            return updated == 0 ? fail("No marks updated") : ok("Marks updated successfully", new JSONArray());
        });
        route("StaffGetTopicDetails.php", r -> SchoolRoutes.list(rows("SELECT t.topic_description, t.start_date,"
                + " t.topic_status FROM topics t JOIN subjects su ON su.subject_id = t.subject_id"
                + " WHERE su.section_id = ? AND su.staff_id = ? AND t.subject_id = ? ORDER BY t.start_date",
                r.get("section_id"), r.get("staff_id"), r.get("subject_id")), "No Topic Progress Details found"));
    }

    /** A student's days (or a subject's classes), present days and percentage in a month of the academic year; month 0 is the whole year. */
    static Object monthly(String studentId, String month, String subjectId) throws Exception {
        int m = Integer.parseInt(month);
        JSONObject figures = row("SELECT COUNT(a.student_id) AS total_days, CAST(COALESCE(" + PRESENT + ", 0) AS DOUBLE)"
                + " AS present_days, CAST(CASE WHEN COUNT(a.student_id) = 0 THEN 0 ELSE ROUND(100 * " + PRESENT
                + " / COUNT(a.student_id), 2) END AS DOUBLE) AS percentage FROM students s LEFT JOIN attendance a"
                + " ON a.student_id = s.student_id AND a.subject_id = ? AND (? = 0 OR MONTH(a.att_date) = ?)" + IN_YEAR
                + " WHERE s.student_id = ? GROUP BY s.student_id", subjectId, m, m, studentId);
        return figures == null ? fail("No Student found") : ok("", new JSONArray().put(figures));
    }

    /**
     * Stores a section's attendance on a date: the school form (forenoon and afternoon lists of
     * present and absent ids, with leave types "1" absent, "2" leave), or the college JSON body
     * (one subject: present ids with their types, absentees with absent types and comments).
     */
    static Object markAttendance(SchoolServer.Req r) throws Exception {
        Map<String, String[]> marks = new LinkedHashMap<>();
        Map<String, String> comments = new HashMap<>();
        String subject = "0";
        if (r.body.has("absentees")) {
            subject = r.get("subject_id", "0");
            String[] ids = r.get("present_ids", "").split(","), types = r.get("present_types", "").split(",");
            for (int i = 0; i < ids.length; i++) {
                String type = i < types.length ? types[i] : "1";
                if (!ids[i].isEmpty()) marks.put(ids[i], new String[]{type, type});
            }
            JSONArray absentees = r.body.getJSONArray("absentees");
            for (int i = 0; i < absentees.length(); i++) {
                JSONObject absent = absentees.getJSONObject(i);
                String mark = "2".equals(absent.optString("absent_type")) ? "2" : "0";
                marks.put(absent.getString("student_id"), new String[]{mark, mark});
                comments.put(absent.getString("student_id"), absent.optString("comments"));
            }
        } else {
            half(marks, 0, r.get("fn_present", ""), null);
            half(marks, 0, r.get("fn_absent", ""), r.get("forenoon_leave_type", ""));
            half(marks, 1, r.get("an_present", ""), null);
            half(marks, 1, r.get("an_absent", ""), r.get("afternoon_leave_type", ""));
        }
        if (marks.isEmpty()) return fail("No attendance to save");
        for (Map.Entry<String, String[]> mark : marks.entrySet()) {
            update("MERGE INTO attendance (student_id, att_date, subject_id, forenoon, afternoon, marked_by, comments)"
                    + " KEY (student_id, att_date, subject_id) VALUES (?, " + DATE + ", ?, ?, ?, ?, ?)",
                    mark.getKey(), r.get("date"), subject, mark.getValue()[0], mark.getValue()[1],
                    r.get("user_detail_id"), comments.getOrDefault(mark.getKey(), ""));
        }
        return ok("Attendance marked successfully for " + r.get("date"), new JSONArray());
    }

    /** Sets one half-day of the listed students: present, or by leave type absent ("1") or on leave ("2"). */
    static void half(Map<String, String[]> marks, int half, String ids, String leaveTypes) {
        String[] id = ids.split(","), type = leaveTypes == null ? new String[0] : leaveTypes.split(",");
        for (int i = 0; i < id.length; i++) {
            if (id[i].isEmpty()) continue;
            String mark = leaveTypes == null ? "1" : i < type.length && "2".equals(type[i]) ? "2" : "0";
            marks.computeIfAbsent(id[i], k -> new String[]{"1", "1"})[half] = mark;
        }
    }
}
