/*
 * Declares the client-side contract for the school backend as a Retrofit service. Each abstract
 * method names an HTTP verb and a relative path, and says how its arguments become the request: a
 * serialized body, URL query parameters, or form fields. Retrofit builds a proxy from the
 * interface, and every method returns an unsent Call whose generic type picks the model that the
 * reply is decoded into. Paths fall into three families that all resolve against one base URL:
 * versioned v4 PHP scripts, unversioned PHP scripts, and extension-less routes. The proxy holds no
 * state between calls, and no method depends on another having run first.
 */
package com.normenia.api;

import com.normenia.ApiRequest.ArticleRequest;
import com.normenia.api.request.ActiveStatusRequest;
import com.normenia.api.request.AddEntryRequest;
import com.normenia.api.request.AddExtraParticipantRequest;
import com.normenia.api.request.AddLogRequest;
import com.normenia.api.request.AddOrUpdateRequest;
import com.normenia.api.request.AddStudentStatusRequest;
import com.normenia.api.request.AddVistorRequest;
import com.normenia.api.request.AddZoomAttendanceRequest;
import com.normenia.api.request.AdissionClasswiseDataRequest;
import com.normenia.api.request.AdminBusDetailRequest;
import com.normenia.api.request.AdminClassTestReportRequest;
import com.normenia.api.request.AdminClassWiseDataRequest;
import com.normenia.api.request.AdminProfileRequest;
import com.normenia.api.request.AllPaymentScheduleRequest;
import com.normenia.api.request.AllPostRequest;
import com.normenia.api.request.AllowRetryTestRequest;
import com.normenia.api.request.AppVersionRequest;
import com.normenia.api.request.AryanSchoolGenerateTokenRequest;
import com.normenia.api.request.AskQuestionRequest;
import com.normenia.api.request.AttendanceHomeWorkRequest;
import com.normenia.api.request.AttendeesRequest;
import com.normenia.api.request.BadgesRequest;
import com.normenia.api.request.ChatSeenInfoRequest;
import com.normenia.api.request.ChatUserListRequest;
import com.normenia.api.request.CheckDateValidOrNotRequest;
import com.normenia.api.request.CheckQrCodeValidity_smart_class_Request;
import com.normenia.api.request.CheckValidOtpRequest;
import com.normenia.api.request.ClassSectionTimeTableRequest;
import com.normenia.api.request.ClassTaskActiveStatusRequest;
import com.normenia.api.request.ClassTestSectionRequest;
import com.normenia.api.request.ClassWiseAdmissionStatusRequest;
import com.normenia.api.request.ConsolidateReportRequest;
import com.normenia.api.request.CounterListRequest;
import com.normenia.api.request.CreateGroupRequest;
import com.normenia.api.request.DateHomeworkRequest;
import com.normenia.api.request.DeleteChatRequest;
import com.normenia.api.request.EarnedRequest;
import com.normenia.api.request.EvaluateSubmissionRequest;
import com.normenia.api.request.FeeDetailsByScheduleAndClassRequest;
import com.normenia.api.request.FeesDetailScheduleRequest;
import com.normenia.api.request.FilteredInboxMessageRequest;
import com.normenia.api.request.ForgotPasswordReq;
import com.normenia.api.request.GetAbsenteesRequest;
import com.normenia.api.request.GetAssignmentDetailsRequest;
import com.normenia.api.request.GetChatDetailsRequest;
import com.normenia.api.request.GetClassTaskRequest;
import com.normenia.api.request.GetEditedImageRequest;
import com.normenia.api.request.GetEntryVisitorListRequest;
import com.normenia.api.request.GetMcqStudentListRequest;
import com.normenia.api.request.GetModulesRequest;
import com.normenia.api.request.GetOnlineTestResultRequest;
import com.normenia.api.request.GetOnlineVideosRequest;
import com.normenia.api.request.GetOnlineVideosRequestSub;
import com.normenia.api.request.GetOptionWiseStudentListRequest;
import com.normenia.api.request.GetPaymentgatewayRequest;
import com.normenia.api.request.GetQuestionsRequest;
import com.normenia.api.request.GetStaffOrAdminUsersListRequest;
import com.normenia.api.request.GetStatusOfStudentListRequest;
import com.normenia.api.request.GetSubmitttedStudentListRequest;
import com.normenia.api.request.GetTestQuestionsRequest;
import com.normenia.api.request.GetTestRequest;
import com.normenia.api.request.GetVisitorHistoryRequest;
import com.normenia.api.request.GroupDetailRequest;
import com.normenia.api.request.HolidaysRequest;
import com.normenia.api.request.IStudyNotesRequest;
import com.normenia.api.request.IStudyRequest;
import com.normenia.api.request.IstudyQrcodeLogRequest;
import com.normenia.api.request.JoinMeetingRequest;
import com.normenia.api.request.LikePhotoRequest;
import com.normenia.api.request.ListAllBusesRequest;
import com.normenia.api.request.ListAllTeachersRequest;
import com.normenia.api.request.ListAllTeachersSubAdminRequest;
import com.normenia.api.request.ListStudentsRequest;
import com.normenia.api.request.ListTeacherDetailsRequest;
import com.normenia.api.request.ManagementBriefingDetailsRequest;
import com.normenia.api.request.OnlineAnswerQuestionRequest;
import com.normenia.api.request.OnlineClassRequesDateWIse;
import com.normenia.api.request.OnlineLikeRequest;
import com.normenia.api.request.OnlineSingleVideoRequest;
import com.normenia.api.request.OnlineTestAbsenteesListRequest;
import com.normenia.api.request.PointsToRememberRequest;
import com.normenia.api.request.PostOnlineVideosRequest;
import com.normenia.api.request.PresentationRequest;
import com.normenia.api.request.PutViewRequest;
import com.normenia.api.request.RankRequest;
import com.normenia.api.request.RazorpaySuccessRequest;
import com.normenia.api.request.RemoveFileRequest;
import com.normenia.api.request.RemoveQuestionRequest;
import com.normenia.api.request.SaveChangesRequest;
import com.normenia.api.request.SaveClassTestMarksRequest;
import com.normenia.api.request.SbPostSubjectiveTest;
import com.normenia.api.request.ScannedQrCodeForSmartClassRequest;
import com.normenia.api.request.SearchChatUserRequest;
import com.normenia.api.request.SendMessageRequest;
import com.normenia.api.request.SendOtpRequest;
import com.normenia.api.request.SentMessageRequest;
import com.normenia.api.request.SmartSubjectsRequest;
import com.normenia.api.request.StaffAllocatedStudentsRequest;
import com.normenia.api.request.StaffAllocationRequest;
import com.normenia.api.request.StaffBriefingDetailsRequest;
import com.normenia.api.request.StaffClassTestRequest;
import com.normenia.api.request.StaffDashboardRequest;
import com.normenia.api.request.StaffHomeworkRequest;
import com.normenia.api.request.StaffNewTestRequest;
import com.normenia.api.request.StaffTimeTableRequest;
import com.normenia.api.request.StdAttachListRequest;
import com.normenia.api.request.StudClassTestRequest;
import com.normenia.api.request.StudentAttachmentRequest;
import com.normenia.api.request.StudentAttendanceDetailsRequest;
import com.normenia.api.request.StudentFeesCollectionsRequest;
import com.normenia.api.request.StudentTestResultRequest;
import com.normenia.api.request.StudentTimeTableRequest;
import com.normenia.api.request.StudentsMarksByClass;
import com.normenia.api.request.StudentsProfileRequest;
import com.normenia.api.request.SubjectHomeworkRequest;
import com.normenia.api.request.SubjectStaffAllocationRequest;
import com.normenia.api.request.SubmitAssignmentRequest;
import com.normenia.api.request.SubmitOnlineClassTestRequest;
import com.normenia.api.request.SubstitutionClassRequest;
import com.normenia.api.request.TermWiseDetailRequest;
import com.normenia.api.request.TermWiseListRequest;
import com.normenia.api.request.TransportListAllBusesRequest;
import com.normenia.api.request.UpdateEntryRequest;
import com.normenia.api.request.UpdateSeenRequest;
import com.normenia.api.request.UploadEditedImageRequest;
import com.normenia.api.request.UserChatlistRequest;
import com.normenia.api.request.ValidUserRequest;
import com.normenia.api.request.ValidateFeesModulePasswordRequest;
import com.normenia.api.request.VendorListRequest;
import com.normenia.api.request.ViewAttachmentRequest;
import com.normenia.api.request.ViewDetailsOptionRequest;
import com.normenia.api.request.ViewScoresRequest;
import com.normenia.api.request.ZoomStudentListRequest;
import com.normenia.api.request.getAnsweerAndReplyRequest;
import com.normenia.api.response.AcademicListResponse;
import com.normenia.api.response.ActiveStatusResponse;
import com.normenia.api.response.AddClassTaskResponse;
import com.normenia.api.response.AddEntryResponse;
import com.normenia.api.response.AddExtraParticipantResponse;
import com.normenia.api.response.AddLogResponse;
import com.normenia.api.response.AddOrUpdateResponse;
import com.normenia.api.response.AddStudentStatusResponse;
import com.normenia.api.response.AddVistorResponse;
import com.normenia.api.response.AddZoomAttendanceResponse;
import com.normenia.api.response.AdissionClasswiseDataResponset;
import com.normenia.api.response.AdminBusDetailResponse;
import com.normenia.api.response.AdminClassTestReportResponse;
import com.normenia.api.response.AdminClassWiseDataResponse;
import com.normenia.api.response.AdminProfileResponse;
import com.normenia.api.response.AdmissionAnalysisGraphResponse;
import com.normenia.api.response.AllChapterTutorialResponse;
import com.normenia.api.response.AllPaymentScheduleResponse;
import com.normenia.api.response.AllPostResponse;
import com.normenia.api.response.AllSectionResponse;
import com.normenia.api.response.AllowRetryTestResponse;
import com.normenia.api.response.AppVersionResponse;
import com.normenia.api.response.AryanSchoolGenerateTokenResponse;
import com.normenia.api.response.AskQuestionResponse;
import com.normenia.api.response.AttendanceHomeWorkResponse;
import com.normenia.api.response.AttendeesResponse;
import com.normenia.api.response.BadgesResponse;
import com.normenia.api.response.BusDetailsResponse;
import com.normenia.api.response.ChatSeenInfoResponse;
import com.normenia.api.response.ChatUserListResponse;
import com.normenia.api.response.CheckDateValidOrNotResponse;
import com.normenia.api.response.CheckQrCodeValidity_smart_class_Response;
import com.normenia.api.response.ClassTaskActiveStatusResponse;
import com.normenia.api.response.ClassTestResponse;
import com.normenia.api.response.ClassWiseAdmissionStatusResponse;
import com.normenia.api.response.CollegeAttendanceResponse;
import com.normenia.api.response.ConsolidateReportResponse;
import com.normenia.api.response.CounterListResponse;
import com.normenia.api.response.CreateGroupResponse;
import com.normenia.api.response.DeleteChatResponse;
import com.normenia.api.response.EarnedResponse;
import com.normenia.api.response.EvaluateSubmissionResponse;
import com.normenia.api.response.ExamListResponse;
import com.normenia.api.response.FeeDetailsByScheduleAndClassResponse;
import com.normenia.api.response.FeesDetailScheduleResponse;
import com.normenia.api.response.FilteredInboxMessageResponse;
import com.normenia.api.response.ForgotPassResp;
import com.normenia.api.response.GenericResponse;
import com.normenia.api.response.GetAllTestResponse;
import com.normenia.api.response.GetAssignmentDetailsResponse;
import com.normenia.api.response.GetChatDetailsResponse;
import com.normenia.api.response.GetClassTaskResponse;
import com.normenia.api.response.GetEditedImageResponse;
import com.normenia.api.response.GetEntryVisitorListResponse;
import com.normenia.api.response.GetOnlineVideosResponse;
import com.normenia.api.response.GetOptionWiseStudentListResponse;
import com.normenia.api.response.GetPaymentOptionResponse;
import com.normenia.api.response.GetPaymentgatewayResponse;
import com.normenia.api.response.GetQuestionsResponse;
import com.normenia.api.response.GetStaffOrAdminUsersListResponse;
import com.normenia.api.response.GetStatusOfStudentListResponse;
import com.normenia.api.response.GetSubmitttedStudentListResponse;
import com.normenia.api.response.GetVisitorHistoryResponse;
import com.normenia.api.response.GroupDetailResponse;
import com.normenia.api.response.GroupListResponse;
import com.normenia.api.response.HolidayListResponse;
import com.normenia.api.response.HomeWorkReportResponse;
import com.normenia.api.response.HomeworkSubResponse;
import com.normenia.api.response.HwDateResponse;
import com.normenia.api.response.IStudyResponse;
import com.normenia.api.response.IStudyRevisionResponse;
import com.normenia.api.response.IStudyYoutubeResponse;
import com.normenia.api.response.InfotainmentResponse;
import com.normenia.api.response.InitializePaymentResponse;
import com.normenia.api.response.IstudyQrcodeLogResponse;
import com.normenia.api.response.JoinMeetingResponse;
import com.normenia.api.response.LikeResponse;
import com.normenia.api.response.ListAllBusesResponse;
import com.normenia.api.response.ListAllTeachersResponse;
import com.normenia.api.response.ListStudentsResponse;
import com.normenia.api.response.ManagementAdmissionResponse;
import com.normenia.api.response.ManagementBriefingDetailsResponse;
import com.normenia.api.response.MarkAttendenceRequest;
import com.normenia.api.response.ModulesResponse;
import com.normenia.api.response.NewHomeworkResponse;
import com.normenia.api.response.NewsResponse;
import com.normenia.api.response.OnlineAnswerQuestionResponse;
import com.normenia.api.response.OnlineClassResponseDateWIse;
import com.normenia.api.response.OnlineLikeResponse;
import com.normenia.api.response.OnlineSingleVideoResponse;
import com.normenia.api.response.OnlineTestAbsenteesListResponse;
import com.normenia.api.response.OtherActivityResponse;
import com.normenia.api.response.PointsToRememberResponse;
import com.normenia.api.response.PostOnlineVideosResponse;
import com.normenia.api.response.PresentationResponse;
import com.normenia.api.response.PutViewResponse;
import com.normenia.api.response.RankResponse;
import com.normenia.api.response.RazorpaySuccessResponse;
import com.normenia.api.response.RemoveFileResponse;
import com.normenia.api.response.RemoveQuestionResponse;
import com.normenia.api.response.SaveChangesResponse;
import com.normenia.api.response.SaveClassTestMarksResponse;
import com.normenia.api.response.ScannedQrCodeForSmartClassResponse;
import com.normenia.api.response.SearchChatUserResponse;
import com.normenia.api.response.SendMessageResponse;
import com.normenia.api.response.SendOtpResponse;
import com.normenia.api.response.SmartSubjectsResponse;
import com.normenia.api.response.StaffAllocatedStudentsResponse;
import com.normenia.api.response.StaffAllocationResponse;
import com.normenia.api.response.StaffBriefingDetailsResponse;
import com.normenia.api.response.StaffClassTestResponse;
import com.normenia.api.response.StaffClassWiseHomeworkResponse;
import com.normenia.api.response.StaffDateWiseHomeworkResponse;
import com.normenia.api.response.StaffNewTestResponse;
import com.normenia.api.response.StaffTimeTableResponse;
import com.normenia.api.response.StaffViewStudentAttendenceResponse;
import com.normenia.api.response.StudentAttendanceDetailsResponse;
import com.normenia.api.response.StudentFeesCollectionsResponse;
import com.normenia.api.response.StudentHomeWorkReportResponse;
import com.normenia.api.response.StudentMarksResponse;
import com.normenia.api.response.StudentSubjectiveReportResponse;
import com.normenia.api.response.StudentTestResultResponse;
import com.normenia.api.response.StudentTimeTableResponse;
import com.normenia.api.response.StudentsForMarksResponse;
import com.normenia.api.response.StudentsProfileResponse;
import com.normenia.api.response.SubjectStaffAllocationResponse;
import com.normenia.api.response.SubjectsListResponse;
import com.normenia.api.response.SubmitAssignmentResponse;
import com.normenia.api.response.SubmitOnlineClassTestResponse;
import com.normenia.api.response.SubstitutionClassResponse;
import com.normenia.api.response.TermWiseDetailResponse;
import com.normenia.api.response.TermWiseListResponse;
import com.normenia.api.response.TestDetailsResponse;
import com.normenia.api.response.TransportListAllBusesResponse;
import com.normenia.api.response.UpdateEntryResponse;
import com.normenia.api.response.UpdateSeenResponse;
import com.normenia.api.response.UploadEditedImageResponse;
import com.normenia.api.response.UserChatlistResponse;
import com.normenia.api.response.ValidOtpResponse;
import com.normenia.api.response.ValidUserResponse;
import com.normenia.api.response.ValidateFeesModulePasswordResponse;
import com.normenia.api.response.VendorListRespose;
import com.normenia.api.response.ViewAttachmentResponse;
import com.normenia.api.response.ViewDetailsOptionResponse;
import com.normenia.api.response.ViewScoresResponse;
import com.normenia.api.response.ZoomStudentListResponse;
import com.normenia.api.response.getAnsweerAndReplyResesponse;
import com.normenia.api.response.listActiveTimeTableResponse;
import com.normenia.api.response.listAllMessageCategoriesResponse;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.CompetitionsResponse;
import com.normenia.data.GetAcademicYearResponse;
import com.normenia.data.GetDashboardResponse;
import com.normenia.data.ListAllStudentsData;
import com.normenia.data.MessagesByCategoryResponse;
import com.normenia.data.MessagesCategoryListResponse;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.data.PaymentScheduleResponse;
import com.normenia.data.QrCodeDetailRequest;
import com.normenia.data.QrCodeDetailResponse;
import com.normenia.data.QrCodeMgmtResponse;
import com.normenia.data.QrCodeStaffDetailResponse;
import com.normenia.data.SchoolDetailsResponse;
import com.normenia.data.SchoolSectionsData;
import com.normenia.data.SchoolStandards;
import com.normenia.data.library_management_response;
import com.normenia.management.managment_new.InboxSentData;
import com.normenia.staff.StaffConsolidatedAttendanceResponse;
import com.normenia.student.students_new.Request.ChapterTetQuestionRequest;
import com.normenia.student.students_new.Request.SubmitChapterTestRequest;
import com.normenia.student.students_new.Response.ChapterQuestionsResponse;
import com.normenia.student.students_new.Response.ChapterTestResponse;
import com.normenia.student.students_new.Response.ChapterTestResultResponse;
import com.normenia.student.students_new.library.AddBook.AddBookRequest;
import com.normenia.student.students_new.library.AddBook.AddBookResponse;
import com.normenia.student.students_new.library.AddBookRatingRequest;
import com.normenia.student.students_new.library.AddBookRatingResponse;
import com.normenia.student.students_new.library.AddCommentRequest;
import com.normenia.student.students_new.library.AddCommentResponse;
import com.normenia.student.students_new.library.AddIssueBookRequest;
import com.normenia.student.students_new.library.AddIssueBookResponse;
import com.normenia.student.students_new.library.AgeListResponse;
import com.normenia.student.students_new.library.BookList.BookDetailRequest;
import com.normenia.student.students_new.library.BookList.BookDetailResponse;
import com.normenia.student.students_new.library.BookList.BookListRequest;
import com.normenia.student.students_new.library.BookList.BookListResponse;
import com.normenia.student.students_new.library.GenerListResponse;
import com.normenia.student.students_new.library.GetBookGroupRequest;
import com.normenia.student.students_new.library.GetBookGroupResponse;
import com.normenia.student.students_new.library.History.LibraryHistoryRequest;
import com.normenia.student.students_new.library.History.LibraryHistoryResponse;
import com.normenia.student.students_new.library.IssuedBooks.AcceptReturnRequest;
import com.normenia.student.students_new.library.IssuedBooks.AcceptReturnResponse;
import com.normenia.student.students_new.library.IssuedBooks.IssuedBooksResponse;
import com.normenia.student.students_new.library.LanguageListResponse;
import com.normenia.student.students_new.library.LibraryDashboardResponse;
import com.normenia.student.students_new.library.RackListResponse;
import com.normenia.student.students_new.library.SearchBook.SearchISBNResponse;
import com.normenia.student.students_new.library.ShelfListResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several methods share one path but differ in return type, for example four QR lookups and two
 * homework-by-staff lookups. They send the same request and decode the same reply into different
 * models, so the caller picks the method whose model matches the reply it expects. Overloaded
 * methods are allowed because Retrofit handles each signature on its own.
 */
