/*
 * Models a timetable as days, each with a name and a list of periods. Each period carries its
 * name, its subject, the staff name, and start and end times, all as strings read through getters.
 * The outer class declares no fields of its own, so only the two nested classes carry data.
 */
package com.normenia.api.response;

import java.util.List;

/**
 * Reply of v4/getStudentTimeTable.php: per day, its periods.
 */
public class StudentTimeTableResponse {

    public static class Parameter {
        private String dayName;
        private List<Period> periods;

        public String getDayName() {
            return dayName;
        }

        public List<Period> getPeriods() {
            return periods;
        }
    }

    public static class Period {
        private String periodName;
        private String subjectName;
        private String staffName;
        /**
         * Start and end times are kept as raw strings; no time parsing or comparison happens here.
         */
        private String startTime;
        private String endTime;

        public String getPeriodName() {
            return periodName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
