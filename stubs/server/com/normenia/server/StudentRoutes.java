/*
 * Registers handlers for student request paths, each of which reads request parameters, queries or
 * updates the database through row, rows and update, and answers with ok or fail; a leave request
 * is inserted only for an existing student, split marks are joined into comma lists and graded by
 * their percentage, and starting a payment records a transaction for the unpaid remainder and
 * returns the newest one.
 */
package com.normenia.server;

import static com.normenia.server.SchoolServer.fail;
import static com.normenia.server.SchoolServer.ok;
import static com.normenia.server.SchoolServer.route;
import static com.normenia.server.SchoolServer.row;
import static com.normenia.server.SchoolServer.rows;
import static com.normenia.server.SchoolServer.update;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The school-server stand-in's paths for the student screens: leave requests, split-up marks and
 * class-test history, the buses, fees (schedule, details, payment transactions) and the I-Study
 * subjects.
 */
class StudentRoutes {

    static void register() {
        route("v4/requestLeave.php", r -> update("INSERT INTO leave_requests (student_id, from_date, to_date, reason)"
                + " SELECT student_id, ?, ?, ? FROM students WHERE student_id = ?",
                r.get("from_date"), r.get("to_date"), r.get("reason"), r.get("student_id")) == 0
                ? fail("Invalid student") : ok("Leave applied successfully", new JSONArray()));
        route("getExamSplitMarkDetails.php", r -> {
            JSONObject marks = row("SELECT LISTAGG(title_id, ',') WITHIN GROUP (ORDER BY title_id) AS exam_splitup_title_id,"
                    + " LISTAGG(title, ',') WITHIN GROUP (ORDER BY title_id) AS title,"
                    + " LISTAGG(mark, ',') WITHIN GROUP (ORDER BY title_id) AS mark,"
                    + " LISTAGG(max_mark, ',') WITHIN GROUP (ORDER BY title_id) AS max_mark,"
                    + " 100 * SUM(mark) / SUM(max_mark) AS percent FROM exam_split_marks"
                    + " WHERE student_id = ? AND exam_id = ? AND subject_id = ? HAVING COUNT(*) > 0",
                    r.get("student_id"), r.get("exam_id"), r.get("subject_id"));
            if (marks == null) return fail("No marks found");
            marks.put("grade", row("SELECT grade FROM grades WHERE min_percent <= ? ORDER BY min_percent DESC LIMIT 1",
                    marks.remove("percent")).getString("grade"));
            return ok("", new JSONArray().put(marks));
        });
        route("getClassTestHistoryByStudentID.php", r -> SchoolRoutes.list(rows("SELECT m.mark FROM class_test_marks m"
                + " JOIN exams e ON e.exam_id = m.exam_id WHERE m.student_id = ? AND m.subject_id = ? ORDER BY e.exam_date",
                r.get("StudentId"), r.get("SubjectId")), "No class tests found"));
        route("v4/listBuses.php", r -> row("SELECT user_id FROM users WHERE user_details_id = ? AND user_type_id = ?",
                r.get("user_id"), r.get("user_type_id")) == null ? fail("Invalid user")
                : SchoolRoutes.list(rows("SELECT bus_name, latitude, longitude FROM buses ORDER BY bus_id"), "No buses found"));
        route("paymentSchedule.php", r -> SchoolRoutes.list(rows("SELECT schedule_id AS fees_payment_schedule_id,"
                + " title AS \"paymentScheduleTitle\", CAST(amount AS VARCHAR) AS amount, CAST(due_date AS VARCHAR) AS \"date\","
                + " CASE WHEN paid > amount THEN 'Overpaid' WHEN paid = amount THEN 'Paid'"
                + " WHEN due_date < CURRENT_DATE THEN 'Overdue' ELSE 'Pay before duedate' END AS status"
                + " FROM fee_schedule WHERE student_id = ? ORDER BY due_date", r.get("student_id")), "No fee schedule found"));
        route("paymentScheduleDetails.php", r -> {
            String scheduleId = r.get("fees_payment_schedule_id");
            if (row("SELECT schedule_id FROM fee_schedule WHERE schedule_id = ? AND student_id = ?",
                    scheduleId, r.get("student_id")) == null) return fail("No fee term found");
            return ok("", rows("SELECT head, CAST(amount AS VARCHAR) AS amount FROM fee_heads WHERE schedule_id = ?"
                    + " ORDER BY head_id", scheduleId)).put("refunds", rows("SELECT refund, CAST(amount AS VARCHAR) AS amount"
                    + " FROM fee_refunds WHERE schedule_id = ? ORDER BY refund_id", scheduleId));
        });
        route("initalize_transaction_details.php", r -> {
            String studentId = r.get("student_id"), scheduleId = r.get("fees_payment_schedule_id");
            JSONObject term = row("SELECT amount - paid AS due FROM fee_schedule WHERE schedule_id = ? AND student_id = ?",
                    scheduleId, studentId);
            if (term == null) return fail("No fee term found");
            if (term.getDouble("due") <= 0) return fail("Nothing is due for this term");
            update("INSERT INTO fee_transactions (student_id, schedule_id, amount) VALUES (?, ?, ?)",
                    studentId, scheduleId, term.get("due"));
            return ok("Transaction initiated", row("SELECT txn_id, CAST(amount AS VARCHAR) AS amount, status"
                    + " FROM fee_transactions WHERE student_id = ? AND schedule_id = ? ORDER BY txn_id DESC LIMIT 1",
                    studentId, scheduleId));
        });
    }
}