public interface ApiInterface {


    /**
     * The request object is serialized into the POST body by the converter of the Retrofit
     * instance that creates this proxy. Nothing is sent until execute or enqueue runs on the
     * returned Call, and a Call can run only once, so a retry needs clone().
     */
    @POST("v4/generateToken.php")
    Call<AryanSchoolGenerateTokenResponse> ARYAN_SCHOOL_GENERATE_TOKEN_RESPONSE_CALL(@Body AryanSchoolGenerateTokenRequest aryanSchoolGenerateTokenRequest);

    /**
     * The path has no leading slash, so it resolves under the base URL's own path. With a base
     * path ending in api/, the request goes to api/v4/getStudentProfile.php, while a leading slash
     * would drop the api segment.
     */
    @POST("v4/getStudentProfile.php")
    Call<StudentsProfileResponse> getStudentProfile(@Body StudentsProfileRequest studentsProfileRequest);

    /**
     * The decoded AdminProfileResponse comes from the converter. For a non-2xx status, Retrofit
     * still reports a response, but its body is null and the server text is in errorBody.
     */
    @POST("v4/getProfileDetails.php")
    Call<AdminProfileResponse> getProfileDetails(@Body AdminProfileRequest request);

    /**
     * Uses the same path as getClassTimeTable but takes StudentTimeTableRequest, so the script
     * receives whatever fields that model serializes. The reply decodes into the same
     * StudentTimeTableResponse either way.
     */
    @POST("v4/getStudentTimeTable.php")
    Call<StudentTimeTableResponse> getStudentTimeTable(@Body StudentTimeTableRequest request);

