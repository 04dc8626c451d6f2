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
 * The school-server stand-in's sign-in and account paths, and a student's own profile.
 */
class AccountRoutes {

    static void register() {
        route("Login.php", r -> {
            JSONObject user = row("SELECT user_id AS \"loginId\", user_details_id AS \"userDetailsId\","
                    + " user_type_id AS \"userTypeId\", user_type_id AS \"loginType\", api_key AS \"apiKey\", name,"
                    + " ? || image_path AS \"imagePath\" FROM users WHERE username = ? AND password = ?",
                    r.base, r.get("username"), r.get("password"));
            if (user == null) return fail("Invalid User Id or Password");
            update("MERGE INTO devices (user_type_id, user_details_id, unique_device_id)"
                    + " KEY (user_type_id, user_details_id, unique_device_id) VALUES (?, ?, ?)",
                    user.get("userTypeId"), user.get("userDetailsId"), r.get("unique_device_id", ""));
            return ok("Login Successful", new JSONArray().put(user));
        });
        route("unregister_device.php", r -> {
            if (row("SELECT user_id FROM users WHERE user_details_id = ? AND user_type_id = ?",
                    r.get("userId"), r.get("userTypeId")) == null) return fail("Unknown user");
            update("DELETE FROM devices WHERE user_details_id = ? AND user_type_id = ? AND unique_device_id = ?",
                    r.get("userId"), r.get("userTypeId"), r.get("unique_device_id", ""));
            return ok("Device unregistered", new JSONArray());
        });
        route("changePassword.php", r -> update("UPDATE users SET password = ? WHERE user_type_id = ?"
                + " AND user_details_id = ? AND password = ?", r.get("new_password"), r.get("user_type_id"),
                r.get("user_detail_id"), r.get("old_password")) == 0 ? fail("Old password is incorrect")
                : ok("Password changed successfully", new JSONArray()));
        route("getStudentProfile.php", r -> SchoolRoutes.list(rows("SELECT s.roll_number, s.father_name,"
                + " s.father_mobile_phone, s.mother_name, s.mother_mobile_number, s.communication_address,"
                + " st.standard_description, se.section_description, s.image_path, s.aadhar_card_no FROM students s"
                + " JOIN sections se ON se.section_id = s.section_id JOIN standards st ON st.standard_id = se.standard_id"
                + " WHERE s.student_id = ?", r.get("student_id")), "No Student found"));
        // Nothing is mailed here: the route only looks up the e-mail of the student whose
        // admission number matches and whose father's or mother's phone is the one given, and
        // returns it with the message.
        route("v4/ForgotPassword.php", r -> {
            JSONObject student = row("SELECT email FROM students WHERE admission_no = ?"
                    + " AND (father_mobile_phone = ? OR mother_mobile_number = ?)",
                    r.get("admission_no"), r.get("phone"), r.get("phone"));
            return student == null ? fail("Admission No and Phone do not match our records")
                    : ok("Reset link sent", student);
        });
    }
}
