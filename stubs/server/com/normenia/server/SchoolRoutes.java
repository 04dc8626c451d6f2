package com.normenia.server;

import static com.normenia.server.SchoolServer.fail;
import static com.normenia.server.SchoolServer.ok;
import static com.normenia.server.SchoolServer.route;
import static com.normenia.server.SchoolServer.rows;

import org.json.JSONArray;

/**
 * The school-server stand-in's paths for the school's details and structure: standards, sections and
 * subjects, for all of them, for those a staff member handles (teaches a subject in) or is in
 * charge of, and for a student.
 */
class SchoolRoutes {

    static final String STANDARDS = "SELECT DISTINCT st.standard_id, st.standard_description FROM standards st"
            + " JOIN sections se ON se.standard_id = st.standard_id ";
    static final String SECTIONS = "SELECT DISTINCT se.section_id, se.section_description FROM sections se ";

    static void register() {
        route("getSchoolDetails.php", r -> list(rows("SELECT address, email_id, phone_number, website_address FROM school"),
                "No School found"));
        route("getAllStandardsInSchool.php", r -> list(rows(STANDARDS + "ORDER BY st.standard_id"), "No Standards found"));
        route("getAllSectionByStandardId.php", r -> list(rows(SECTIONS + "WHERE se.standard_id = ? ORDER BY se.section_id",
                r.get("standard_id")), "No Sections found"));
        route("StaffGetHandlingStandards.php", r -> list(rows(STANDARDS
                + "JOIN subjects su ON su.section_id = se.section_id WHERE su.staff_id = ? ORDER BY st.standard_id",
                r.get("staff_id")), "No Standards found"));
        route("StaffGetHandlingSectionByStd.php", r -> list(rows(SECTIONS
                + "JOIN subjects su ON su.section_id = se.section_id WHERE su.staff_id = ? AND se.standard_id = ?"
                + " ORDER BY se.section_id", r.get("staff_id"), r.get("standard_id")), "No Sections found"));
        route("StaffGetHandlingSubjects.php", r -> list(rows("SELECT subject_id, name AS subject_name FROM subjects"
                + " WHERE staff_id = ? AND section_id = ? ORDER BY subject_id", r.get("staff_id"), r.get("section_id")),
                "No Subjects found"));
        route("StaffGetInchargeStandards.php", r -> list(rows(STANDARDS
                + "WHERE se.incharge_staff_id = ? ORDER BY st.standard_id", r.get("staff_id")), "No Standards found"));
        route("StaffGetInchargeSectionByStd.php", r -> list(rows(SECTIONS
                + "WHERE se.incharge_staff_id = ? AND se.standard_id = ? ORDER BY se.section_id",
                r.get("staff_id"), r.get("standard_id")), "No Sections found"));
        // the same reply under the old path and the API's
        SchoolServer.Handler subjects = r -> list(rows("SELECT su.subject_id, su.name AS subject_name FROM subjects su"
                + " JOIN students s ON s.section_id = su.section_id WHERE s.student_id = ? ORDER BY su.subject_id",
                r.get("student_id")), "No Subjects found");
        route("listSubjectsByStudentId.php", subjects);
        route("subject-details/get-all-subjects", subjects);
    }

    /** The rows as the reply's parameters, or the message when there are none. */
    static Object list(JSONArray rows, String emptyMessage) throws Exception {
        return rows.length() == 0 ? fail(emptyMessage) : ok("", rows);
    }
}