    /**
     * Only the path and the body type separate this call from the other attendance lookups in this
     * interface, such as the query-based getStaffViewStudentAttendenceDetails.
     */
    @POST("v4/getStudentAttendanceDetails.php")
    Call<StudentAttendanceDetailsResponse> getStudentAttendanceDetails(@Body StudentAttendanceDetailsRequest studentAttendanceDetailsRequest);
    /**
     * This method and the next three all take AttendanceHomeWorkRequest, so one filled request
     * type drives the online-class attendance report and the homework, MCQ and subjective test
     * reports. Only the path and the reply model differ.
     */
    @POST("v4/StudentOnlineClassAttendanceReport.php")
    Call<AttendanceHomeWorkResponse> ATTENDANCE_HOME_WORK_RESPONSE_CALL(@Body AttendanceHomeWorkRequest attendanceHomeWorkRequest);

    /**
     * Decodes into StudentHomeWorkReportResponse, unlike its three siblings that share this
     * request type.
     */
    @POST("v4/StudentHomeworkReport.php")
    Call<StudentHomeWorkReportResponse> STUDENT_HOME_WORK_REPORT_RESPONSE_CALL(@Body AttendanceHomeWorkRequest attendanceHomeWorkRequest);

    /**
     * The MCQ report decodes into StudentSubjectiveReportResponse, the same model as the
     * subjective report below. Both scripts' JSON must therefore fit that one model's fields, and
     * unmatched keys are dropped or left at defaults by the converter.
     */
    @POST("v4/StudentMcqTestReport.php")
    Call<StudentSubjectiveReportResponse> STUDENT_MCQ_REPORT_RESPONSE_CALL(@Body AttendanceHomeWorkRequest attendanceHomeWorkRequest);

    /**
     * Shares its request type and reply model with STUDENT_MCQ_REPORT_RESPONSE_CALL and differs
     * only in the script it posts to.
     */
    @POST("v4/StudentSubjectiveTestReport.php")
    Call<StudentSubjectiveReportResponse> STUDENT_SUBJECTIVE_REPORT_RESPONSE_CALL(@Body AttendanceHomeWorkRequest attendanceHomeWorkRequest);
 //------------------------------admin report-------------------------
    @POST("v4/AllHomeWorkPostStaffReport.php")
    Call<HomeWorkReportResponse> HOME_WORK_REPORT_RESPONSE_CALL(@Body AllPostRequest allPostRequest);

    /**
     * The homework, subjective and objective staff reports all take AllPostRequest and decode into
     * HomeWorkReportResponse. Switching the report kind means switching the method, not changing
     * request fields.
     */
    @POST("v4/AllSubjectivePostStaffReport.php")
    Call<HomeWorkReportResponse> SUBJECTIVE_REPORT_RESPONSE_CALL(@Body AllPostRequest allPostRequest);

    /**
     * The method name says objective, but the request goes to AllMcqPostStaffReport.php, as the
     * path shows.
     */
    @POST("v4/AllMcqPostStaffReport.php")
    Call<HomeWorkReportResponse> OBJECTIVE_REPORT_RESPONSE_CALL(@Body AllPostRequest allPostRequest);
    /**
     * Takes the same AllPostRequest as the three report methods above but decodes into
     * AllPostResponse, which is a different shape from HomeWorkReportResponse.
     */
    @POST("v4/AllPostStaffReport.php")
    Call<AllPostResponse> ALL_POST_RESPONSE_CALL(@Body AllPostRequest allPostRequest);
    /**
     * Same request type as the staff report methods, decoded into OtherActivityResponse.
     */
    @POST("v4/AllOtherActivityPostStaffReport.php")
    Call<OtherActivityResponse> OTHER_ACTIVITY_RESPONSE_CALL(@Body AllPostRequest allPostRequest);

    /**
     * Lists payment terms. TERM_WISE_DETAIL_RESPONSE_CALL then fetches fee details for terms
     * through its own request model.
     */
    @POST("v4/getAllPaymentTerms.php")
    Call<TermWiseListResponse> TERM_WISE_LIST_RESPONSE_CALL(@Body TermWiseListRequest termWiseListRequest);

    /**
     * TermWiseDetailRequest is the only input, so any term or student identifiers must be set on
     * that object before the call.
     */
    @POST("v4/getFeesDetailsByTerms.php")
    Call<TermWiseDetailResponse> TERM_WISE_DETAIL_RESPONSE_CALL(@Body TermWiseDetailRequest termWiseDetailRequest);

    @POST("rank/get-rank")
    Call<RankResponse> getRank(@Body RankRequest rankRequest);

    /**
     * Same rank route family as getRank and getScoreDetails, each with its own request model.
     */
    @POST("rank/get-badges")
    Call<BadgesResponse> getBadges(@Body BadgesRequest badgesRequest);

    /**
     * The score details come back as ViewScoresResponse. getEarned later in this interface is the
     * fourth route under rank/.
     */
    @POST("rank/get-score-details")
    Call<ViewScoresResponse> getScoreDetails(@Body ViewScoresRequest viewScoresRequest);

    /**
     * Posts to getTestSection.php even though the method is getAttendeesList, so the reply must
     * match AttendeesResponse.
     */
    @POST("v4/getTestSection.php")
    Call<AttendeesResponse> getAttendeesList(@Body AttendeesRequest attendeesRequest);

    /**
     * Fetches assignment details from the Sp-prefixed script family, which parallels several
     * unprefixed scripts in this interface.
     */
    @POST("v4/SpGetStudentAssignment.php")
    Call<GetAssignmentDetailsResponse> ASSIGNMENT_DETAILS_RESPONSE_CALL(@Body GetAssignmentDetailsRequest getAssignmentDetailsRequest);

    /**
     * Extension-less route under points-to-remember/, resolved against the common base URL.
     */
    @POST("points-to-remember/get-points-to-remember")
    Call<PointsToRememberResponse> getPointsToRemember(@Body PointsToRememberRequest pointsToRememberRequest);

    /**
     * Posts ConsolidateReportRequest to the class-wise consolidated staff report script and
     * decodes ConsolidateReportResponse.
     */
    @POST("v4/ClassWiseConsolidateStaffReport.php")
    Call<ConsolidateReportResponse> CONSOLIDATE_REPORT_RESPONSE_CALL(@Body ConsolidateReportRequest consolidateReportRequest);

    /**
     * Extension-less presentation route, served from the same base URL as the PHP scripts.
     */
    @POST("presentation/get-presentation")
    Call<PresentationResponse> getPresentations(@Body PresentationRequest presentationRequest);

    /**
     * getAnswerReply and getSbAnswerReply take the same request type and reply model. Only the
     * script differs, getStudentAnswer.php versus SpGetStudentAnswer.php.
     */
    @POST("v4/getStudentAnswer.php")
    Call<getAnsweerAndReplyResesponse> getAnswerReply(@Body getAnsweerAndReplyRequest getAnsweerAndReplyRequest);

/**
 * Same body type as getAnswerReply; GetTestDetails also reuses getAnsweerAndReplyRequest, but for
 * a different script and reply.
 */
@POST("v4/SpGetStudentAnswer.php")
Call<getAnsweerAndReplyResesponse> getSbAnswerReply(@Body getAnsweerAndReplyRequest getAnsweerAndReplyRequest);

    /**
     * Sp-prefixed counterpart of removeFile. Both take RemoveFileRequest and decode
     * RemoveFileResponse.
     */
    @POST("v4/SpRemoveAttachment.php")
    Call<RemoveFileResponse> SBremoveFile(@Body RemoveFileRequest removeFileRequest);
    /**
     * Shares StudentAttachmentRequest and ViewAttachmentResponse with getStaffAnswerAttachments,
     * which posts to the unprefixed script.
     */
    @POST("v4/SpGetStaffAnswerAttachment.php")
    Call<ViewAttachmentResponse> SBgetStaffAnswerAttachments(@Body StudentAttachmentRequest studentAttachmentRequest);
    /**
     * Takes StdAttachListRequest instead of StudentAttachmentRequest but still decodes into the
     * shared ViewAttachmentResponse.
     */
    @POST("v4/getStudentAttachmentList.php")
    Call<ViewAttachmentResponse> STD_ATTACH_LIST_RESPONSE_CALL(@Body StdAttachListRequest stdAttachListRequest);
    /**
     * Sp-prefixed counterpart of getSubmittedList, with identical request and reply types.
     */
    @POST("v4/SpStudentSubmitList.php")
    Call<GetSubmitttedStudentListResponse> SBgetSubmittedList(@Body GetSubmitttedStudentListRequest getSubmitttedStudentListRequest);

    /**
     * Sp-prefixed counterpart of GET_EDITED_IMAGE_RESPONSE_CALL, using the same
     * GetEditedImageRequest and reply model.
     */
    @POST("v4/SpGetReviewedAttachment.php")
    Call<GetEditedImageResponse> SB_GET_EDITED_IMAGE_RESPONSE_CALL(@Body GetEditedImageRequest getEditedImageRequest);

    /**
     * Vendor list lookup. The reply type is named VendorListRespose as it stands in the response
     * package.
     */
    @POST("v4/vendorList.php")
    Call<VendorListRespose> VENDOR_LIST_RESPOSE_CALL(@Body VendorListRequest vendorListRequest);
    /**
     * Sp-prefixed counterpart of UPLOAD_EDITED_IMAGE_RESPONSE_CALL. Both send
     * UploadEditedImageRequest and get UploadEditedImageResponse.
     */
    @POST("v4/SpEditAttachment.php")
    Call<UploadEditedImageResponse> SB_UPLOAD_EDITED_IMAGE_RESPONSE_CALL(@Body UploadEditedImageRequest uploadEditedImageRequest);

    /**
     * Uploads an edited image through the unprefixed editAttachment.php script.
     */
    @POST("v4/editAttachment.php")
    Call<UploadEditedImageResponse> UPLOAD_EDITED_IMAGE_RESPONSE_CALL(@Body UploadEditedImageRequest uploadEditedImageRequest);

    /**
     * Takes GetMcqStudentListRequest but decodes into GetSubmitttedStudentListResponse, the same
     * model used by the submitted-list and view-list calls.
     */
    @POST("v4/getMcqSubmitList.php")
    Call<GetSubmitttedStudentListResponse> getMcqSubmittedList(@Body GetMcqStudentListRequest getMcqStudentListRequest);

