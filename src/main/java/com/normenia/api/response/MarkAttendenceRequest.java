package com.normenia.api.response;

import android.content.Context;

import com.normenia.global.MyFunctions;

import java.util.List;

/**
 * Body of mark_attendance.php in college mode: one subject's attendance of a section on a date,
 * sent by the signed-in staff member. Absentees carry their absent type ("1" absent, "2" leave);
 * the present ids and their types are comma lists.
 */
public class MarkAttendenceRequest {

    private String login_id, user_type_id, user_detail_id, date, section_id, subject_id, present_ids, present_types;
    private List<AbsentRequest> absentees;

    public MarkAttendenceRequest() {
    }

    public MarkAttendenceRequest(Context context, String date, String sectionId, String subjectId,
                                 List<AbsentRequest> absentees, String presentIds, String presentTypes) {
        this.login_id = MyFunctions.getSharedPrefs(context, "login_id", "0");
        this.user_type_id = MyFunctions.getSharedPrefs(context, "from_user_type_id", "0");
        this.user_detail_id = MyFunctions.getSharedPrefs(context, "from_user_id", "0");
        this.date = date;
        this.section_id = sectionId;
        this.subject_id = subjectId;
        this.absentees = absentees;
        this.present_ids = presentIds;
        this.present_types = presentTypes;
    }

    public class AbsentRequest {
        private String student_id, absent_type, comments;

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setAbsent_type(String absent_type) {
            this.absent_type = absent_type;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }
    }
}
