package com.normenia.staff;

public class StaffConsolidatedAttendanceResponse {
}