    /**
     * Sp-prefixed counterpart of getQuestionList with the same GetQuestionsRequest and
     * GetQuestionsResponse.
     */
    @POST("v4/SpGetQuestionList.php")
    Call<GetQuestionsResponse> getSubjectiveQuestionList(@Body GetQuestionsRequest getQuestionsRequest);
    /**
     * Posts SbPostSubjectiveTest to SpAddOnlineVideos.php and decodes PostOnlineVideosResponse,
     * the same reply model as postOnlineVideos, so both add paths report results in one shape.
     */
    @POST("v4/SpAddOnlineVideos.php")
    Call<PostOnlineVideosResponse> postSubjectiveQuestions(@Body SbPostSubjectiveTest sbPostSubjectiveTest);
    /**
     * Posts SaveChangesRequest to updateTeacherDetails.php and decodes SaveChangesResponse.
     */
    @POST("v4/updateTeacherDetails.php")
    Call<SaveChangesResponse> SAVE_CHANGES_RESPONSE_CALL(@Body SaveChangesRequest saveChangesRequest);

    /**
     * getAttachments and SBgetAttachments send the same ViewAttachmentRequest; the chosen method
     * decides which script serves the list.
     */
    @POST("v4/attachmentList.php")
    Call<ViewAttachmentResponse> getAttachments(@Body ViewAttachmentRequest viewAttachmentRequest);
    /**
     * Sp-prefixed attachment list, decoded into the shared ViewAttachmentResponse.
     */
    @POST("v4/SpAttachmentList.php")
    Call<ViewAttachmentResponse> SBgetAttachments(@Body ViewAttachmentRequest viewAttachmentRequest);

    /**
     * addViews and addSubjectiveViews share PutViewRequest and PutViewResponse and differ only in
     * path.
     */
    @POST("v4/addViews.php")
    Call<PutViewResponse> addViews(@Body PutViewRequest putViewRequest);
    /**
     * Sp-prefixed view counter script; the body is identical to addViews.
     */
    @POST("v4/SpAddViews.php")
    Call<PutViewResponse> addSubjectiveViews(@Body PutViewRequest putViewRequest);

    /**
     * Posts to getVisitorExit.php and decodes GetEntryVisitorListResponse, whatever the
     * constant-style method name suggests.
     */
    @POST("v4/getVisitorExit.php")
    Call<GetEntryVisitorListResponse> GET_ENTRY_VISITOR_LIST_REQUEST_CALL(@Body GetEntryVisitorListRequest getEntryVisitorListRequest);

    /**
     * Visitor history lookup driven entirely by GetVisitorHistoryRequest.
     */
    @POST("v4/getVisitorHistory.php")
    Call<GetVisitorHistoryResponse> GET_VISITOR_HISTORY_RESPONSE_CALL(@Body GetVisitorHistoryRequest getVisitorHistoryRequest);

    /**
     * Posts the visitor update to updateVisitor.php; UpdateEntryResponse carries the result.
     */
    @POST("v4/updateVisitor.php")
    Call<UpdateEntryResponse> UPDATE_ENTRY_RESPONSE_CALL(@Body UpdateEntryRequest updateEntryRequest);
    /**
     * Sends a POST to AddTestAttendee.php despite the GET_ prefix in its name, since the
     * annotation alone sets the verb.
     */
    @POST("v4/AddTestAttendee.php")
    Call<AddEntryResponse> GET_Entry(@Body AddEntryRequest addEntryRequest);
/**
 * Reuses getAnsweerAndReplyRequest as the body but decodes TestDetailsResponse from
 * SpGetAssignmentDetails.php.
 */
@POST("v4/SpGetAssignmentDetails.php")
Call<TestDetailsResponse> GetTestDetails(@Body getAnsweerAndReplyRequest getAnsweerAndReplyRequest);

    /**
     * Adds a visitor. The request and reply types are spelled AddVistor as they stand.
     */
    @POST("v4/addVisitor.php")
    Call<AddVistorResponse> ADD_VISTOR_RESPONSE_CALL(@Body AddVistorRequest addVistorRequest);

    /**
     * Unprefixed counterpart of SBremoveFile.
     */
    @POST("v4/removeAttachment.php")
    Call<RemoveFileResponse> removeFile(@Body RemoveFileRequest removeFileRequest);

    /**
     * DoEvaluation and SpDoEvaluation send the same EvaluateSubmissionRequest to the unprefixed
     * and Sp scripts respectively.
     */
    @POST("v4/evaluateAssignment.php")
    Call<EvaluateSubmissionResponse> DoEvaluation(@Body EvaluateSubmissionRequest evaluateSubmissionRequest);
    /**
     * Sp-prefixed evaluation script with the same body and reply model as DoEvaluation.
     */
    @POST("v4/SpEvaluateAssignment.php")
    Call<EvaluateSubmissionResponse> SpDoEvaluation(@Body EvaluateSubmissionRequest evaluateSubmissionRequest);
    /**
     * The method is named for allowing a retry, but it posts to deleteTestEntry.php, as the path
     * shows.
     */
    @POST("v4/deleteTestEntry.php")
    Call<AllowRetryTestResponse> ALLOW_RETRY_TEST_RESPONSE_CALL(@Body AllowRetryTestRequest allowRetryTestRequest);

    /**
     * Chat list for a user. getChatUsers and getChatUsersBySearch below post to different scripts
     * with their own models.
     */
    @POST("v4/listMessage.php")
    Call<UserChatlistResponse> getChatList(@Body UserChatlistRequest userChatlistRequest);

    /**
     * Lists chat users from allListMessage.php.
     */
    @POST("v4/allListMessage.php")
    Call<ChatUserListResponse> getChatUsers(@Body ChatUserListRequest chatUserListRequest);

    /**
     * Search variant of the chat user listing; the search input travels in SearchChatUserRequest.
     */
    @POST("v4/searchUserMessage.php")
    Call<SearchChatUserResponse> getChatUsersBySearch(@Body SearchChatUserRequest searchChatUserRequest);

    /**
     * Sends a chat message. Like every method here, the request is sent only when the Call is
     * executed or enqueued.
     */
    @POST("v4/addMessage.php")
    Call<SendMessageResponse> SendMessage(@Body SendMessageRequest sendMessageRequest);

    /**
     * Fetches the messages of one chat, keyed by the fields of GetChatDetailsRequest.
     */
    @POST("v4/getSingleChatMessage.php")
    Call<GetChatDetailsResponse> GET_CHAT_DETAILS_RESPONSE_CALL(@Body GetChatDetailsRequest getChatDetailsRequest);

    /**
     * Deletes a chat through deleteMessage.php and reports through DeleteChatResponse.
     */
    @POST("v4/deleteMessage.php")
    Call<DeleteChatResponse> DeleteChat(@Body DeleteChatRequest deleteChatRequest);

    /**
     * getClassTestSection and getClassTestsByStudents both decode ClassTestResponse but take
     * different request types and scripts.
     */
    @POST("v4/getClassTestBySectionId.php")
    Call<ClassTestResponse> getClassTestSection(@Body ClassTestSectionRequest classTestSectionRequest);

    /**
     * Class tests looked up per student, using StudClassTestRequest.
     */
    @POST("v4/GetClassTestsByStudent.php")
    Call<ClassTestResponse> getClassTestsByStudents(@Body StudClassTestRequest studClassTestRequest);
    /**
     * Staff or admin user list served by getAllStaffList.php.
     */
    @POST("v4/getAllStaffList.php")
    Call<GetStaffOrAdminUsersListResponse> GET_STAFF_OR_ADMIN_USERS_LIST_RESPONSE_CALL(@Body GetStaffOrAdminUsersListRequest getStaffOrAdminUsersListRequest);

    /**
     * Decodes StaffClassTestResponse, which is a different model from the ClassTestResponse used
     * by the section and student lookups.
     */
    @POST("v4/getClassTestsByStaffAndSubject.php")
    Call<StaffClassTestResponse> getClassTestsByStaffId(@Body StaffClassTestRequest staffClassTestRequest);

    /**
     * Takes GetTestRequest and decodes GetAllTestResponse from getAllTestList.php.
     */
    @POST("v4/getAllTestList.php")
    Call<GetAllTestResponse> GET_ALL_TEST_RESPONSE_CALL(@Body GetTestRequest getTestRequest);

    /**
     * Posts to onlineViewList.php; the reply model is OnlineTestAbsenteesListResponse.
     */
    @POST("v4/onlineViewList.php")
    Call<OnlineTestAbsenteesListResponse> GetAttendeesStudentList(@Body OnlineTestAbsenteesListRequest onlineTestAbsenteesListRequest);
    /**
     * Sp-prefixed view list, decoded into GetSubmitttedStudentListResponse like
     * getAbsenteesViewList.
     */
    @POST("v4/SpStudentViewList.php")
    Call<GetSubmitttedStudentListResponse> getSubjectiveAbsenteesViewList(@Body GetAbsenteesRequest getAbsenteesRequest);
    /**
     * Per-student test result from getStudentResult.php.
     */
    @POST("v4/getStudentResult.php")
    Call<StudentTestResultResponse> GetSudentTestResult(@Body StudentTestResultRequest studentTestResultRequest);
    /**
     * Unprefixed counterpart of SBgetSubmittedList with identical types.
     */
    @POST("v4/studentSubmitList.php")
    Call<GetSubmitttedStudentListResponse> getSubmittedList(@Body GetSubmitttedStudentListRequest getSubmitttedStudentListRequest);

    /**
     * Posts to SpStudentDownloadList.php, whatever the method name says.
     */
    @POST("v4/SpStudentDownloadList.php")
    Call<GetStatusOfStudentListResponse> GetStudentStatusList(@Body GetStatusOfStudentListRequest getStatusOfStudentListRequest);

    /**
     * Decodes into ChapterQuestionsResponse, the model also used by getChapterQuestions and
     * submitChapterTest, so all three replies must fit one layout.
     */
    @POST("v4/getTestQuestion.php")
    Call<ChapterQuestionsResponse> GET_TEST_QUESTIONS_RESPONSE_CALL(@Body GetTestQuestionsRequest getTestQuestionsRequest);

    /**
     * AskQuestion and sbAskQuestion send the same AskQuestionRequest to the unprefixed and Sp
     * scripts.
     */
    @POST("v4/addQuestion.php")
    Call<AskQuestionResponse> AskQuestion(@Body AskQuestionRequest askQuestionRequest);
    /**
     * Sp-prefixed question script with the same types as AskQuestion.
     */
    @POST("v4/SpAddQuestion.php")
    Call<AskQuestionResponse> sbAskQuestion(@Body AskQuestionRequest askQuestionRequest);

    /**
     * RemoveQuestion and SBRemoveQuestion differ only in path.
     */
    @POST("v4/removeQuestion.php")
    Call<RemoveQuestionResponse> RemoveQuestion(@Body RemoveQuestionRequest removeQuestionRequest);
    /**
     * Sp-prefixed question removal.
     */
    @POST("v4/SpRemoveQuestion.php")
    Call<RemoveQuestionResponse> SBRemoveQuestion(@Body RemoveQuestionRequest removeQuestionRequest);

