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
 * The school-server stand-in's chat paths (the people a user may write to, a talk's messages,
 * sending to one or several) and the registration of a device's push token.
 */
class ChatRoutes {

    static void register() {
        route("getListofNamesForChat.php", r -> {
            JSONObject user = r.get("user_id") != null
                    ? new JSONObject().put("user_type_id", r.get("user_type_id")).put("user_details_id", r.get("user_id"))
                    : row("SELECT user_type_id, user_details_id FROM users WHERE api_key = ?", r.get("apiKey"));
            if (user == null) return fail("Unknown user");
            return SchoolRoutes.list(rows("SELECT COALESCE(st.first_name, sf.first_name) AS name, c.to_user_id AS user_id,"
                    + " c.to_user_type_id AS user_type_id, COALESCE(st.image_path, sf.image_path) AS image_path"
                    + " FROM chat_contacts c LEFT JOIN students st ON c.to_user_type_id = 4 AND st.student_id = c.to_user_id"
                    + " LEFT JOIN staff sf ON c.to_user_type_id <> 4 AND sf.staff_id = c.to_user_id"
                    + " WHERE c.from_user_type_id = ? AND c.from_user_id = ? ORDER BY name",
                    user.get("user_type_id"), user.get("user_details_id")), "No one to chat with");
        });
        // type "from": a message from the other person; only messages after chat_id
        route("getChatHistory.php", r -> SchoolRoutes.list(rows("SELECT CASE WHEN from_user_type_id = ? AND from_user_id = ?"
                + " THEN 'to' ELSE 'from' END AS type, message AS msg,"
                + " FORMATDATETIME(created_date, 'yyyy-MM-dd HH:mm:ss') AS created_date, chat_id FROM chat_messages"
                + " WHERE chat_id > ? AND ((from_user_type_id = ? AND from_user_id = ? AND to_user_type_id = ? AND to_user_id = ?)"
                + " OR (from_user_type_id = ? AND from_user_id = ? AND to_user_type_id = ? AND to_user_id = ?)) ORDER BY chat_id",
                r.get("from_user_type_id"), r.get("from_user_id"), r.get("chat_id", "0"),
                r.get("from_user_type_id"), r.get("from_user_id"), r.get("to_user_type_id"), r.get("to_user_id"),
                r.get("to_user_type_id"), r.get("to_user_id"), r.get("from_user_type_id"), r.get("from_user_id")),
                "No new messages"));
        route("InsertMypost.php", r -> send(r.get("fromUserTypeId"), r.get("fromUserId"), r.get("toUserTypeId"),
                r.get("toUserId"), r.get("message", "")) == 1 ? ok("Message sent", new JSONArray()) : fail("Message not sent"));
        // one message for each person of the comma-separated lists
        route("BroadcastInsertMypost.php", r -> {
            String[] types = r.get("toUserTypeId", "").split(","), ids = r.get("toUserId", "").split(",");
            int sent = 0;
            for (int i = 0; i < ids.length && !ids[i].isEmpty(); i++) {
                sent += send(r.get("fromUserTypeId"), r.get("fromUserId"), types[i], ids[i], r.get("message", ""));
            }
            return sent > 0 && sent == ids.length ? ok("Message sent", new JSONArray()) : fail("Message not sent");
        });
        route("register_device.php", r -> update("MERGE INTO devices (user_type_id, user_details_id, unique_device_id,"
                + " os_type, registration_id) KEY (user_type_id, user_details_id, unique_device_id) SELECT user_type_id, user_details_id, ?, ?, ?"
                + " FROM users WHERE user_type_id = ? AND user_details_id = ?", r.get("unique_device_id"), r.get("os_type"),
                r.get("registration_id"), r.get("userTypeId"), r.get("userId")) == 1
                ? ok("Device registered", new JSONArray()) : fail("Unknown user"));
    }

    /** Stores a non-empty message if the sender may write to that person; 1 when stored. */
    private static int send(String fromType, String fromId, String toType, String toId, String message) throws Exception {
        if (message.trim().isEmpty()) return 0;
        return update("INSERT INTO chat_messages (from_user_type_id, from_user_id, to_user_type_id, to_user_id, message)"
                + " SELECT from_user_type_id, from_user_id, to_user_type_id, to_user_id, ? FROM chat_contacts"
                + " WHERE from_user_type_id = ? AND from_user_id = ? AND to_user_type_id = ? AND to_user_id = ?",
                message, fromType, fromId, toType, toId);
    }
}
