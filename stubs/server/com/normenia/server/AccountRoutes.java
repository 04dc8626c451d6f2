package com.normenia.server;

import static com.normenia.server.SchoolServer.fail;
import static com.normenia.server.SchoolServer.ok;
import static com.normenia.server.SchoolServer.route;
import static com.normenia.server.SchoolServer.row;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The school-server stand-in's sign-in and account paths.
 */
class AccountRoutes {

    static void register() {
        route("Login.php", r -> {
            JSONObject user = row("SELECT user_id AS \"loginId\", user_details_id AS \"userDetailsId\","
                    + " user_type_id AS \"userTypeId\", user_type_id AS \"loginType\", api_key AS \"apiKey\", name,"
                    + " image_path AS \"imagePath\" FROM users WHERE username = ? AND password = ?",
                    r.get("username"), r.get("password"));
            return user == null ? fail("Invalid User Id or Password") : ok("Login Successful", new JSONArray().put(user));
        });
        route("v4/ForgotPassword.php", r -> {
            JSONObject student = row("SELECT email FROM students WHERE admission_no = ?"
                    + " AND (father_mobile_phone = ? OR mother_mobile_number = ?)",
                    r.get("admission_no"), r.get("phone"), r.get("phone"));
            return student == null ? fail("Admission No and Phone do not match our records")
                    : ok("Reset link sent", student);
        });
    }
}