    /**
     * AnswerQuestion and SBAnswerQuestion share OnlineAnswerQuestionRequest and its reply model.
     */
    @POST("v4/addAnswer.php")
    Call<OnlineAnswerQuestionResponse> AnswerQuestion(@Body OnlineAnswerQuestionRequest onlineAnswerQuestionRequest);
    /**
     * Sp-prefixed answer script.
     */
    @POST("v4/SpAddAnswer.php")
    Call<OnlineAnswerQuestionResponse> SBAnswerQuestion(@Body OnlineAnswerQuestionRequest onlineAnswerQuestionRequest);

    /**
     * Unprefixed counterpart of getSubjectiveQuestionList.
     */
    @POST("v4/getQuestionList.php")
    Call<GetQuestionsResponse>getQuestionList(@Body GetQuestionsRequest getQuestionsRequest);

    /**
     * Adds online videos through addOnlineVideos.php; postSubjectiveQuestions shares the reply
     * model.
     */
    @POST("v4/addOnlineVideos.php")
    Call<PostOnlineVideosResponse> postOnlineVideos(@Body PostOnlineVideosRequest postOnlineVideosRequest);

    /**
     * Posts the status change to updateVideoStatus.php; ActiveStatusRequest carries the target and
     * status.
     */
    @POST("v4/updateVideoStatus.php")
    Call<ActiveStatusResponse> ChangeStatus(@Body ActiveStatusRequest statusRequest);

    /**
     * getOnlineVideos and getSubjectiveList decode the same GetOnlineVideosResponse but take
     * different request models.
     */
    @POST("v4/getOnlineVideos.php")
    Call<GetOnlineVideosResponse>getOnlineVideos(@Body GetOnlineVideosRequest getOnlineVideosRequest);
    /**
     * Takes GetOnlineVideosRequestSub, not GetOnlineVideosRequest, so the subjective script
     * receives that model's fields.
     */
    @POST("v4/SpGetOnlineVideos.php")
    Call<GetOnlineVideosResponse>getSubjectiveList(@Body GetOnlineVideosRequestSub getOnlineVideosRequest);

    /**
     * One of three methods posting to listAllTeachers.php, each with its own request type and all
     * decoding ListAllTeachersResponse. The script has to accept every one of those body layouts.
     */
    @POST("v4/listAllTeachers.php")
    Call<ListAllTeachersResponse> getTeacherDetailss(@Body ListTeacherDetailsRequest listTeacherDetailsRequest);

    /**
     * Marks something seen through updateSeen.php.
     */
    @POST("v4/updateSeen.php")
    Call<UpdateSeenResponse>UpdateSeen(@Body UpdateSeenRequest updateSeenRequest);

    /**
     * Posts AddLogRequest to addLog.php.
     */
    @POST("v4/addLog.php")
    Call<AddLogResponse>AddUserLog(@Body AddLogRequest addLogRequest);

    /**
     * getLike posts to addLikeDislike.php; the direction of the change is decided by the fields in
     * OnlineLikeRequest.
     */
    @POST("v4/addLikeDislike.php")
    Call<OnlineLikeResponse>getLike(@Body OnlineLikeRequest onlineLikeRequest);

    /**
     * GetSingleVideo and GetSubjectiveSingleVideo share OnlineSingleVideoRequest and its reply.
     */
    @POST("v4/getSingleVideo.php")
    Call<OnlineSingleVideoResponse>GetSingleVideo(@Body OnlineSingleVideoRequest onlineSingleVideoRequest);
    /**
     * Sp-prefixed single video script.
     */
    @POST("v4/SpGetSingleVideo.php")
    Call<OnlineSingleVideoResponse>GetSubjectiveSingleVideo(@Body OnlineSingleVideoRequest onlineSingleVideoRequest);

    /**
     * The like or unlike choice travels in LikePhotoRequest; the reply is LikeResponse.
     */
    @POST("v4/likeAPhoto.php")
    Call<LikeResponse>likeUnLikePhoto(@Body LikePhotoRequest likePhotoRequest);

    /**
     * Posts ViewDetailsOptionRequest to viewTestDetails.php.
     */
    @POST("v4/viewTestDetails.php")
    Call<ViewDetailsOptionResponse>GetDetails(@Body ViewDetailsOptionRequest viewDetailsOptionRequest);

    /**
     * Posts to studentZoomPresentList.php and decodes ZoomStudentListResponse.
     */
    @POST("v4/studentZoomPresentList.php")
    Call<ZoomStudentListResponse>GetListOfStudents(@Body ZoomStudentListRequest zoomStudentListRequest);

    /**
     * Chat seen information from chatSeenList.php.
     */
    @POST("v4/chatSeenList.php")
    Call<ChatSeenInfoResponse>GetSeenList(@Body ChatSeenInfoRequest chatSeenInfoRequest);

    /**
     * Students listed per chosen test option, from studentTestOptionResult.php.
     */
    @POST("v4/studentTestOptionResult.php")
    Call<GetOptionWiseStudentListResponse>GetOPtionWiseStudents(@Body GetOptionWiseStudentListRequest getOptionWiseStudentListRequest);

    /**
     * The path has no v4/ segment, so it resolves directly under the base URL, next to the other
     * unversioned scripts.
     */
    @POST("rzp_complete_payment.php")
    Call<RazorpaySuccessResponse>SendRazorpayTransaction(@Body RazorpaySuccessRequest razorpaySuccessRequest);

    /**
     * AddParticipant posts to EditChatGroup.php, as the path shows.
     */
    @POST("v4/EditChatGroup.php")
    Call<AddExtraParticipantResponse>AddParticipant(@Body AddExtraParticipantRequest addExtraParticipantRequest);

    /**
     * GetStudent posts to addParticipants.php and decodes StaffAllocatedStudentsResponse.
     */
    @POST("v4/addParticipants.php")
    Call<StaffAllocatedStudentsResponse>GetStudent(@Body StaffAllocatedStudentsRequest staffAllocatedStudentsRequest);

    /**
     * Sp-prefixed counterpart of getMcqSubmittedList with the same request and reply types.
     */
    @POST("v4/SpGetMcqSubmitList.php")
    Call<GetSubmitttedStudentListResponse>getSubjectiveMcqSubmittedList(@Body GetMcqStudentListRequest getMcqStudentListRequest);

    /**
     * The body is a raw HashMap, so the converter serializes its entries as given and the compiler
     * checks neither keys nor value types. The caller must put in exactly the keys the script
     * reads. With a JSON converter, a map holding two entries becomes an object with two members.
     */
    @POST("v4/SpAddAssignment.php")
    Call<AddClassTaskResponse>AddSubClassTask(@Body  HashMap<String, Object> fields);

    /**
     * Posts AddStudentStatusRequest to SpAddDownload.php.
     */
    @POST("v4/SpAddDownload.php")
    Call<AddStudentStatusResponse> AddStatus(@Body AddStudentStatusRequest addStudentStatusRequest);
    /**
     * getClassTask and getSubjectiveClassTask send the same GetClassTaskRequest to different
     * scripts.
     */
    @POST("v4/assignmentList.php")
    Call<GetClassTaskResponse>getClassTask(@Body GetClassTaskRequest getClassTaskRequest);
    /**
     * Sp-prefixed assignment list.
     */
    @POST("v4/SpAssignmentList.php")
    Call<GetClassTaskResponse>getSubjectiveClassTask(@Body GetClassTaskRequest getClassTaskRequest);


    /**
     * Unprefixed counterpart of AddSubClassTask, with the same untyped HashMap body and the same
     * AddClassTaskResponse.
     */
    @POST("v4/addAssignment.php")
    Call<AddClassTaskResponse>AddClassTask(@Body  HashMap<String, Object> fields);


    /**
     * Posts to getStaffTempAllocation.php.
     */
    @POST("v4/getStaffTempAllocation.php")
    Call<SubstitutionClassResponse> SUBSTITUTION_CLASS_RESPONSE_CALL(@Body SubstitutionClassRequest substitutionClassRequest);


    /**
     * Posts to checkSubstituteValidity.php; the reply model carries the validity result.
     */
    @POST("v4/checkSubstituteValidity.php")
    Call<CheckDateValidOrNotResponse> CHECK_DATE_VALID_OR_NOT_RESPONSE_CALL(@Body CheckDateValidOrNotRequest checkDateValidOrNotRequest);

    /**
     * Submits test answers to submitTestQuestion.php.
     */
    @POST("v4/submitTestQuestion.php")
    Call<SubmitOnlineClassTestResponse> SUBMIT_ONLINE_CLASS_TEST_RESPONSE_CALL(@Body SubmitOnlineClassTestRequest submitOnlineClassTestRequest);


    /**
     * A POST with only a query parameter, so Retrofit sends an empty body and puts the value in
     * the URL. For "7" the path becomes getAllSectionByStandardId.php?standard_id=7. A null
     * argument drops the parameter.
     */
    @POST("getAllSectionByStandardId.php")
    Call<AllSectionResponse> getSectionResponse(@Query("standard_id") String standard_id);



    /**
     * Hits the same URL as getSectionResponse but decodes into SchoolSectionsData, so the same
     * reply can be read into either model.
     */
    @POST("getAllSectionByStandardId.php")
    Call<SchoolSectionsData> getSchoolSections(@Query("standard_id") String standard_id);

    /**
     * GET with no parameters; the reply decodes into SchoolStandards.
     */
    @GET("getAllStandardsInSchool.php")
    Call<SchoolStandards>getSchoolStandards();

    /**
     * The late, expected, issued and return book lists all take BookListRequest and decode
     * IssuedBooksResponse. Only the script path differs.
     */
    @POST("v4/getLateBookList.php")
    Call<IssuedBooksResponse>getLateBookList(@Body BookListRequest bookListRequest);


    /**
     * Expected book list variant of the issued-books family.
     */
    @POST("v4/getExpectedBookList.php")
    Call<IssuedBooksResponse>getExpectedBookList(@Body BookListRequest bookListRequest);


    /**
     * Issued book list variant.
     */
    @POST("v4/getIssueBookList.php")
    Call<IssuedBooksResponse>getIssuedBookList(@Body BookListRequest bookListRequest);

    /**
     * Posts to getReceiptBookList.php, whatever the method name says.
     */
    @POST("v4/getReceiptBookList.php")
    Call<IssuedBooksResponse>getReturnBookList(@Body BookListRequest bookListRequest);

    /**
     * Library history from getHistoryList.php.
     */
    @POST("v4/getHistoryList.php")
    Call<LibraryHistoryResponse>getLibraryHistory(@Body LibraryHistoryRequest libraryHistoryRequest);

    /**
     * Posts to getQrCodeId.php despite the method name. getBookGroupIdByAccessionNo posts the same
     * types to getBookGroupId.php.
     */
    @POST("v4/getQrCodeId.php")
    Call<GetBookGroupResponse>getBookGroupId(@Body GetBookGroupRequest getBookGroupRequest);

    /**
     * GET with no parameters for the library dashboard.
     */
    @GET("v4/libraryDashboard.php")
    Call<LibraryDashboardResponse>getLibraryDashboard();

    /**
     * Book list from getBookList.php, reusing BookListRequest and decoding BookListResponse.
     */
    @POST("v4/getBookList.php")
    Call<BookListResponse>getLibraryBookList(@Body BookListRequest bookListRequest);

    /**
     * Single book detail keyed by BookDetailRequest.
     */
    @POST("v4/getBookDetails.php")
    Call<BookDetailResponse>getBookDetail(@Body BookDetailRequest bookDetailRequest);

    /**
     * Shares GetBookGroupRequest and GetBookGroupResponse with getBookGroupId; only the script
     * differs.
     */
    @POST("v4/getBookGroupId.php")
    Call<GetBookGroupResponse>getBookGroupIdByAccessionNo(@Body GetBookGroupRequest getBookGroupRequest);
    /**
     * Posts to receiptBook.php to accept a returned book.
     */
    @POST("v4/receiptBook.php")
    Call<AcceptReturnResponse>acceptReturnBook(@Body AcceptReturnRequest acceptReturnRequest);

    /**
     * Adds a book rating via addRating.php.
     */
    @POST("v4/addRating.php")
    Call<AddBookRatingResponse>addBookRating(@Body AddBookRatingRequest addBookRatingRequest);

    /**
     * Adds book comments via addComments.php.
     */
    @POST("v4/addComments.php")
    Call<AddCommentResponse>addComments(@Body AddCommentRequest addCommentRequest);


    /**
     * Adds book details via addBookDetails.php.
     */
    @POST("v4/addBookDetails.php")
    Call<AddBookResponse>addBook(@Body AddBookRequest addBookRequest);
    /**
     * Issues a book via addIssueBook.php.
     */
    @POST("v4/addIssueBook.php")
    Call<AddIssueBookResponse>addIssueBook(@Body AddIssueBookRequest addIssueBookRequest);



    /**
     * GET with no parameters; decodes library_management_response.
     */
    @GET("v4/getManagementList.php")
    Call<library_management_response>getManagementDetails();


    /**
     * Parameterless GET for the language list.
     */
    @GET("v4/getLanguageList.php")
    Call<LanguageListResponse> getLanguageList();

    /**
     * The int query parameter is always sent, because a primitive cannot be null. Passing 3 yields
     * getShelfList.php?phy_location_id=3.
     */
    @GET("v4/getShelfList.php")
    Call<ShelfListResponse> getSchelfList(@Query("phy_location_id") int phyLocationId);

    /**
     * Parameterless GET for the group list.
     */
    @GET("v4/getGroupList.php")
    Call<GroupListResponse> getGroupList();

    /**
     * Parameterless GET for the rack list.
     */
    @GET("v4/getRackList.php")
    Call<RackListResponse> getRackList();

    /**
     * Parameterless GET for the age list.
     */
    @GET("v4/getAgeList.php")
    Call<AgeListResponse> getAgeList();

    /**
     * Parameterless GET for the genre list; the reply model is GenerListResponse.
     */
    @GET("v4/getGenreList.php")
    Call<GenerListResponse> getGenerList();

    @POST("paymentSchedule.php")
    Call<PaymentScheduleResponse> getPaymentScheduleAdmin (@Query("student_id") String parent_student_id,
                                                           @Query("student_id") String student_id);

    /**
     * Two-argument overload of getPaymentScheduleDetails. The int schedule id is always present,
     * and a null student_id is left out of the URL.
     */
    @POST("paymentScheduleDetails.php")
    Call<PaymentScheduleDetailsResponse> getPaymentScheduleDetails (@Query("student_id") String student_id,
                                                                    @Query("fees_payment_schedule_id") int fees_payment_schedule_id);

    /**
     * Three-argument overload. For ("12", 4, "2") the path becomes
     * paymentScheduleDetails.php?student_id=12&fees_payment_schedule_id=4&term_id=2. Passing a
     * null term_id drops that parameter, which produces the same request as the two-argument
     * overload.
     */
    @POST("paymentScheduleDetails.php")
    Call<PaymentScheduleDetailsResponse> getPaymentScheduleDetails (@Query("student_id") String student_id,
                                                                    @Query("fees_payment_schedule_id") int fees_payment_schedule_id,
                                                                    @Query("term_id") String term_id);
    /**
     * Saves class test marks. The method name begins with get, but the body is posted to
     * SaveClassTestMarks.php.
     */
    @POST("v4/SaveClassTestMarks.php")
    Call<SaveClassTestMarksResponse> getSaveClassTestMarks(@Body SaveClassTestMarksRequest saveClassTestMarksRequest);

    /**
     * All payment schedules from getAllPaymentSchedules.php.
     */
    @POST("v4/getAllPaymentSchedules.php")
    Call<AllPaymentScheduleResponse> getAllPaymentSchedules(@Body AllPaymentScheduleRequest allPaymentScheduleRequest);

    /**
     * Reuses StudentTimeTableRequest as the body for the bus information script.
     */
    @POST("v4/getBusInformation.php")
    Call<BusDetailsResponse>getBusInfo(@Body StudentTimeTableRequest studentTimeTableRequest);

    /**
     * Returns the raw ResponseBody instead of a model, so the caller reads and closes it. An
     * unclosed body holds the connection. getBusDetails posts the same request to the same path
     * with typed decoding.
     */
    @POST("v4/getBusDetails.php")
    Call<ResponseBody> getBusDetailsNew(@Body AdminBusDetailRequest adminBusDetailRequest);

    /**
     * Ten string query parameters are appended on a POST with an empty body, each URL-encoded, and
     * any null value is omitted. The Java parameter login_id goes on the wire as student_id. With
     * amount "500" and concession_amount "0", the URL carries amount=500&concession_amount=0.
     */
    @POST("initalize_transaction_details.php")
    Call<InitializePaymentResponse> initializeTransaction ( @Query("student_id") String login_id,
                                                            @Query("fees_payment_schedule_id") String fees_payment_schedule_id,
                                                            @Query("unpaid_term_ids") String unpaid_term_ids,
                                                            @Query("amount") String amount,
                                                            @Query("concession_amount") String concession_amount,
                                                            @Query("fine_amt") String fine_amt,
                                                            @Query("productinfo") String productinfo,
                                                            @Query("device_type_id") String device_type_id,
                                                            @Query("unique_device_id") String unique_device_id,
                                                            @Query("auth_token") String auth_token);





    /**
     * getUserDetailsByQr.php is reached by four methods with the same QrCodeDetailRequest. Each
     * decodes the same reply into a different model, so the caller must choose the method matching
     * the user kind it expects.
     */
    @POST("v4/getUserDetailsByQr.php")
    Call<QrCodeMgmtResponse>getMgmtQrResponse(@Body QrCodeDetailRequest qrCodeDetailRequest);

    /**
     * Raw-body variant of the QR lookup; the caller must read and close the ResponseBody.
     */
    @POST("v4/getUserDetailsByQr.php")
    Call<ResponseBody>getMgmtQrResponseBody(@Body QrCodeDetailRequest qrCodeDetailRequest);

    /**
     * Decodes the QR reply as QrCodeStaffDetailResponse.
     */
    @POST("v4/getUserDetailsByQr.php")
    Call<QrCodeStaffDetailResponse>getStaffQrResponse(@Body QrCodeDetailRequest qrCodeDetailRequest);

    /**
     * Decodes the QR reply as QrCodeDetailResponse.
     */
    @POST("v4/getUserDetailsByQr.php")
    Call<QrCodeDetailResponse>getStudentQrResponse(@Body QrCodeDetailRequest qrCodeDetailRequest);

    /**
     * Unprefixed counterpart of SBgetStaffAnswerAttachments.
     */
    @POST("v4/getStaffAnswerAttachment.php")
    Call<ViewAttachmentResponse> getStaffAnswerAttachments(@Body StudentAttachmentRequest studentAttachmentRequest);

    /**
     * Posts to checkPassword.php; ValidateFeesModulePasswordResponse carries the outcome.
     */
    @POST("v4/checkPassword.php")
    Call<ValidateFeesModulePasswordResponse> VALIDATE_FEES_MODULE_PASSWORD_RESPONSE_CALL(@Body ValidateFeesModulePasswordRequest validateFeesModulePasswordRequest);

    /**
     * GET with one query, for example getAdmissionDetails.php?admission_number=A1. It decodes
     * ListStudentsResponse, the same model as getListStudents.
     */
    @GET("v4/getAdmissionDetails.php")
    Call<ListStudentsResponse>getStudentListByAdmissionNumber(@Query("admission_number") String admission_number);

    /**
     * Bus listing from listBuses.php; getlistAllBuses uses a different script and model.
     */
    @POST("v4/listBuses.php")
    Call<TransportListAllBusesResponse>getListOfBuses(@Body TransportListAllBusesRequest transportListAllBusesRequest);


    /**
     * Parameterless GET; the reply model is listActiveTimeTableResponse.
     */
    @GET("v4/getActiveTimeTable.php")
    Call<listActiveTimeTableResponse>getActiveTimetable();

    /**
     * Posts the assignment status change to updateAssignmentStatus.php.
     */
    @POST("v4/updateAssignmentStatus.php")
    Call<ClassTaskActiveStatusResponse>CLASS_TASK_ACTIVE_STATUS_RESPONSE_CALL(@Body ClassTaskActiveStatusRequest classTaskActiveStatusRequest);

    /**
     * Extension-less route under student-academic-details, like ScannedQrCode and QrUserLog.
     */
    @POST("student-academic-details/qr-scanning-validity")
    Call<CheckQrCodeValidity_smart_class_Response>checkValiditySmartClass(@Body CheckQrCodeValidity_smart_class_Request checkQrCodeValidity_smart_class_request);

    /**
     * Posts the scanned code data under the same route family as checkValiditySmartClass.
     */
    @POST("student-academic-details/student-qr-scanning")
    Call<ScannedQrCodeForSmartClassResponse>ScannedQrCode(@Body ScannedQrCodeForSmartClassRequest scannedQrCodeForSmartClassRequest);

    /**
     * Class-wise admission status from classWiseAdmissionStatus.php.
     */
    @POST("v4/classWiseAdmissionStatus.php")
    Call<ClassWiseAdmissionStatusResponse>CLASS_WISE_ADMISSION_STATUS_RESPONSE_CALL(@Body ClassWiseAdmissionStatusRequest classWiseAdmissionStatusRequest);

    /**
     * Extension-less subject route shared with getIStudyListDetails's family.
     */
    @POST("subject-details/get-subjects-only")
    Call<SmartSubjectsResponse>getSubjectsOnly(@Body SmartSubjectsRequest smartSubjectsRequest);

    /**
     * Staff allocation from getStaffAllocation.php.
     */
    @POST("v4/getStaffAllocation.php")
    Call<StaffAllocationResponse>getStaffAllocation(@Body StaffAllocationRequest staffAllocationRequest);

    @FormUrlEncoded
    @POST("add_new_homework.php")
    Call<NewHomeworkResponse>getNewHomework(@Field("section_id") String section_id,
                                            @Field("date") String date,
                                            @Field("standard_id") String standard_id,
                                            @Field("subject_id") String subject_id,
                                            @Field("user_detail_id") String user_detail_id,
                                            @Field("user_type_id") String user_type_id,
                                            @Field("homework") String homework,
                                            @Field("login_id") String login_id,
                                            @Field("image") String image,
                                            @Field("attachment") String attachment);

    /**
     * Posts StaffNewTestRequest to CreateNewTest.php.
     */
    @POST("v4/CreateNewTest.php")
    Call<StaffNewTestResponse>getNewTest(@Body StaffNewTestRequest staffNewTestRequest);

    /**
     * Subject allocations per section from getSubjectAllocationBySectionId.php.
     */
    @POST("v4/getSubjectAllocationBySectionId.php")
    Call<SubjectStaffAllocationResponse>getSubjectStaffAllocation(@Body SubjectStaffAllocationRequest subjectStaffAllocationRequest);

    /**
     * Shares getStudentHomeWorks.php with getDatewiseHomeworks but sends SubjectHomeworkRequest
     * and decodes HomeworkSubResponse.
     */
    @POST("v4/getStudentHomeWorks.php")
    Call<HomeworkSubResponse>getSubjectWiseHomeworks(@Body SubjectHomeworkRequest subjectHomeworkRequest);

    /**
     * getHomeworksByStaff and getClassHomeworksByStaff send the same request to the same script,
     * and the reply decodes as date-wise or class-wise depending on which one is called.
     */
    @POST("v4/getStudentHomeWorksByStaff.php")
    Call<StaffDateWiseHomeworkResponse>getHomeworksByStaff(@Body StaffHomeworkRequest staffHomeworkRequest);
    /**
     * Class-wise reading of the same homework-by-staff reply.
     */
    @POST ("v4/getStudentHomeWorksByStaff.php")
    Call<StaffClassWiseHomeworkResponse>getClassHomeworksByStaff(@Body StaffHomeworkRequest staffHomeworkRequest);


    /**
     * The Java parameter login_id is sent under the query name student_id, and the POST body is
     * empty.
     */
    @POST("v4/dashboard.php")
    Call<GetDashboardResponse>getDashboardParameters(@Query ("student_id") String login_id);
    /**
     * Staff and admin dashboard, posted as a body, unlike the query-based getDashboardParameters,
     * yet decoded into the same GetDashboardResponse.
     */
    @POST("v4/adminStaffDashboard.php")
    Call<GetDashboardResponse>getStaffDashboardParameters(@Body StaffDashboardRequest staffDashboardRequest);

    /**
     * The four queries are appended in declaration order, for example
     * section_id=3&date=2&subject_id=9&sort=1 for those values. Any null is skipped. The path has
     * no v4/ segment.
     */
    @POST("StaffViewStudentAttendanceDetails.php")
    Call<StaffViewStudentAttendenceResponse>getStaffViewStudentAttendenceDetails(@Query("section_id") String section_id
            ,@Query("date") String date,@Query("subject_id") String subject_id,@Query("sort") String sort);

    /**
     * Decodes ChapterTestResultResponse, the same model as getTestResult on the chapter-test
     * route.
     */
    @POST("v4/getTestResult.php")
    Call<ChapterTestResultResponse>getOnlineTestResult(@Body GetOnlineTestResultRequest getOnlineTestResultRequest);

    /**
     * Extension-less payment route resolved against the common base URL.
     */
    @POST("payment")
    Call<GetPaymentgatewayResponse> GET_PAYMENTGATEWAY_RESPONSE_CALL(@Body GetPaymentgatewayRequest getPaymentgatewayRequest);


    /**
     * Submitting the quiz decodes the reply into ChapterQuestionsResponse, not a result model.
     */
    @POST("chapter-test/submit-quiz")
    Call<ChapterQuestionsResponse> submitChapterTest(@Body SubmitChapterTestRequest submitChapterTestRequest);

    /**
     * Parameterless GET for payment modes.
     */
    @GET("v4/getPaymentMode.php")
    Call<GetPaymentOptionResponse> GET_PAYMENT_OPTION_RESPONSE_CALL();


    /**
     * verifyUserMobileNumber, sendOtp, CheckValidOtp and forgotPassword are separate posts. None
     * of them carries state from the others; any identifiers must be copied into each request.
     */
    @POST("v4/isValidUser.php")
    Call<ValidUserResponse> verifyUserMobileNumber(@Body ValidUserRequest validUserRequest);

    /**
     * Posts SendOtpRequest to sendOtp.php.
     */
    @POST("v4/sendOtp.php")
    Call<SendOtpResponse> sendOtp(@Body SendOtpRequest sendOtpRequest);

    /**
     * Posts CheckValidOtpRequest to validOtp.php.
     */
    @POST("v4/validOtp.php")
    Call<ValidOtpResponse> CheckValidOtp(@Body CheckValidOtpRequest checkValidOtpRequest);

    /**
     * Posts ForgotPasswordReq to ForgotPassword.php.
     */
    @POST("v4/ForgotPassword.php")
    Call<ForgotPassResp> forgotPassword(@Body ForgotPasswordReq forgotPasswordRequest);




    /**
     * Holidays for a range, with the range carried in HolidaysRequest.
     */
    @POST("v4/holidays_range.php")
    Call<HolidayListResponse>getHolidaysList(@Body HolidaysRequest request);



    /**
     * Parameterless GET for the academic list.
     */
    @GET("v4/academicList.php")
    Call<AcademicListResponse>ACADEMIC_LIST_RESPONSE_CALL();


    /**
     * Same script as getSubjectWiseHomeworks, but with DateHomeworkRequest and the HwDateResponse
     * model.
     */
    @POST("v4/getStudentHomeWorks.php")
    Call<HwDateResponse>getDatewiseHomeworks(@Body DateHomeworkRequest request);


    /**
     * Same path as getStudentTimeTable, fed by ClassSectionTimeTableRequest.
     */
    @POST("v4/getStudentTimeTable.php")
    Call<StudentTimeTableResponse>getClassTimeTable(@Body ClassSectionTimeTableRequest request);

    /**
     * student_id and then date go in the query string.
     */
    @POST("getClgStuAttendance.php")
    Call<CollegeAttendanceResponse>getCollegeAttendance(@Query ("student_id") String student_id,@Query("date") String date);

    /**
     * Single student_id query on an unversioned script.
     */
    @POST("listSubjectsByStudentId.php")
    Call<SubjectsListResponse>listAllSubjectsByStudents(@Query ("student_id") String student_id);

    /**
     * Parameterless GET for getAllMessageCategory.php; getAllCategories reaches a differently
     * named script.
     */
    @GET("getAllMessageCategory.php")
    Call<MessagesCategoryListResponse>getMessageCategoryList();
    /**
     * Single-parameter form of the paymentSchedule.php query.
     */
    @POST("paymentSchedule.php")
    Call<PaymentScheduleResponse>getPaymentSchedule(@Query ("student_id") String studentId);

    /**
     * Three queries, for example academic_id=1&student_id=5&message_category_name=x. A null one is
     * omitted.
     */
    @POST("getStudentMessagesByCategory.php")
    Call<MessagesByCategoryResponse>getMessagesByCatetory(@Query ("academic_id") String academicId,@Query ("student_id") String student_id,@Query ("message_category_name") String message_category_name);

    /**
     * Parameterless GET for school details.
     */
    @GET("getSchoolDetails.php")
    Call<SchoolDetailsResponse>getSchoolDetails();

    /**
     * Two queries, academic_id and student_id, on a body-less POST.
     */
    @POST("getStudentSportsAndCompetitions.php")
    Call<CompetitionsResponse>getCompetitions(@Query ("academic_id") String academic_id,@Query ("student_id") String student_id);

    /**
     * POST with no parameters at all, so only an empty body is sent.
     */
    @POST("getAllAcademicYears.php")
    Call<GetAcademicYearResponse>getAcademicYear();

    /**
     * The token goes as the auth_token query value.
     */
    @POST("SchoolNewsFeedsList_v4.php")
    Call<NewsResponse>getNewsFeeds(@Query ("auth_token") String auth_token);

    /**
     * Two queries; GenericResponse is also the reply model of postAbsenteesData.
     */
    @POST("check_account_validity.php")
    Call<GenericResponse>getAccountValidity(@Query("login_id")String login_id,@Query("unique_device_id")String unique_device_id);


    /**
     * Subject list on the extension-less subject-details route.
     */
    @POST("subject-details/get-all-subjects")
    Call<IStudyResponse>getIStudyListDetails(@Body IStudyRequest request);


    /**
     * getIStudySubjectNotesDetails, getAllChapterTutorial, getIStudyYoutubeVideos and
     * getChapterTest all take IStudyNotesRequest, so one filled request can drive any of these
     * four routes.
     */
    @POST("revision-notes/get-all-revision-notes")
    Call<IStudyRevisionResponse> getIStudySubjectNotesDetails(@Body IStudyNotesRequest request);

    /**
     * Chapter tutorials from the subject-details route family.
     */
    @POST("subject-details/get-all-chapter-tutorials")
    Call<AllChapterTutorialResponse>getAllChapterTutorial(@Body IStudyNotesRequest request);

    /**
     * Tutorials from the school-tutorials route.
     */
    @POST("school-tutorials/get-school-tutorials")
    Call<IStudyYoutubeResponse> getIStudyYoutubeVideos(@Body IStudyNotesRequest request);

    /**
     * Chapter tests. getChapterQuestions and getTestResult switch to ChapterTetQuestionRequest.
     */
    @POST("chapter-test/get-chapter-test")
    Call<ChapterTestResponse>getChapterTest(@Body IStudyNotesRequest request);

    /**
     * Shares ChapterTetQuestionRequest with getTestResult and the ChapterQuestionsResponse model
     * with submitChapterTest.
     */
    @POST("chapter-test/get-test-questions")
    Call<ChapterQuestionsResponse>getChapterQuestions(@Body ChapterTetQuestionRequest chapterTetQuestionRequest);


    /**
     * Result lookup on the chapter-test route, decoded like getOnlineTestResult.
     */
    @POST("chapter-test/get-test-result")
    Call<ChapterTestResultResponse>getTestResult(@Body ChapterTetQuestionRequest chapterTetQuestionRequest);

    /**
     * Posts the QR log entry to the student-academic-details route.
     */
    @POST("student-academic-details/qr-scan")
    Call<IstudyQrcodeLogResponse>QrUserLog(@Body IstudyQrcodeLogRequest request);

    /**
     * Marks for all students in a class test; the body type is StudentsMarksByClass.
     */
    @POST("v4/getAllStudentsMarkByClassTest.php")
    Call<StudentsForMarksResponse>getAllStudentsMarkByClassTest(@Body StudentsMarksByClass studentsMarksByClass);

    /**
     * Parameterless GET for banner images.
     */
    @GET("getBannersList.php")
    Call<BannerImagesResponse>getBannerImages();

    /**
     * The body type ArticleRequest comes from the com.normenia.ApiRequest package, not
     * com.normenia.api.request.
     */
    @POST("ArticlesList_v4.php")
    Call<InfotainmentResponse>getArticlesList(@Body ArticleRequest articleRequest);



    /**
     * The section goes as the section_id query value.
     */
    @POST("listStudents.php")
    Call<ListAllStudentsData>getAllStudentLists(@Query ("section_id") String section_id);



    /**
     * Posts to updateOnlineStaff.php.
     */
    @POST("v4/updateOnlineStaff.php")
    Call<AddOrUpdateResponse>ADD_OR_UPDATE_RESPONSE_CALL(@Body AddOrUpdateRequest request);


    /**
     * Sent messages decode into InboxSentData from the management package.
     */
    @POST("v4/getSentMessagesByUser.php")
    Call<InboxSentData>getSentMessage(@Body SentMessageRequest sentMessageRequest);

    /**
     * Parameterless GET on listAllMessageCategories.php, a different script from
     * getMessageCategoryList.
     */
    @GET("listAllMessageCategories.php")
    Call<listAllMessageCategoriesResponse>getAllCategories();

    /**
     * Creates a chat group via CreateChatGroup.php.
     */
    @POST("v4/CreateChatGroup.php")
    Call<CreateGroupResponse>CreateGroup(@Body CreateGroupRequest createGroupRequest);

    /**
     * Group details from getGroupDetails.php.
     */
    @POST("v4/getGroupDetails.php")
    Call<GroupDetailResponse>GetGroupDetails(@Body GroupDetailRequest groupDetailRequest);

    /**
     * Filtered inbox messages from getFilteredInboxMessages.php.
     */
    @POST("v4/getFilteredInboxMessages.php")
    Call<FilteredInboxMessageResponse>getFilteredInboxMessages(@Body FilteredInboxMessageRequest filteredInboxMessageRequest);

    /**
     * Module list from getModuleList.php.
     */
    @POST("v4/getModuleList.php")
    Call<ModulesResponse>getModules(@Body GetModulesRequest modulesRequest);

    /**
     * Fee details by schedule and class.
     */
    @POST("v4/getFeesDetailsByScheduleAndClass.php")
    Call<FeeDetailsByScheduleAndClassResponse> getFeeDetailsByScheduleAndClass(@Body FeeDetailsByScheduleAndClassRequest request);

    /**
     * Fee details by schedule only, with its own request and reply models.
     */
    @POST("v4/getFeesDetailsBySchedule.php")
    Call<FeesDetailScheduleResponse> getFeesDetailSchedule(@Body FeesDetailScheduleRequest request);
    /**
     * Sp-prefixed student attachment list, decoded into the shared ViewAttachmentResponse.
     */
    @POST("v4/SpStudentAttachmentList.php")
    Call<ViewAttachmentResponse> SpgetStudentAttachments(@Body StudentAttachmentRequest studentAttachmentRequest);

    /**
     * Posts to add_zoom_attendance.php.
     */
    @POST("v4/add_zoom_attendance.php")
    Call<AddZoomAttendanceResponse> ADD_ZOOM_ATTENDANCE_RESPONSE_CALL(@Body AddZoomAttendanceRequest addZoomAttendanceRequest);

    /**
     * Class-wise admission details; the reply type is spelled AdissionClasswiseDataResponset as it
     * stands.
     */
    @POST("v4/classWiseAdmissionDetails.php")
    Call<AdissionClasswiseDataResponset> ADISSION_CLASSWISE_DATA_RESPONSE_CALL(@Body AdissionClasswiseDataRequest adissionClasswiseDataRequest);

    /**
     * ADMIN_CLASS_WISE_DATA_RESPONSE_CALL and ADMISSION_ANALYSIS_GRAPH_RESPONSE_CALL send the same
     * AdminClassWiseDataRequest to different scripts with different reply models.
     */
    @POST("v4/classWiseAdmissionReport.php")
    Call<AdminClassWiseDataResponse> ADMIN_CLASS_WISE_DATA_RESPONSE_CALL(@Body AdminClassWiseDataRequest adminClassWiseDataRequest);

    /**
     * Posts to classWiseContributionStatus.php.
     */
    @POST("v4/classWiseContributionStatus.php")
    Call<AdmissionAnalysisGraphResponse> ADMISSION_ANALYSIS_GRAPH_RESPONSE_CALL(@Body AdminClassWiseDataRequest adminClassWiseDataRequest);

    /**
     * Unprefixed counterpart of SB_GET_EDITED_IMAGE_RESPONSE_CALL.
     */
    @POST("v4/getReviewedAttachments.php")
    Call<GetEditedImageResponse> GET_EDITED_IMAGE_RESPONSE_CALL(@Body GetEditedImageRequest getEditedImageRequest);

    /**
     * JoinMeet posts to addZoom.php.
     */
    @POST("v4/addZoom.php")
    Call<JoinMeetingResponse> JoinMeet(@Body JoinMeetingRequest joinMeetingRequest);

    /**
     * Sp-prefixed assignment submission; submitAggignment sends the same types to the unprefixed
     * script.
     */
    @POST("v4/SpAddAssignmentSubmit.php")
    Call<SubmitAssignmentResponse> SbsubmitAggignment(@Body SubmitAssignmentRequest submitAssignmentRequest);

    /**
     * Unprefixed assignment submission.
     */
    @POST("v4/addAssignmentSubmit.php")
    Call<SubmitAssignmentResponse> submitAggignment(@Body SubmitAssignmentRequest submitAssignmentRequest);

    /**
     * Unprefixed counterpart of getSubjectiveAbsenteesViewList.
     */
    @POST("v4/studentViewList.php")
    Call<GetSubmitttedStudentListResponse> getAbsenteesViewList(@Body GetAbsenteesRequest getAbsenteesRequest);

    /**
     * Class test report for admins from getClassTestReportByAdmin.php.
     */
    @POST("v4/getClassTestReportByAdmin.php")
    Call<AdminClassTestReportResponse> getAdminClassTestReport(@Body AdminClassTestReportRequest adminClassTestReportRequest);

    /**
     * Parameterless GET for admission applications.
     */
    @GET("v4/admission_application.php")
    Call<ManagementAdmissionResponse> getAdmissionList();

    /**
     * Posts AppVersionRequest to appVersion.php.
     */
    @POST("v4/appVersion.php")
    Call<AppVersionResponse> getAppVersion(@Body AppVersionRequest appVersionRequest);

    /**
     * Typed counterpart of getBusDetailsNew: same path and request, decoded into
     * AdminBusDetailResponse.
     */
    @POST("v4/getBusDetails.php")
    Call<AdminBusDetailResponse> getBusDetails(@Body AdminBusDetailRequest adminBusDetailRequest);

    /**
     * Four queries on a body-less POST, for example
     * section_id=3&from_date=a&to_date=b&subject_id=9. Null values are dropped.
     */
    @POST("v4/StaffViewStudentAttendanceSummaryDetails.php")
    Call<StaffConsolidatedAttendanceResponse> getConsolidatedAttendanceReport(@Query("section_id") String section_id,
            @Query("from_date") String from_date, @Query("to_date") String to_date, @Query("subject_id") String subject_id);

    /**
     * Counter list from listAllCounters.php.
     */
    @POST("v4/listAllCounters.php")
    Call<CounterListResponse> getCounters(@Body CounterListRequest counterListRequest);

    /**
     * Posts to getStudentVideoGallery.php; the reply is OnlineClassResponseDateWIse.
     */
    @POST("v4/getStudentVideoGallery.php")
    Call<OnlineClassResponseDateWIse> getDateWiseVideo(@Body OnlineClassRequesDateWIse onlineClassRequesDateWIse);

    /**
     * Fourth route under rank/, resolved against the common base URL.
     */
    @POST("rank/get-earned")
    Call<EarnedResponse> getEarned(@Body EarnedRequest earnedRequest);

    /**
     * GET with student_id and exam_id queries; a null exam_id is omitted.
     */
    @GET("ExamsListByStandard.php")
    Call<ExamListResponse> getExamList(@Query("student_id") String student_id, @Query("exam_id") String exam_id);

    /**
     * The q value is URL-encoded into the query string, and the path resolves against the base URL
     * of the Retrofit instance that creates this proxy.
     */
    @GET("v1/volumes")
    Call<SearchISBNResponse> getIsbnDetail(@Query("q") String query);

    /**
     * Second of the three listAllTeachers.php methods, with ListAllTeachersRequest.
     */
    @POST("v4/listAllTeachers.php")
    Call<ListAllTeachersResponse> getListAllTeachers(@Body ListAllTeachersRequest listAllTeachersRequest);

    /**
     * Third listAllTeachers.php method, with ListAllTeachersSubAdminRequest.
     */
    @POST("v4/listAllTeachers.php")
    Call<ListAllTeachersResponse> getListAllTeachersSub(@Body ListAllTeachersSubAdminRequest listAllTeachersSubAdminRequest);

    /**
     * Posted student list; it shares ListStudentsResponse with the admission-number lookup.
     */
    @POST("v4/listStudents.php")
    Call<ListStudentsResponse> getListStudents(@Body ListStudentsRequest listStudentsRequest);

    /**
     * Management briefing details from getMgmtBriefingDetails.php.
     */
    @POST("v4/getMgmtBriefingDetails.php")
    Call<ManagementBriefingDetailsResponse> getManageBriefingDetails(@Body ManagementBriefingDetailsRequest managementBriefingDetailsRequest);

    @POST(" v4/getStaffBriefingDetails.php")
    Call<StaffBriefingDetailsResponse> getStaffBriefingDetails(@Body StaffBriefingDetailsRequest staffBriefingDetailsRequest);

    /**
     * Staff timetable from getStaffTimeTable.php.
     */
    @POST("v4/getStaffTimeTable.php")
    Call<StaffTimeTableResponse> getStaffTimeTable(@Body StaffTimeTableRequest staffTimeTableRequest);

    /**
     * Unprefixed counterpart of SpgetStudentAttachments.
     */
    @POST("v4/studentAttachmentList.php")
    Call<ViewAttachmentResponse> getStudentAttachments(@Body StudentAttachmentRequest studentAttachmentRequest);

    /**
     * Student fee collections from getStudentFeesCollections.php.
     */
    @POST("v4/getStudentFeesCollections.php")
    Call<StudentFeesCollectionsResponse> getStudentFeesCollection(@Body StudentFeesCollectionsRequest studentFeesCollectionsRequest);

    /**
     * GET with three queries, for example stu_id=5&exam_type=a&type_of_exam=b.
     */
    @GET("StudentMarks.php")
    Call<StudentMarksResponse> getStudentMarks(@Query("stu_id") String stu_id, @Query("exam_type") String exam_type,
                                               @Query("type_of_exam") String type_of_exam);

    /**
     * Bus listing from listAllBuses.php, separate from getListOfBuses.
     */
    @POST("v4/listAllBuses.php")
    Call<ListAllBusesResponse> getlistAllBuses(@Body ListAllBusesRequest listAllBusesRequest);

    /**
     * The body type MarkAttendenceRequest is imported from the response package, and the reply
     * decodes into the shared GenericResponse.
     */
    @POST("mark_attendance.php")
    Call<GenericResponse> postAbsenteesData(@Body MarkAttendenceRequest markAttendenceRequest);
}
