/*
 * Declares, for Retrofit, every HTTP request the app makes to its server, covering login and
 * registration, wallets, timetables, transport and vehicle tracking, attendance, expenses,
 * announcements, voice calls, exams, study material, holidays, inquiries, remarks, lesson
 * planning, homework, payroll and hostels. Retrofit builds an implementation of the interface at
 * runtime, and each method returns an unstarted Call whose body is parsed into the model type in
 * its signature by the converter that the Retrofit instance carries. Most requests are
 * form-encoded POSTs whose @Field strings are the exact keys put on the wire. Some take a HashMap
 * that the caller fills, and a few are multipart uploads of files and text parts. Absolute URLs
 * override the Retrofit base URL, while the few relative paths are resolved against it, so where
 * those requests go depends on how the instance is built.
 */
package com.lorriro.retrofit.retrofitClasses;

import com.lorriro.attendance.model.AttendanceHistoryModel;
import com.lorriro.attendance.model.ClassWiseTakeAttendanceModel;
import com.lorriro.attendance.model.ClasswiseAttendanceModel;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsOnBehalfOfStaffList;
import com.lorriro.facultyLeaveManagementNew.model.facultyLeaveChatCommentAddModel;
import com.lorriro.facultyLeaveManagementNew.model.facultyLeaveChatCommentListModel;
import com.lorriro.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.lorriro.hostel.model.FloorListWithRoomDataFile;
import com.lorriro.hostel.model.HostelAttendanceHistoryModel;
import com.lorriro.hostel.model.HostelDashboardFlagModel;
import com.lorriro.hostel.model.HostelDataFile;
import com.lorriro.hostel.model.HostelFloorListDataFile;
import com.lorriro.hostel.model.HostelMultipleFloorListModel;
import com.lorriro.hostel.model.HostelMultipleRoomListModel;
import com.lorriro.hostel.model.HostelQrUserDirectorySearch;
import com.lorriro.hostel.model.HostelSearchUserModel;
import com.lorriro.hostel.model.HostelSmsBalanceModel;
import com.lorriro.hostel.model.HostelSmsHistoryListModel;
import com.lorriro.hostel.model.HostelStaffListDataFile;
import com.lorriro.hostel.model.HostelTakeAttendanceDataFile;
import com.lorriro.hostel.model.HostelTypeListDataFile;
import com.lorriro.hostel.model.HostelUserCountForModel;
import com.lorriro.hostel.model.HostelUserDataFile;
import com.lorriro.hostel.model.HostelUserDirectorySearch;
import com.lorriro.hostel.model.HostelWalletTransactionDataFile;
import com.lorriro.hostel.model.HostelWingListDataFile;
import com.lorriro.hostel.model.InstituteDetailDataFile;
import com.lorriro.hostel.model.UserDetailDataFile;
import com.lorriro.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.lorriro.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;
import com.lorriro.hrmsModule.model.FacultySalaryHistoryModel;
import com.lorriro.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.lorriro.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.lorriro.model.AddVoiceNoteModel;
import com.lorriro.model.AllClassRoomListForFilterModel;
import com.lorriro.model.AllMaterialFileListModel;
import com.lorriro.model.AllMaterialStoreListModel;
import com.lorriro.model.AnnouncementDashboardModel;
import com.lorriro.model.AnnouncementDeleteModel;
import com.lorriro.model.AnnouncementInstituteDataModel;
import com.lorriro.model.AnnouncementLikeStatusModel;
import com.lorriro.model.AnnouncementLikeViewModel;
import com.lorriro.model.AnnouncementListModel;
import com.lorriro.model.AnnouncementUserCountModel;
import com.lorriro.model.AttendanceSyncData;
import com.lorriro.model.AuthenticationCountryListModel;
import com.lorriro.model.AuthenticationLoginDataModel;
import com.lorriro.model.AuthenticationRegisterFirstPhaseModel;
import com.lorriro.model.AuthenticationSendOtpModel;
import com.lorriro.model.AuthenticationSendRegistrationOtpModel;
import com.lorriro.model.AuthenticationUserRegisterModel;
import com.lorriro.model.BulkSmsListModel;
import com.lorriro.model.BulkSmsPublishModel;
import com.lorriro.model.CanteenListModel;
import com.lorriro.model.CanteenMenuListModel;
import com.lorriro.model.ChatConfiguration;
import com.lorriro.model.ChatTopicCategory;
import com.lorriro.model.ChatUploadAttachmentModel;
import com.lorriro.model.CheckGeneralSettingsModel;
import com.lorriro.model.CheckVoiceCallCreditModel;
import com.lorriro.model.ClassDepartmentModel;
import com.lorriro.model.ClassroomListing;
import com.lorriro.model.DriverModel;
import com.lorriro.model.ExamResultReportCardModel;
import com.lorriro.model.ExamResultSubjectwiseSummeryModel;
import com.lorriro.model.ExamScheduleListCalendarDataModel;
import com.lorriro.model.ExpenseAllDueVoucherListModel;
import com.lorriro.model.ExpenseAllVoucherListModel;
import com.lorriro.model.ExpenseCategoryListModel;
import com.lorriro.model.ExpenseCollectionCenterModel;
import com.lorriro.model.ExpenseInstituteCompanyDataModel;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.GenericAPIResponseForCreateMsg;
import com.lorriro.model.GetStudentIdDataFile;
import com.lorriro.model.HolidayClassJobListModel;
import com.lorriro.model.HolidayDataModel;
import com.lorriro.model.HolidayEventCreateModel;
import com.lorriro.model.HomeWorkStudentModel;
import com.lorriro.model.HomeWorkSubjectCardModel;
import com.lorriro.model.HomeworkResponseModel;
import com.lorriro.model.InquiryClassSubjectListModel;
import com.lorriro.model.InquiryDetails;
import com.lorriro.model.InquiryFollowList;
import com.lorriro.model.InquiryListModel;
import com.lorriro.model.InquiryNotesListing;
import com.lorriro.model.InquirySaveConfirmedAdmissionModel;
import com.lorriro.model.InquiryTemplateListModel;
import com.lorriro.model.InquiryUserModel;
import com.lorriro.model.InquiryYearsList;
import com.lorriro.model.InstituteProfileModel;
import com.lorriro.model.LeaveReason;
import com.lorriro.model.LeaveStatus;
import com.lorriro.model.LessonPlanLecturesModel;
import com.lorriro.model.LessonPlannerSubjectModel;
import com.lorriro.model.LessonPlannerTopicModel;
import com.lorriro.model.LessonSummaryModel;
import com.lorriro.model.LessonSummaryTopicModel;
import com.lorriro.model.LiveLocationVehicleStatus;
import com.lorriro.model.QuizListModel;
import com.lorriro.model.QuizListNewDataFile;
import com.lorriro.model.RemarkListFacultyAdminModel;
import com.lorriro.model.RemarkTimeLineModel;
import com.lorriro.model.RoleList;
import com.lorriro.model.RouteListModel;
import com.lorriro.model.RouteWayPoints;
import com.lorriro.model.SandwichRuleAPI;
import com.lorriro.model.SearchInquiryListModel;
import com.lorriro.model.SearchUserProfile;
import com.lorriro.model.SearchUserResultInChatModule;
import com.lorriro.model.SendVoiceMessage;
import com.lorriro.model.SocketURL;
import com.lorriro.model.StoreVehicleLogModel;
import com.lorriro.model.TimeTableData;
import com.lorriro.model.TransportationAttendanceAbsentPresentModel;
import com.lorriro.model.TransportationAttendanceReportModel;
import com.lorriro.model.TransportationDashBoardModel;
import com.lorriro.model.TransportationRouteWaypointModel;
import com.lorriro.model.TransportationSendAllSmsModel;
import com.lorriro.model.TransportationSendSMSCountModel;
import com.lorriro.model.TransportationSendSmsModel;
import com.lorriro.model.TransportationStudentModel;
import com.lorriro.model.UserRemarkDetailsModel;
import com.lorriro.model.UserRemarkFlagForWebviewModel;
import com.lorriro.model.UserRemarkTypeCategoryModel;
import com.lorriro.model.UserSummeryDetailsScreen;
import com.lorriro.model.VehicleLiveTracking;
import com.lorriro.model.VoiceMessageListModel;
import com.lorriro.model.WalletCollectionCenter;
import com.lorriro.model.WalletTransactionList;
import com.lorriro.transportation.model.AttendanceResponse;

import app.model.OfflineAudienceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit interface: create() returns a proxy that turns each method call into a Call<T> without
 * touching the network until that Call is executed or enqueued, and each Call object can run only
 * once, so a retry needs clone(). Because every parameter is bound by its annotation string,
 * renaming a Java parameter changes nothing on the wire, while editing an annotation key silently
 * changes what the server receives even though every call site still compiles.
 */
public interface ApiInterface {

    /*login*/

    @FormUrlEncoded
    @POST("https://portal.school.example/api/register_phase1")
    Call<AuthenticationRegisterFirstPhaseModel> getRegisterFirstPhaseCall(@Field("mobile") String mobile,
                                                                          @Field("country_id") String countryId);

    @FormUrlEncoded
    @POST("https://portal.school.example/api/register_otp")
    Call<AuthenticationSendRegistrationOtpModel> getRegisterSendOtpWithInstituteCall(@Field("mobile") String mobile,
                                                                                     @Field("country_id") String countryId,
                                                                                     @Field("i_id") String instituteId);

    /**
     * Carries the typed otp together with the mobile and country_id pair that the other
     * registration requests also send; that pair is the only thing in this request that ties the
     * code to a number. The reply is read as the shared GenericAPIResponseForCreateMsg type, not
     * as a registration-specific model.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/verify_otp")
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationForRegistrationCall(@Field("mobile") String mobile,
                                                                               @Field("country_id") String countryId,
                                                                               @Field("otp") String otp);

    @Multipart
    @POST("https://portal.school.example/api/upload_user_profile_pic")
    Call<GenericAPIResponse> getRegisterUploadProfilePicCall(@Part MultipartBody.Part profilePicture,
                                                             @Part("institute_id") RequestBody instituteId,
                                                             @Part("mobile") RequestBody mobile);

    /**
     * Eight string fields create the account, written in parameter order; this layer does nothing
     * to pwd beyond form-encoding it. The device keys are deviceId in camelCase and device_type
     * with an underscore, exactly as the login request spells them, and p_mobile and p_name are
     * ordinary fields that drop out of the body when passed as null.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_registration")
    Call<AuthenticationUserRegisterModel> getUserRegistrationCall(@Field("mobile") String mobile,
                                                                  @Field("country_id") String countryId,
                                                                  @Field("name") String name,
                                                                  @Field("pwd") String pwd,
                                                                  @Field("deviceId") String deviceId,
                                                                  @Field("device_type") String device_type,
                                                                  @Field("p_mobile") String pMobile,
                                                                  @Field("p_name") String pName);

    /**
     * Sends only user_id and new_pass. A null new_pass does not fail here; Retrofit just leaves
     * the key out, so any check that the value is present has to happen before the Call is built.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/change_password")
    Call<GenericAPIResponseForCreateMsg> getChangePasswordCall(@Field("user_id") String userId,
                                                               @Field("new_pass") String newPass);


    /**
     * Takes the same three values as getRegisterSendOtpWithInstituteCall and also sends
     * instituteId as i_id, but posts to a different path and parses into
     * AuthenticationSendOtpModel. Swapping one request for the other therefore changes the type
     * the callback receives, not just the endpoint.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/send_otp")
    Call<AuthenticationSendOtpModel> getAuthenticationSendOtpModelCall(@Field("mobile") String mobile,
                                                                       @Field("country_id") String countryId,
                                                                       @Field("i_id") String instituteId);

    /**
     * Unlike getOtpVerificationForRegistrationCall, which identifies the number by mobile plus
     * country_id, this check sends user_id with the otp, so the caller must already hold a user id
     * before it can build the request.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/check_otp")
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationCall(@Field("user_id") String userId,
                                                                @Field("otp") String otp);

    /**
     * Ten string fields, form-encoded in parameter order starting with country_id. The app version
     * code goes out as text, so an int version code has to be turned into a String by the caller.
     * Any argument passed as null, for example a missing fcm_token, is left out of the body
     * without an error on the client side.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/login")
    Call<AuthenticationLoginDataModel> getLoginDataCall(@Field("country_id") String countryId,
                                                        @Field("mobile") String mobile,
                                                        @Field("password") String password,
                                                        @Field("deviceId") String deviceId,
                                                        @Field("device_type") String deviceType,
                                                        @Field("fcm_token") String fcmToken,
                                                        @Field("device_name") String deviceName,
                                                        @Field("app_version") String appVersion,
                                                        @Field("app_version_code") String appVersionCode,
                                                        @Field("institute_id") String instituteId);


    /**
     * The two keys use different casing, userId in camelCase and institute_id with an underscore,
     * and each is sent exactly as written in its annotation.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_details_2")
    Call<InstituteProfileModel> getInstituteProfile(@Field("userId") String userId,
                                                    @Field("institute_id") String instituteId);


    @POST("https://portal.school.example/api/countrylist_v2")
    Call<AuthenticationCountryListModel> getAuthenticationCountryListing();


    /**
     * Five keys select the wallet history: institute_id, year_id, role_id, institute_user_id and
     * subrole_id, written in that order. The parameter instrutionId is sent as institute_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_wallet/wallet_history")
    Call<WalletTransactionList> getWalletTransactionList(@Field("institute_id") String instrutionId,
                                                         @Field("year_id") String yearId,
                                                         @Field("role_id") String roleId,
                                                         @Field("institute_user_id") String institute_user_id,
                                                         @Field("subrole_id") String subRoleId);

    /**
     * Reads the wallet collection centres of one institute. The expense section uses its own
     * request, getExpenseCollectionCenter, on a different path with a different model, so the two
     * lists are parsed into different types.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_wallet/collectioncenter")
    Call<WalletCollectionCenter> getCollectionCenter(@Field("institute_id") String instrutionId);

    /**
     * Sixteen string fields describe one wallet transaction. amount, date and the cheque details
     * are sent as text exactly as the caller formatted them, so number and date formats are fixed
     * by the calling code, not here. The parameter createdBy is sent as creator_id, and any
     * argument passed as null, such as the cheque fields, is left out of the body instead of being
     * sent empty.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_wallet/change_amount")
    Call<GenericAPIResponse> doWalletTransaction(@Field("institute_id") String instrutionId,
                                                 @Field("year_id") String yearId,
                                                 @Field("institute_user_id") String instituteUserId,
                                                 @Field("amount") String amount,
                                                 @Field("payment_type") String paymentType,
                                                 @Field("type") String type,
                                                 @Field("creator_id") String createdBy,
                                                 @Field("date") String date,
                                                 @Field("description") String description,
                                                 @Field("cheque_status") String cheque_status,
                                                 @Field("cheque_no") String cheque_no,
                                                 @Field("cheque_date") String cheque_date,
                                                 @Field("bank_name") String bankName,
                                                 @Field("branch_name") String branchName,
                                                 @Field("collection_center") String collectionCenter,
                                                 @Field("send_sms") String send_sms);

    @FormUrlEncoded
    @POST("https://portal.school.example/api/getStudentId")
    Call<GetStudentIdDataFile> getStudentId(@FieldMap HashMap<String, String> params);

    /**
     * Posts a single institute_user_id and parses the reply as LeaveReason.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/leave_reason")
    Call<LeaveReason> fetchLeaveReason(
            @Field("institute_user_id") String institute_user_id
    );

    /**
     * Uses the same path, the same single key and the same response type as fetchLeaveReason, so
     * both methods build identical requests and differ only in their name.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/leave_reason")
    Call<LeaveReason> fetchnewLeaveReason(
            @Field("institute_user_id") String institute_user_id
    );

    /**
     * Sends a leave range as startdate and enddate plain strings, so the date format is whatever
     * the caller writes. is_partial_option_selected is also a string rather than a boolean, and
     * hrms_id comes after the user and institute keys. The reply is parsed as SandwichRuleAPI.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/check_sandwitch_rules")
    Call<SandwichRuleAPI> fetchSandwichRule(
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id,
            @Field("hrms_id") String hrms_id,
            @Field("startdate") String startdate,
            @Field("enddate") String enddate,
            @Field("is_partial_option_selected") String is_partial_option_selected
    );

    /**
     * Posts to the same path as fetchSandwichRule with one more key, leave_group_id, and reads the
     * reply as facultySandwichRuleModel. The same endpoint is therefore parsed through two
     * different classes depending on which method the caller picks.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/check_sandwitch_rules")
    Call<facultySandwichRuleModel> fetchSandwichRuleAndConfirmation(
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id,
            @Field("hrms_id") String hrms_id,
            @Field("startdate") String startdate,
            @Field("enddate") String enddate,
            @Field("is_partial_option_selected") String is_partial_option_selected,
            @Field("leave_group_id") String leave_group_id
    );


    @POST("chat/config")
    @FormUrlEncoded
    Call<ChatConfiguration> getChatConfiguration(@Field("institute_id") String instrutionId);

    /**
     * GET to an absolute URL whose explicit port and fixed query string are written into the
     * annotation, so the method needs no arguments and always asks for the same thing; the reply
     * is mapped to SocketURL.
     */
    @GET("https://chat.school.example:4000/chooseServer?det=other")
    Call<SocketURL> getSocketURL();

    /**
     * Another relative chat path, resolved against the same base URL as getChatConfiguration; it
     * sends institute_id and year_id.
     */
    @FormUrlEncoded
    @POST("chat/topic_category")
    Call<ChatTopicCategory> getTopicCategory(@Field("institute_id") String instrutionId,
                                             @Field("year_id") String yearId);

    /**
     * The parameter instructionUserId is sent as institute_user_id, and the free-text name is
     * form-encoded by Retrofit, so spaces and symbols in a search term are escaped automatically
     * rather than by the caller.
     */
    @FormUrlEncoded
    @POST("chat/search_users")
    Call<SearchUserResultInChatModule> searchUserFromServer(@Field("institute_id") String instituteId,
                                                            @Field("institute_user_id") String instructionUserId,
                                                            @Field("name") String name);

    /**
     * Multipart chat upload on a relative path. file_type, topic_id and topic_category_id are
     * named text parts, and the file is a prebuilt part that carries its own name. Retrofit writes
     * parts in parameter order, so the file comes last in the body, and a null part argument is
     * skipped rather than sent empty.
     */
    @Multipart
    @POST("chat/topic/upload")
    Call<ChatUploadAttachmentModel> uploadImageForChatModule(@Part("file_type") RequestBody fileType,
                                                             @Part("topic_id") RequestBody topicId,
                                                             @Part("topic_category_id") RequestBody topicCategoryId,
                                                             @Part MultipartBody.Part file);

    /**
     * The hostel list is requested with staff_id alone; no institute or year key is part of the
     * body.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/hostel_list")
    Call<HostelDataFile> getHostelList(@Field("staff_id") String staffId);

    /**
     * Floor list from a caller-filled HashMap; which keys it needs is decided where the map is
     * built, and a null value anywhere in it makes Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/floor_list")
    Call<HostelFloorListDataFile> getHostelFloorList(@FieldMap HashMap<String, String> params);

    /**
     * Sends department_id in the singular, whereas getFacultyData and getClassRooms send their
     * department value under the plural key departments. The same String parameter name therefore
     * reaches the server under different keys depending on the request.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/timetable/get_departments")
    Call<ClassDepartmentModel> getDepartments(@Field("institute_id") String instrutionId,
                                              @Field("year_id") String yearId,
                                              @Field("role_id") String roleId,
                                              @Field("subrole_id") String subRoleId,
                                              @Field("department_id") String departmentId,
                                              @Field("institute_user_id") String instituteUserId);

    /**
     * The parameter departmentId is written under departments. Because it is a single String
     * field, several departments can only arrive as one string that the caller has already joined.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/timetable/get_faculties")
    Call<ClassDepartmentModel> getFacultyData(@Field("institute_id") String instrutionId,
                                              @Field("year_id") String yearId,
                                              @Field("role_id") String roleId,
                                              @Field("subrole_id") String subRoleId,
                                              @Field("institute_user_id") String instituteUserId,
                                              @Field("departments") String departmentId);

    /**
     * Uses the same six keys, the same order and the same ClassDepartmentModel reply as
     * getFacultyData, posted to the classroom path; getLessonPlannerClassRooms builds exactly this
     * request.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/timetable/get_classrooms")
    Call<ClassDepartmentModel> getClassRooms(@Field("institute_id") String instrutionId,
                                             @Field("year_id") String yearId,
                                             @Field("role_id") String roleId,
                                             @Field("subrole_id") String subRoleId,
                                             @Field("institute_user_id") String instituteUserId,
                                             @Field("departments") String departmentId);

    /**
     * Timetable for one class on a date. All nine values are strings, including classroom_id,
     * faculty_id and date, so their formatting is done by the caller, and a filter passed as null
     * is left out of the body.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/timetable/get_classwise_data")
    Call<TimeTableData> getTimeTableDataClassWise(@Field("institute_id") String instrutionId,
                                                  @Field("year_id") String yearId,
                                                  @Field("role_id") String roleId,
                                                  @Field("institute_user_id") String instituteUserId,
                                                  @Field("subrole_id") String subRoleId,
                                                  @Field("departments") String departmentId,
                                                  @Field("classroom_id") String classroomId,
                                                  @Field("faculty_id") String facutlyId,
                                                  @Field("date") String date);

    /**
     * Same nine keys, same order and same TimeTableData reply as getTimeTableDataClassWise; only
     * the path differs, so switching between the class-wise and faculty-wise views means switching
     * the method, not the arguments.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/timetable/get_facultywise_data")
    Call<TimeTableData> getTimeTableDataFacultyWise(@Field("institute_id") String instrutionId,
                                                    @Field("year_id") String yearId,
                                                    @Field("role_id") String roleId,
                                                    @Field("institute_user_id") String instituteUserId,
                                                    @Field("subrole_id") String subRoleId,
                                                    @Field("departments") String departmentId,
                                                    @Field("classroom_id") String classroomId,
                                                    @Field("faculty_id") String facutlyId,
                                                    @Field("date") String date);

    /**
     * Search by any of name, mobile, gr_no or unique_id within an institute, user and year.
     * Passing null for an unused search key drops it from the body, while an empty string still
     * sends the key with no value, and the server sees those two cases differently.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/search_users_2")
    Call<SearchUserProfile> getSearchUserList(@Field("name") String name,
                                              @Field("mobile") String mobile,
                                              @Field("gr_no") String grNo,
                                              @Field("unique_id") String uniqueId,
                                              @Field("institute_id") String instituteId,
                                              @Field("institute_user_id") String instituteUserId,
                                              @Field("user_id") String userId,
                                              @Field("year_id") String yearId);

    /**
     * Lists institute roles; the caller's own role_id and institute_user_id travel with
     * institute_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/get_institute_roles")
    Call<RoleList> getRoleList(@Field("institute_id") String instituteId,
                               @Field("role_id") String roleId,
                               @Field("institute_user_id") String instituteUserId);

    /**
     * Class list for the user summary; list_type is a string selector that getUserSummerDetails
     * also sends under the same key.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/get_class_details_profile")
    Call<ClassroomListing> getClassListOfUserSummery(@Field("institute_id") String instrutionId,
                                                     @Field("year_id") String yearId,
                                                     @Field("institute_user_id") String instituteUserId,
                                                     @Field("department_id") String departmentId,
                                                     @Field("list_type") String listType);

    /**
     * Detail of one class and user. It repeats list_type together with class_id and user_id, and
     * the parameter instrutionId is sent as institute_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/single_class_details")
    Call<UserSummeryDetailsScreen> getUserSummerDetails(@Field("institute_id") String instrutionId,
                                                        @Field("year_id") String yearId,
                                                        @Field("institute_user_id") String instituteUserId,
                                                        @Field("class_id") String classId,
                                                        @Field("user_id") String userId,
                                                        @Field("list_type") String list_type);

    /**
     * The parameter route_ids is sent under the singular key route_id as one String, so several
     * routes have to be packed into that single value by the caller. attendance_date is
     * caller-formatted text.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/attendance_absent_present")
    Call<TransportationAttendanceAbsentPresentModel> getAttendanceAbsentPresent(@Field("institute_id") String instrutionId,
                                                                                @Field("route_id") String route_ids,
                                                                                @Field("attendance_date") String attendanceDate,
                                                                                @Field("institute_user_id") String instituteUserId);

    /**
     * Same four keys in the same order as getAttendanceAbsentPresent, read into the report model
     * instead of the absent/present model.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/attendance_list")
    Call<TransportationAttendanceReportModel> getTransportationAttendanceReportList(@Field("institute_id") String instrutionId,
                                                                                    @Field("route_id") String route_ids,
                                                                                    @Field("attendance_date") String attendanceDate,
                                                                                    @Field("institute_user_id") String instituteUserId);

    /**
     * attendance-data is hyphenated, unlike the other keys. The JSONArray passes through
     * Retrofit's string conversion, which falls back to toString() when no converter handles the
     * type, and JSONArray.toString() yields the whole array as compact JSON text in one form
     * field.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/gps_vehicle_attendance")
    Call<AttendanceResponse> getTransportationAttendance(@Field("attendance-data") JSONArray attendanceData,
                                                         @Field("institute_user_id") String instituteUserId);

    /**
     * Paged passenger list. limit and page_no are strings, so limit 20 and page_no 2 go out as the
     * text values 20 and 2, and route_ids is again sent under the singular route_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/get_passengers")
    Call<TransportationStudentModel> getTransportationStudentList(@Field("institute_id") String instrutionId,
                                                                  @Field("route_id") String route_ids,
                                                                  @Field("limit") String limit,
                                                                  @Field("page_no") String page_no,
                                                                  @Field("institute_user_id") String instituteUserId);

    /**
     * Same five keys and the same paging as getTransportationStudentList, answered with
     * TransportationRouteWaypointModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/get_route_waypoint_passengers_list")
    Call<TransportationRouteWaypointModel> getWayPointList(@Field("institute_id") String instrutionId,
                                                           @Field("route_id") String route_ids,
                                                           @Field("limit") String limit,
                                                           @Field("page_no") String page_no,
                                                           @Field("institute_user_id") String instituteUserId);

    /**
     * Paged SMS list with no route key; paging uses page_no and limit strings, like the passenger
     * lists, rather than an offset.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/send_sms_list")
    Call<TransportationSendSmsModel> getTransportationSendSMS(@Field("institute_id") String instrutionId,
                                                              @Field("limit") String limit,
                                                              @Field("page_no") String page_no,
                                                              @Field("institute_user_id") String instituteUserId);

    /**
     * Dashboard request carrying institute_id, institute_user_id, role_id and subrole_id; it has
     * no year key.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/gps_dashboard")
    Call<TransportationDashBoardModel> getTransportationDashBoard(@Field("institute_id") String instrutionId,
                                                                  @Field("institute_user_id") String instituteUserId,
                                                                  @Field("role_id") String roleId,
                                                                  @Field("subrole_id") String subRoleId);

    /**
     * Arguments map to keys by position, not by their names: the first is sent as
     * institute_user_id and the second as institute_id, followed by role_id and subrole_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/route_info")
    Call<RouteListModel> getRoutes(@Field("institute_user_id") String instrutionId,
                                   @Field("institute_id") String instituteUserId,
                                   @Field("role_id") String roleId,
                                   @Field("subrole_id") String subRoleId);

    /**
     * Class attendance list from a caller-filled map. getAttendanceClassList2 posts to the path
     * ending in 2 and parses the same AttendanceHistoryModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/calendar/get_class_attendance_list")
    Call<AttendanceHistoryModel> getAttendanceClassList1(@FieldMap HashMap<String, String> params);

    /**
     * Same map-based request and the same AttendanceHistoryModel reply as getAttendanceClassList1,
     * posted to the second list path.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/calendar/get_class_attendance_list2")
    Call<AttendanceHistoryModel> getAttendanceClassList2(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("https://portal.school.example/api/calendar/remove_attendance2")
    Call<AttendanceHistoryModel> callAttendanceRemove(@FieldMap HashMap<String, String> params);

    /**
     * Shares the AttendanceSyncData reply type with getUploadAttendanceData and
     * getSyncAttendanceData, so all three replies are parsed into the same class.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/calendar/view_attendance_admin2")
    Call<AttendanceSyncData> callAttendanceView(@FieldMap HashMap<String, String> params);

    /**
     * Class-wise attendance from a caller-filled map; its path and ClasswiseAttendanceModel reply
     * differ from getClassWiseTakeAttendance.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/attendance/classwise_attendance")
    Call<ClasswiseAttendanceModel> getClassWiseAttendance(@FieldMap HashMap<String, String> params);

    /**
     * Multipart attendance upload. Every element of the Part array is added in array order, and
     * each PartMap entry becomes a part named by its map key; a null map value throws, while a
     * null array adds nothing. Parts from the array carry their own names, so the server can tell
     * files apart only by the names the caller set.
     */
    @Multipart
    @POST("https://portal.school.example/api/calendar/takeattendance2")
    Call<AttendanceSyncData> getUploadAttendanceData(@Part MultipartBody.Part[] file, @PartMap HashMap<String, RequestBody> params);

    /**
     * Form-encoded request on its own path with no file parts, parsed into the same
     * AttendanceSyncData as the multipart upload.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/calendar/updated_attendance2_data")
    Call<AttendanceSyncData> getSyncAttendanceData(@FieldMap HashMap<String, String> params);

    /**
     * instituteId is sent as i_id, while year_id, user_id, department_id and standard_id use their
     * own names; the reply is parsed as OfflineAudienceResponse.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/offlineuserdata_audience_temp")
    Call<OfflineAudienceResponse> getAudienceOfflineData(@Field("i_id") String instituteId,
                                     @Field("year_id") String yearId,
                                     @Field("user_id") String userId,
                                     @Field("department_id") String departmentId,
                                     @Field("standard_id") String standardId);

    /**
     * Filtered expense vouchers. paginate is sent as a string, and each filter, such as vendor,
     * company, start_date, end_date, category or institute, drops out of the body when passed as
     * null, so at this layer null means that the filter is not applied.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/expense_vouchers")
    Call<ExpenseAllVoucherListModel> getExpenseAllVouchersList(@Field("institute_id") String instituteId,
                                                               @Field("user_id") String userId,
                                                               @Field("paginate") String paginate,
                                                               @Field("title") String title,
                                                               @Field("institute_user_id") String institute_user_id,
                                                               @Field("role_id") String role_id,
                                                               @Field("subrole_id") String subrole_id,
                                                               @Field("mode") String mode,
                                                               @Field("vendor") String vendor,
                                                               @Field("company") String company,
                                                               @Field("mode")String modeFilter,
                                                               @Field("start_date") String start_date,
                                                               @Field("end_date") String end_date,
                                                               @Field("category") String category,
                                                               @Field("institute") String institute);

    /**
     * Due vouchers with the same kind of filters as the all-voucher list. The key order differs,
     * with vendor and company ahead of mode, and every filter passed as null is left out.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/due_vouchers")
    Call<ExpenseAllDueVoucherListModel> getExpenseAllDueVouchersList(@Field("institute_id") String instituteId,
                                                                     @Field("user_id") String userId,
                                                                     @Field("paginate") String paginate,
                                                                     @Field("title") String title,
                                                                     @Field("institute_user_id") String institute_user_id,
                                                                     @Field("role_id") String role_id,
                                                                     @Field("subrole_id") String subrole_id,
                                                                     @Field("vendor")String vendor,
                                                                     @Field("company")String company,
                                                                     @Field("mode") String mode,
                                                                     @Field("start_date") String start_date,
                                                                     @Field("end_date") String end_date,
                                                                     @Field("category") String category,
                                                                     @Field("institute") String institute);

    /**
     * Removes one due voucher by id, sent with institute_user_id and institute_id; the outcome
     * comes back as GenericAPIResponse.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/remove_due")
    Call<GenericAPIResponse> getRemoveExpenseDueVouchersList(@Field("id") String id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("institute_id") String institute_id);

    /**
     * Same three keys as getRemoveExpenseDueVouchersList, posted to the expense removal path.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/remove_expense")
    Call<GenericAPIResponse> getRemoveExpenseVouchersList(@Field("id") String id,
                                                          @Field("institute_user_id") String institute_user_id,
                                                          @Field("institute_id") String institute_id);

    /**
     * Stores an expense voucher from fourteen string fields. amount and both dates are
     * caller-formatted text, and account_id, payment_mode, center_id and the cheque keys are
     * ordinary fields that disappear from the body when passed as null.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                         @Field("institute_id") String instituteId,
                                                         @Field("vendor_id") String vendor_id,
                                                         @Field("name") String name,
                                                         @Field("amount") String amount,
                                                         @Field("description") String description,
                                                         @Field("date") String date,
                                                         @Field("category_id") String category_id,
                                                         @Field("subcategory_id") String subcategory_id,
                                                         @Field("account_id") String account_id,
                                                         @Field("payment_mode") String payment_mode,
                                                         @Field("center_id") String center_id,
                                                         @Field("cheque_no") String cheque_no,
                                                         @Field("cheque_date") String cheque_date);

    /**
     * Same fourteen keys as getStoreExpenseVouchersList with id appended as the last field; it
     * posts to the update path with the same GenericAPIResponse reply.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/update_expense ")
    Call<GenericAPIResponse> getUpdateEditExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                              @Field("institute_id") String instituteId,
                                                              @Field("vendor_id") String vendor_id,
                                                              @Field("name") String name,
                                                              @Field("amount") String amount,
                                                              @Field("description") String description,
                                                              @Field("date") String date,
                                                              @Field("category_id") String category_id,
                                                              @Field("subcategory_id") String subcategory_id,
                                                              @Field("account_id") String account_id,
                                                              @Field("payment_mode") String payment_mode,
                                                              @Field("center_id") String center_id,
                                                              @Field("cheque_no") String cheque_no,
                                                              @Field("cheque_date") String cheque_date,
                                                              @Field("id") String id);

    /**
     * Stores a due voucher with the first nine keys of the expense request, from institute_user_id
     * to subcategory_id, and no account, payment or cheque fields.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/store_due")
    Call<GenericAPIResponse> getStoreDueVouchersList(@Field("institute_user_id") String institute_user_id,
                                                     @Field("institute_id") String instituteId,
                                                     @Field("vendor_id") String vendor_id,
                                                     @Field("name") String name,
                                                     @Field("amount") String amount,
                                                     @Field("description") String description,
                                                     @Field("date") String date,
                                                     @Field("category_id") String category_id,
                                                     @Field("subcategory_id") String subcategory_id);

    /**
     * Posts to the same path as getStoreExpenseVouchersList with the same fourteen keys plus id as
     * the last field, so adding a non-null id is the only thing that separates the two requests.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseFromDueVouchersList(@Field("institute_user_id") String institute_user_id,
                                                                @Field("institute_id") String instituteId,
                                                                @Field("vendor_id") String vendor_id,
                                                                @Field("name") String name,
                                                                @Field("amount") String amount,
                                                                @Field("description") String description,
                                                                @Field("date") String date,
                                                                @Field("category_id") String category_id,
                                                                @Field("subcategory_id") String subcategory_id,
                                                                @Field("account_id") String account_id,
                                                                @Field("payment_mode") String payment_mode,
                                                                @Field("center_id") String center_id,
                                                                @Field("cheque_no") String cheque_no,
                                                                @Field("cheque_date") String cheque_date,
                                                                @Field("id") String id);

    /**
     * Lists companies for an institute and user; getExpenseCategoryList then takes a company_id as
     * its only key.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/institute_companies")
    Call<ExpenseInstituteCompanyDataModel> getExpenseInstituteCompanyList(@Field("institute_id") String instituteId,
                                                                          @Field("user_id") String userId);

    /**
     * Categories are requested per company through the single key company_id, with no institute or
     * user key.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/institute_companies_categories")
    Call<ExpenseCategoryListModel> getExpenseCategoryList(@Field("company_id") String companyId);

    /**
     * Collection centres for expenses, read into ExpenseCollectionCenterModel; the wallet's
     * getCollectionCenter uses a different path and model.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/expense/collectioncenter")
    Call<ExpenseCollectionCenterModel> getExpenseCollectionCenter(@Field("institute_id") String instructionId);

    /**
     * Fetches the institute, department and role options used when composing an announcement,
     * keyed by institute_id, institute_user_id, user_id, role_id and year_id.
     */
    @POST("https://portal.school.example/api/announcement/get_institutes_lists")
    @FormUrlEncoded
    Call<AnnouncementInstituteDataModel> getInstituteDepartmentRoleListing(@Field("institute_id") String instructionId,
                                                                           @Field("institute_user_id") String institute_user_id,
                                                                           @Field("user_id") String user_id,
                                                                           @Field("role_id") String role_id,
                                                                           @Field("year_id") String year_id);

    /**
     * Arguments map by position: the first is sent as institute_details and the second as roles.
     * Each is one String, so any selection of several items has to be serialised into a single
     * value by the caller.
     */
    @POST("https://portal.school.example/api/announcement/get_users_count")
    @FormUrlEncoded
    Call<AnnouncementUserCountModel> getAnnouncementUserCountListing(@Field("institute_details") String instructionId,
                                                                     @Field("roles") String institute_user_id);

    /**
     * Multipart publish: thirteen named text parts followed by a list of file parts, each list
     * element added in order and an empty list adding none. Flags and dates such as publish_later,
     * publish_later_date, publish_later_time and send_sms travel as text parts, and a null
     * RequestBody argument is skipped, so that part is left out of the body.
     */
    @Multipart
    @POST("https://portal.school.example/api/announcement/store_announcement")
    Call<GenericAPIResponse> getAnnouncementPublishModel(@Part("announcement_id") RequestBody reqAnnounce_id,
                                                         @Part("institute_id") RequestBody reqInstitue_id,
                                                         @Part("institute_user_id") RequestBody reqInstitute_user_id,
                                                         @Part("year_id") RequestBody reqYear_id,
                                                         @Part("department_id") RequestBody reqDepartment_id,
                                                         @Part("institute_details") RequestBody reqInstitute_details,
                                                         @Part("roles") RequestBody reqRoles,
                                                         @Part("description") RequestBody reqDescription,
                                                         @Part("audio_name") RequestBody reqAudioName,
                                                         @Part("publish_later") RequestBody reqPublish_later,
                                                         @Part("publish_later_date") RequestBody reqPublish_later_date,
                                                         @Part("publish_later_time") RequestBody reqPublish_later_time,
                                                         @Part("send_sms") RequestBody reqSend_sms,
                                                         @Part List<MultipartBody.Part> file);

    /**
     * Deletes one announcement attachment identified only by attachment_id.
     */
    @POST("https://portal.school.example/api/announcement/delete_announcement_attachment")
    @FormUrlEncoded
    Call<GenericAPIResponse> getAnnouncementAttachmentDeleteModel(@Field("attachment_id") String attachment_id);

    /**
     * Dashboard announcements for an institute and institute user.
     */
    @POST("https://portal.school.example/api/announcement/dashboard_announcement")
    @FormUrlEncoded
    Call<AnnouncementDashboardModel> getAnnouncementDashboardModelCall(@Field("institute_id") String instructionId,
                                                                       @Field("institute_user_id") String institute_user_id);

    /**
     * Paged announcements: offset and limit are strings, sent after the institute, user, role,
     * year, subrole and department keys.
     */
    @POST("https://portal.school.example/api/announcement/announcement_list")
    @FormUrlEncoded
    Call<AnnouncementListModel> getAnnouncementListing(@Field("institute_id") String instrutionId,
                                                       @Field("institute_user_id") String instituteUserId,
                                                       @Field("user_id") String userId,
                                                       @Field("role_id") String roleId,
                                                       @Field("year_id") String yearId,
                                                       @Field("subrole_id") String subroleId,
                                                       @Field("department_id") String departmentId,
                                                       @Field("offset") String offset,
                                                       @Field("limit") String limit);

    /**
     * The like value is a string sent with the institute, user and announcement keys, and the
     * reply is parsed as AnnouncementLikeStatusModel.
     */
    @POST("https://portal.school.example/api/announcement/like_announcement")
    @FormUrlEncoded
    Call<AnnouncementLikeStatusModel> getAnnouncementLikeStatus(@Field("institute_id") String instrutionId,
                                                                @Field("institute_user_id") String instituteUserId,
                                                                @Field("announcement_id") String announcementId,
                                                                @Field("like") String like);

    /**
     * Users listed for one announcement, chosen by type and paged by offset and limit; unlike most
     * requests here it sends no institute key.
     */
    @POST("https://portal.school.example/api/announcement/get_like_users")
    @FormUrlEncoded
    Call<AnnouncementLikeViewModel> getAnnouncementLikeViewListing(@Field("announcement_id") String announcement_id,
                                                                   @Field("type") String type,
                                                                   @Field("offset") String offset,
                                                                   @Field("limit") String limit);

    /**
     * The first argument is sent as institute_user_id whatever its parameter name; the
     * announcement is identified by announcement_id.
     */
    @POST("https://portal.school.example/api/announcement/delete_announcement")
    @FormUrlEncoded
    Call<AnnouncementDeleteModel> getAnnouncementDeleteStatus(@Field("institute_user_id") String instrutionId,
                                                              @Field("announcement_id") String announcementId);

    /**
     * Mixes scalars and collections: the Integer array and each List or ArrayList expand into one
     * repeated field per non-null element under their bracketed keys. For example, a department
     * array of 3 and 5 becomes department_ids[]=3 and department_ids[]=5, an empty list adds
     * nothing, and a null collection leaves that key out entirely.
     */
    @POST("https://portal.school.example/api/calendar/send_voice_call")
    @FormUrlEncoded
    Call<SendVoiceMessage> sendVoiceMessage(@Field("institute_id") String institute_id,
                                            @Field("year_id") String year_id,
                                            @Field("institute_user_id") String userid,
                                            @Field("department_ids[]") Integer[] department,
                                            @Field("standard_ids[]") ArrayList<String> standard_ids,
                                            @Field("classroom_ids[]") List<String> classroom_name,
                                            @Field("subject_ids[]") List<String> subject,
                                            @Field("announcement_id") String announcement_id,
                                            @Field("audience[]") ArrayList<Integer> list,
                                            @Field("publish_later") String publish_later,
                                            @Field("publish_date") String publish_date,
                                            @Field("publish_time") String publish_time,
                                            @Field("title") String title,
                                            @Field("description") String description);

    /**
     * Deletes a voice template by institute_id and announcement_id; the reply shares the
     * SendVoiceMessage type with sendVoiceMessage.
     */
    @POST("https://portal.school.example/api/calendar/delete_voice_call_template")
    @FormUrlEncoded
    Call<SendVoiceMessage> deleteVoiceMessage(@Field("institute_id") String instituteId,
                                              @Field("announcement_id") String announcementId);

    /**
     * Lists the active voice templates of an institute from institute_id alone.
     */
    @POST("https://portal.school.example/api/calendar/voice_call_active_templates_listing")
    @FormUrlEncoded
    Call<VoiceMessageListModel> getVoiceMessageList(@Field("institute_id") String instituteId);

    /**
     * Report card request keyed by institute_id, institute_user_id, role_id and year_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/get_resultcard")
    Call<ExamResultReportCardModel> getExamResultReportCardResponse(@Field("institute_id") String instrutionId,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String roleId,
                                                                    @Field("year_id") String yearId);

    /**
     * Subject-wise exam summary. The keys run institute_user_id, institute_id, year_id, which
     * differs from the report-card order but only affects the layout of the body.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/profile_v2/exam_result")
    Call<ExamResultSubjectwiseSummeryModel> getExamResultSubjectwiseSummery(@Field("institute_user_id") String institute_user_id,
                                                                            @Field("institute_id") String instrutionId,
                                                                            @Field("year_id") String yearId);

    /**
     * instituteId goes out as i_id and the user key is inst_user_id. subject_ids and classroom_ids
     * are single strings, so several ids must be combined by the caller, and month and status are
     * plain text too.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/examscheduler_new/calendar/exam_list")
    Call<ExamScheduleListCalendarDataModel> getExamListDateWise(@Field("user_id") String userId,
                                                                @Field("inst_user_id") String instituteUserId,
                                                                @Field("i_id") String instituteId,
                                                                @Field("year_id") String yearId,
                                                                @Field("month") String month,
                                                                @Field("subject_ids") String subjectIds,
                                                                @Field("standard_id") String standardId,
                                                                @Field("classroom_ids") String classroomIds,
                                                                @Field("status") String status);

    /**
     * limit and offset are ints, which Retrofit sends as decimal text, so limit 10 and offset 30
     * become 10 and 30; an int can never be null, so both keys are always in the body.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/quiz_list")
    Call<QuizListModel> getQuizDataList(@Field("department_id") String department_id,
                                        @Field("institute_id") String instrutionId,
                                        @Field("limit") int limit,
                                        @Field("offset") int offset,
                                        @Field("year_id") String year_id,
                                        @Field("institute_user_id") String institute_user_id,
                                        @Field("class_id") String class_id,
                                        @Field("role_id") String role_id,
                                        @Field("subrole_id") String subroleId);

    /**
     * Posts to the same path as getQuizDataList but adds parent_institute_user_id, moves the int
     * paging to the end and parses the reply as QuizListNewDataFile, so one endpoint feeds two
     * different models.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/quiz_list")
    Call<QuizListNewDataFile> getTestAndPaperDataList(@Field("department_id") String departmentId,
                                                      @Field("institute_id") String instrutionId,
                                                      @Field("year_id") String yearId,
                                                      @Field("institute_user_id") String instituteUserId,
                                                      @Field("parent_institute_user_id") String parentInstituteUserId,
                                                      @Field("class_id") String classId,
                                                      @Field("role_id") String roleId,
                                                      @Field("subrole_id") String subroleId,
                                                      @Field("limit") int limit,
                                                      @Field("offset") int offset);

    /**
     * Material stores filtered by search_store text; the int limit and offset are always sent,
     * while any String key passed as null is omitted.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/list_all_material")
    Call<AllMaterialStoreListModel> getAllMaterialList(@Field("institute_id") String instituteId,
                                                       @Field("subrole_id") String subroleId,
                                                       @Field("classroom_id") String classroomId,
                                                       @Field("year_id") String yearId,
                                                       @Field("department_id") String departmentId,
                                                       @Field("institute_user_id") String instituteUserId,
                                                       @Field("role_id") String roleId,
                                                       @Field("search_store") String searchStore,
                                                       @Field("limit") int limit,
                                                       @Field("offset") int offset);

    /**
     * Creates a store; can_upload is an int flag, so it is always present, unlike the String keys
     * that vanish when null.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/create_multiple_store ")
    Call<GenericAPIResponseForCreateMsg> getCreateMultipleStore(@Field("institute_id") String instituteId,
                                                                @Field("year_id") String yearId,
                                                                @Field("class_id") String classId,
                                                                @Field("department_id") String departmentId,
                                                                @Field("user_id") String userId,
                                                                @Field("store_name") String storeName,
                                                                @Field("can_upload") int uploadMaterial);

    /**
     * Form-encoded, with no file part: it sends file_name_list, types and the secure flag as
     * strings, so any file bytes must travel by some other route.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/upload_material")
    Call<GenericAPIResponseForCreateMsg> getMaterialFileUpload(@Field("class_id") String class_id,
                                                               @Field("user_id") String user_id,
                                                               @Field("store_id") String store_id,
                                                               @Field("types") String fileType,
                                                               @Field("name") String name,
                                                               @Field("file_name_list") String fileNameList,
                                                               @Field("secure") String isSecured);

    /**
     * store_id is an int here, while getUpdateMaterialStoreName takes it as a String, so a caller
     * working with one store may hold its id in both forms.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/list_material")
    Call<AllMaterialFileListModel> getAllMaterialFileList(@Field("user_id") String user_Id,
                                                          @Field("store_id") int storeId,
                                                          @Field("limit") int limit,
                                                          @Field("offset") int offset);

    /**
     * Deletes a store by int store_id together with user_id; the reply uses the create-message
     * model.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/delete_store")
    Call<GenericAPIResponseForCreateMsg> getDeleteMaterialStore(@Field("user_id") String userId,
                                                                @Field("store_id") int storeId);

    /**
     * Deletes one material file by int mat_id; unlike the store deletion, the reply is the plain
     * GenericAPIResponse.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/delete_material")
    Call<GenericAPIResponse> getDeleteMaterialFile(@Field("user_id") String userId,
                                                   @Field("mat_id") int matId);

    /**
     * Renames a store and sets its int can_upload flag in one request, with store_id as a String.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/update_store")
    Call<GenericAPIResponseForCreateMsg> getUpdateMaterialStoreName(@Field("user_id") String userId,
                                                                    @Field("store_name") String storeName,
                                                                    @Field("store_id") String storeId,
                                                                    @Field("can_upload") int uploadMaterial);

    /**
     * Voice-call credit check keyed by institute_id, institute_user_id, role_id, subrole_id and
     * year_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/calendar/voice-call-credit-check")
    Call<CheckVoiceCallCreditModel> getCreditCheckOfVoiceCall(@Field("institute_id") String institute_id,
                                                              @Field("institute_user_id") String institute_user_id,
                                                              @Field("role_id") String role_id,
                                                              @Field("subrole_id") String subRole_id,
                                                              @Field("year_id") String year_id);

    /**
     * Classrooms and job titles for holidays; list_type is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/holiday/get_classrooms_and_jobtitles")
    Call<HolidayClassJobListModel> getHolidayClassJobListing(@Field("institute_id") String instrutionId,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("year_id") String yearId,
                                                             @Field("list_type") int list_type);

    /**
     * month and year are strings. roleId is sent in camelCase while filter_role uses an
     * underscore, and classroom_ids and jobtitle_ids are single strings that the caller joins.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/holiday/list1")
    Call<HolidayDataModel> getHolidayListing(@Field("institute_id") String instrutionId,
                                             @Field("institute_user_id") String institute_user_id,
                                             @Field("year_id") String yearId,
                                             @Field("roleId") String roleId,
                                             @Field("filter_role") String filter_role,
                                             @Field("month") String month,
                                             @Field("year") String year,
                                             @Field("classroom_ids") String classroomId,
                                             @Field("jobtitle_ids") String job_titleId,
                                             @Field("type") String type);

    /**
     * holidayId is sent in camelCase among underscored keys, and create_update_delete is a plain
     * string field placed last.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/holiday/send_create_holiday_notification")
    Call<GenericAPIResponse> getNotificationForHolidayEventResponse(@Field("institute_id") String instructionId,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String role_id,
                                                                    @Field("subrole_id") String subrole_id,
                                                                    @Field("year_id") String yearId,
                                                                    @Field("holidayId") String holidayId,
                                                                    @Field("create_update_delete") String create_update_delete);

    /**
     * Fifteen string fields; holidayId goes out as hdn_holiday_id, jobTitle as jobtitles, and
     * make_holiday and make_halfday are string flags rather than booleans.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/holiday/create-update-holiday")
    Call<HolidayEventCreateModel> getCreateUpdateHolidayResponce(@Field("institute_id") String instructionId,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("year_id") String yearId,
                                                                 @Field("role") String role,
                                                                 @Field("department_id") String department_id,
                                                                 @Field("student_classrooms") String student_classrooms,
                                                                 @Field("jobtitles") String jobTitle,
                                                                 @Field("type") String type,
                                                                 @Field("start_date") String startDate,
                                                                 @Field("end_date") String endDate,
                                                                 @Field("title") String title,
                                                                 @Field("description") String description,
                                                                 @Field("hdn_holiday_id") String holidayId,
                                                                 @Field("make_holiday") String makeHoliday,
                                                                 @Field("make_halfday") String makehalfDay);

    /**
     * The parameter student_classroom is sent as student_class, dayType, dayName and dayFrequency
     * as day_type, day_name and day_frequency, and weekoff_id comes last.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/holiday/add_update_weekoff")
    Call<GenericAPIResponse> getCreateUpdateWeekOffResponse(@Field("institute_id") String instituteId,
                                                            @Field("institute_user_id") String institute_user_id,
                                                            @Field("year_id") String yearId,
                                                            @Field("department_id") String departmentId,
                                                            @Field("role") String role,
                                                            @Field("student_class") String student_classroom,
                                                            @Field("day_type") String dayType,
                                                            @Field("day_name") String dayName,
                                                            @Field("day_frequency") String dayFrequency,
                                                            @Field("weekoff_id") String weekoff_id);

    /**
     * is_week_off is a string flag sent with institute_id and holiday_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/holiday/remove-holiday")
    Call<GenericAPIResponse> getDeleteHolidayResponse(@Field("institute_id") String instituteId,
                                                      @Field("holiday_id") String holidayId,
                                                      @Field("is_week_off") String is_week_off);

    /**
     * Multipart template creation: each PartMap entry becomes a part named by its key, followed by
     * the single file part, and a null map value throws while the request is being built.
     */
    @POST("https://portal.school.example/api/calendar/create_voice_call_template")
    @Multipart
    Call<AddVoiceNoteModel> addVoiceNoteToServer(@PartMap HashMap<String, RequestBody> params,
                                                 @Part MultipartBody.Part file);

    /**
     * classrooms and subjects are single strings, and temp_gr is an int, so it is always present
     * in the body.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/save_confirmed_inquiry")
    Call<InquirySaveConfirmedAdmissionModel> getInquirySaveConfirmedAdmission(@Field("inquiry_id") String inquiryId,
                                                                              @Field("classrooms") String classrooms,
                                                                              @Field("subjects") String subjects,
                                                                              @Field("gr_no") String grNo,
                                                                              @Field("temp_gr") int tempGr);

    /**
     * year_id is an int here although most requests send it as a String, so callers convert it
     * before calling; start_date, end_date, publish_date and publish_time are caller-formatted
     * text.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/send_bulk_inquiry_sms")
    Call<BulkSmsPublishModel> getInquirySendBulkSMS(@Field("institute_id") String instituteId,
                                                    @Field("user_id") String user_id,
                                                    @Field("year_id") int year_id,
                                                    @Field("start_date") String start_date,
                                                    @Field("end_date") String end_date,
                                                    @Field("audience") String audience,
                                                    @Field("publish_status") String publish_status,
                                                    @Field("message") String message,
                                                    @Field("inquiry_type") String inquiryType,
                                                    @Field("publish_date") String publish_date,
                                                    @Field("publish_time") String publish_time);

    /**
     * Sent inquiry SMS history, keyed only by institute_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/sent_sms_list")
    Call<BulkSmsListModel> getInquirySendBulkSmsList(@Field("institute_id") String instituteId);

    /**
     * Filtered inquiry page with an int year_id and string limit and page_no; the parameter
     * instructionId is sent as institute_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/inquiry_list_new")
    Call<InquiryListModel> getFilterInquiryList(@Field("institute_id") String instructionId,
                                                @Field("year_id") int year_id,
                                                @Field("inquiry_type") String inquiry_type,
                                                @Field("user_id") String user_id,
                                                @Field("standard_id") String standardId,
                                                @Field("creator_id") String creatorId,
                                                @Field("form_type") String formType,
                                                @Field("start_date") String startDate,
                                                @Field("end_date") String endDate,
                                                @Field("limit") String limit,
                                                @Field("page_no") String pageNo);

    /**
     * Posts to the same path as getFilterInquiryList but with a different key set, created_by
     * instead of creator_id and department_id instead of standard_id, and year_id as a String;
     * both parse InquiryListModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/inquiry_list_new")
    Call<InquiryListModel> getInquiryListing(@Field("user_id") String userId,
                                             @Field("institute_id") String instituteId,
                                             @Field("department_id") String departmentId,
                                             @Field("year_id") String yearId,
                                             @Field("inquiry_type") String inquiryType,
                                             @Field("created_by") String createdBy,
                                             @Field("limit") String limit,
                                             @Field("page_no") String pageNo);

    /**
     * The parameter inquiryYearId is sent as year_id, searchKey as search, and type as type.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/inquiry_master_search")
    Call<SearchInquiryListModel> getSearchInquiryList(@Field("institute_id") String instituteId,
                                                      @Field("year_id") String inquiryYearId,
                                                      @Field("user_id") String userId,
                                                      @Field("search") String searchKey,
                                                      @Field("type") String type);

    /**
     * Inquiry creators for one institute, year and user; inquiryYearId again goes out as year_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/inquiry_createdby_user")
    Call<InquiryUserModel> getSearchInquiryUserList(@Field("institute_id") String instituteId,
                                                    @Field("year_id") String inquiryYearId,
                                                    @Field("user_id") String userId);

    /**
     * Inquiry years of an institute, requested by institute_id alone.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/get_inquiry_year_list")
    Call<InquiryYearsList> getInquiryYears(@Field("institute_id") String instituteId);

    /**
     * Class and subject choices for an inquiry; year_id is an int and therefore always sent.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/get_class_subject_list")
    Call<InquiryClassSubjectListModel> getInquiryClassSubjectList(@Field("institute_id") String instituteId,
                                                                  @Field("department_id") String departmentId,
                                                                  @Field("year_id") int year_id,
                                                                  @Field("standard_id") String standardId,
                                                                  @Field("institute_user_id") String instituteUserId);

    /**
     * SMS templates for an institute and year.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/sms_template_list")
    Call<InquiryTemplateListModel> getInquiryTemplateList(@Field("institute_id") String instituteId,
                                                          @Field("year_id") String year_id);

    /**
     * Sends one SMS using the keys institute_id, user_id, audience, message and id, all strings.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/send_single_sms")
    Call<GenericAPIResponse> getInquirySendSingleSMS(@Field("institute_id") String instituteId,
                                                     @Field("user_id") String userId,
                                                     @Field("audience") String audience,
                                                     @Field("message") String message,
                                                     @Field("id") String id);

    /**
     * Follow-up list paged by string limit and page_no; current_date is caller-formatted text, and
     * followup_list_type selects the list.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/show_followup_list")
    Call<InquiryFollowList> getFollowUpList(@Field("user_id") String user_id,
                                            @Field("institute_user_id") String instituteUserId,
                                            @Field("institute_id") String instituteId,
                                            @Field("department_id") String departmentId,
                                            @Field("year_id") String year_id,
                                            @Field("followup_list_type") String followup_list_type,
                                            @Field("current_date") String current_date,
                                            @Field("limit") String limit,
                                            @Field("page_no") String pageNo);

    /**
     * One inquiry profile, identified by inquiry_id together with user, institute, department and
     * year.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/view_inquiry_profile")
    Call<InquiryDetails> getInquiryDetails(@Field("user_id") String user_id,
                                           @Field("institute_id") String instituteId,
                                           @Field("department_id") String departmentId,
                                           @Field("year_id") String year_id,
                                           @Field("inquiry_id") String inquiry_id);

    /**
     * Same five keys as getInquiryDetails, posted to the notes path and parsed as
     * InquiryNotesListing.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/notes_detail")
    Call<InquiryNotesListing> getInquiryNoteDetails(@Field("user_id") String user_id,
                                                    @Field("institute_id") String instituteId,
                                                    @Field("department_id") String departmentId,
                                                    @Field("year_id") String year_id,
                                                    @Field("inquiry_id") String inquiryId);

    /**
     * Builds a request identical to getInquirySendSingleSMS, with the same path, keys and reply
     * type; only the method name differs.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/send_single_sms")
    Call<GenericAPIResponse> getInquiryDetailSendSingleSMS(@Field("institute_id") String instituteId,
                                                           @Field("user_id") String userId,
                                                           @Field("audience") String audience,
                                                           @Field("message") String message,
                                                           @Field("id") String id);

    /**
     * Comment list from a caller-filled map; a null key or value throws before the request is
     * sent.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/get-all-notes")
    Call<facultyLeaveChatCommentListModel> getCommentListInFacultyLeave(@FieldMap HashMap<String, String> params);

    /**
     * Staff list from a caller-filled map, parsed as facultyHrmsOnBehalfOfStaffList.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/ajax-all-user-list")
    Call<facultyHrmsOnBehalfOfStaffList> getUserListForOnBehalfof(@FieldMap HashMap<String, String> params);

    /**
     * Adds a comment; the key set comes entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/add-user-notes")
    Call<facultyLeaveChatCommentAddModel> getAddCommentInFacultyLeaveList(@FieldMap HashMap<String, String> params);

    /**
     * User list for SMS in comments, from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/ajax-sms-all-user-list")
    Call<facultyHrmsChatCommentSendSmsUserList> getSendSMSUserListInComment(@FieldMap HashMap<String, String> params);

    /**
     * Relative path, resolved against the Retrofit base URL rather than the absolute portal host;
     * it sends institute_id, classroom_id and a caller-formatted date.
     */
    @FormUrlEncoded
    @POST("attendance/setting")
    Call<LeaveStatus> checkLeaveStatusForAttendance(@Field("institute_id") String institute_id, @Field("classroom_id") String classroom_id, @Field("date") String date);

    /**
     * Take-attendance data from a map; its path and model differ from getClassWiseAttendance.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/attendance/classwise_take_attendance")
    Call<ClassWiseTakeAttendanceModel> getClassWiseTakeAttendance(@FieldMap HashMap<String, String> params);

    /**
     * Deletes a remark; remark_id is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_remark/delete_remark")
    Call<GenericAPIResponse> getDeleteRemarkResponse(@Field("institute_user_id") String institute_user_id,
                                                     @Field("remark_id") int remark_id);

    /**
     * Create-form flag keyed only by institute_id, parsed as UserRemarkFlagForWebviewModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user-remark/webview/check/custom-field/create")
    Call<UserRemarkFlagForWebviewModel> getAddRemarkFlagForWebview(@Field("institute_id") String institute_id);

    /**
     * Edit counterpart of getAddRemarkFlagForWebview that adds an int remark_id; both parse the
     * same model.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user-remark/webview/check/custom-field/edit")
    Call<UserRemarkFlagForWebviewModel> getEditRemarkFlagForWebview(@Field("institute_id") String institute_id,
                                                                    @Field("remark_id") int remark_id);

    /**
     * One remark's detail; role_id is the first key and remark_id an int.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_remark/remark_detail")
    Call<UserRemarkDetailsModel> getRemarkDetailsFacultyAdminModelList(@Field("role_id") String role_id,
                                                                       @Field("institute_id") String instituteId,
                                                                       @Field("institute_user_id") String institute_user_id,
                                                                       @Field("year_id") String yearId,
                                                                       @Field("remark_id") int remark_id);

    /**
     * category_ids, type_ids and privacys are single strings, from_date and to_date are
     * caller-formatted, and the int limit and offset are always present.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_remark/user_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkTimeLineList(@Field("role_id") String role_id,
                                                    @Field("institute_id") String instituteId,
                                                    @Field("institute_user_id") String institute_user_id,
                                                    @Field("year_id") String yearId,
                                                    @Field("search") String search,
                                                    @Field("category_ids") String category_ids,
                                                    @Field("type_ids") String typeids,
                                                    @Field("from_date") String fromDate,
                                                    @Field("to_date") String toDate,
                                                    @Field("privacys") String proviacy_ids,
                                                    @Field("limit") int limit,
                                                    @Field("offset") int offset);

    /**
     * Same filters as getRemarkTimeLineList without institute_user_id, posted to the institute
     * timeline path with the same RemarkTimeLineModel reply.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_remark/institute_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkInstituteTimeLineList(@Field("role_id") String role_id,
                                                             @Field("institute_id") String instituteId,
                                                             @Field("year_id") String yearId,
                                                             @Field("search") String search,
                                                             @Field("category_ids") String category_ids,
                                                             @Field("type_ids") String typeids,
                                                             @Field("from_date") String fromDate,
                                                             @Field("to_date") String toDate,
                                                             @Field("privacys") String proviacy_ids,
                                                             @Field("limit") int limit,
                                                             @Field("offset") int offset);

    /**
     * The full filter set of the user timeline, posted to the list path and parsed as
     * RemarkListFacultyAdminModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_remark/list_remarks")
    Call<RemarkListFacultyAdminModel> getRemarkListFacultyAdminModelList(@Field("role_id") String role_id,
                                                                         @Field("institute_id") String instituteId,
                                                                         @Field("institute_user_id") String institute_user_id,
                                                                         @Field("year_id") String yearId,
                                                                         @Field("search") String search,
                                                                         @Field("category_ids") String category_ids,
                                                                         @Field("type_ids") String typeids,
                                                                         @Field("from_date") String fromDate,
                                                                         @Field("to_date") String toDate,
                                                                         @Field("privacys") String proviacy_ids,
                                                                         @Field("limit") int limit,
                                                                         @Field("offset") int offset);

    /**
     * Both attachment_id and remark_id are ints, so both keys are always sent.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_remark/remark_attachment_delete")
    Call<GenericAPIResponse> getRemarkAttachmentDeleteModel(@Field("attachment_id") int attachment_id,
                                                            @Field("remark_id") int remark_id);

    /**
     * Remark categories and types for a role, institute and institute user.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/user_remark/remarks_category")
    Call<UserRemarkTypeCategoryModel> getUserRemarkTypeCategoryList(@Field("role_id") String role_id,
                                                                    @Field("institute_id") String instituteId,
                                                                    @Field("institute_user_id") String institute_user_id);

    /**
     * The parameter counsellorId is sent as department_id, followed by institute, year, user, role
     * and subrole keys.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/getClassroomsData")
    Call<AllClassRoomListForFilterModel> getAllClassRoomNameList(@Field("department_id") String counsellorId,
                                                                 @Field("institute_id") String instrutionId,
                                                                 @Field("year_id") String yearId,
                                                                 @Field("institute_user_id") String instituteUserId,
                                                                 @Field("role_id") String roleId,
                                                                 @Field("subrole_id") String subroleId);

    /**
     * General settings check; the caller's map supplies every key.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/check_general_settings")
    Call<CheckGeneralSettingsModel> getCheckGeneralSettings(@FieldMap HashMap<String, String> params);

    /**
     * Removes inquiry media named by media_name and custom_field_name for one inquiry_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/inquiry/delete_media ")
    Call<GenericAPIResponse> deleteMediaFileInInquiry(@Field("media_name") String media_name,
                                                      @Field("custom_field_name") String custom_field_name,
                                                      @Field("inquiry_id") String inquiry_id);

    /**
     * The parameter withoutEmptyExm is sent as classroom_id, after institute_id and year_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/lessonplanning/get_lessons")
    Call<LessonPlannerSubjectModel> getLessonPlannerSubjects(@Field("institute_id") String instrutionId,
                                                             @Field("year_id") String yearId,
                                                             @Field("classroom_id") String withoutEmptyExm);

    /**
     * Builds the same path, keys and reply type as getClassRooms under another name.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/timetable/get_classrooms")
    Call<ClassDepartmentModel> getLessonPlannerClassRooms(@Field("institute_id") String instrutionId,
                                                          @Field("year_id") String yearId,
                                                          @Field("role_id") String roleId,
                                                          @Field("subrole_id") String subRoleId,
                                                          @Field("institute_user_id") String instituteUserId,
                                                          @Field("departments") String departmentId);

    /**
     * Builds the same path, keys and reply type as getDepartments under another name.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/timetable/get_departments")
    Call<ClassDepartmentModel> getLessonPlannerDepartments(@Field("institute_id") String instrutionId,
                                                           @Field("year_id") String yearId,
                                                           @Field("role_id") String roleId,
                                                           @Field("subrole_id") String subRoleId,
                                                           @Field("department_id") String departmentId,
                                                           @Field("institute_user_id") String instituteUserId);

    /**
     * Arguments map by position: the one named role_id goes out as departments, subRole_id as
     * classroom_id and instituteUserId as faculty_id, with date last.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/lessonplanning/get_datewise_lectures")
    Call<LessonPlanLecturesModel> getLessonPlannerTimetableData(@Field("institute_id") String instrutionId,
                                                                @Field("year_id") String yearId,
                                                                @Field("departments") String role_id,
                                                                @Field("classroom_id") String subRole_id,
                                                                @Field("faculty_id") String instituteUserId,
                                                                @Field("date") String date);

    /**
     * classroom_timeslot_id is an int and always sent, while lesson_id and date are strings.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/lessonplanning/get_lesson_topics")
    Call<LessonPlannerTopicModel> getLessonPlannerTopic(@Field("year_id") String year_id,
                                                        @Field("date") String date,
                                                        @Field("classroom_timeslot_id") int classroom_timeslot_id,
                                                        @Field("lesson_id") String lesson_id,
                                                        @Field("institute_id") String instituteid);

    /**
     * Twelve named text parts, then the classwork and homework part arrays, each adding its
     * elements in order and adding nothing when null. topicCompleted goes out as topics_partial
     * and classroomId as classroom_timeslot_id. Array parts carry no annotation name, so classwork
     * files and homework files can be told apart only by the names the caller put on each part.
     */
    @Multipart
    @POST("https://portal.school.example/api/lessonplanning/store_timeslot")
    Call<LessonPlannerTopicModel> setLessonInformation(@Part("lesson_id") RequestBody lesson_id,
                                                       @Part("classwork") RequestBody classwork,
                                                       @Part("homework") RequestBody homework,
                                                       @Part("classwork_attachment_delete_ids") RequestBody classwork_delete_ids,
                                                       @Part("topics_partial") RequestBody topicCompleted,
                                                       @Part("year_id") RequestBody year_id,
                                                       @Part("topics") RequestBody topics,
                                                       @Part("institute_id") RequestBody instituteId,
                                                       @Part("classroom_timeslot_id") RequestBody classroomId,
                                                       @Part("date") RequestBody date,
                                                       @Part("faculty_id") RequestBody faculty_id,
                                                       @Part("homework_attachment_delete_ids") RequestBody homework_delete_ids,
                                                       @Part MultipartBody.Part[] file, @Part MultipartBody.Part[] homeworkfile);

    /**
     * Subject-wise lesson summary for a classroom in a year.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/lessonplanning/subjectwise_summary")
    Call<LessonSummaryModel> getSummaryLesson(@Field("year_id") String year_id,
                                              @Field("institute_id") String instututeId,
                                              @Field("classroom_id") String classroom_id);

    /**
     * Posts to the same path as getLessonPlannerSubjects, adding lesson_id and subject_id and
     * parsing the reply as LessonSummaryTopicModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/lessonplanning/get_lessons")
    Call<LessonSummaryTopicModel> getSummaryTopic(@Field("lesson_id") String lesson_id,
                                                  @Field("classroom_id") String classroomid,
                                                  @Field("subject_id") String subjectid,
                                                  @Field("year_id") String yearId,
                                                  @Field("institute_id") String instuteId);

    /**
     * Homework users for one homework_id; it returns the same HomeworkResponseModel as the status
     * change.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/homework/homework_users")
    Call<HomeworkResponseModel> getHomeWorkStatus(@Field("institute_user_id") String instituteUserId,
                                                  @Field("institute_id") String instituteId,
                                                  @Field("homework_id") String homeworkId,
                                                  @Field("role_id") String roleId);

    /**
     * Status change where students is one string that carries every student value.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/homework/change_homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String instituteUserId,
                                                        @Field("institute_id") String instituteId,
                                                        @Field("homework_id") String homeworkId,
                                                        @Field("role_id") String roleId,
                                                        @Field("students") String students);

    /**
     * Overload on the same path: Java picks it by argument count. It adds the int subject_id and
     * class_id, which are always sent, plus a date and four SMS string flags.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/homework/change_homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String instituteUserId,
                                                        @Field("institute_id") String instituteId,
                                                        @Field("homework_id") String homeworkId,
                                                        @Field("role_id") String roleId,
                                                        @Field("students") String students,
                                                        @Field("subject_id") int subjectId,
                                                        @Field("class_id") int classId,
                                                        @Field("date") String date,
                                                        @Field("send_sms_student") String sendSmsStudent,
                                                        @Field("send_sms_parent1") String sendSmsParent1,
                                                        @Field("send_sms_parent2") String sendSmsParent2,
                                                        @Field("not_send_sms") String notSendSms);

    /**
     * Posts to the same path as getHomeWorkStatus but sends int ids under classroomid and
     * departmentid, without underscores, and parses HomeWorkStudentModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/homework/homework_users")
    Call<HomeWorkStudentModel> getHomeWorkStudent(@Field("institute_id") int instituteId,
                                                  @Field("year_id") int yearId,
                                                  @Field("classroomid") int classroomId,
                                                  @Field("departmentid") int departmentId,
                                                  @Field("subject_id") int subjectId,
                                                  @Field("homework_id") String homeworkId);

    // The subject cards of a class on a date, each with the homework written for it (AddHomeWorkActivity).
    @FormUrlEncoded
    @POST("https://portal.school.example/api/homework/homework_list")
    Call<HomeWorkSubjectCardModel> getHomeWorkSubjects(@Field("institute_id") String instituteId,
                                                       @Field("year_id") String yearId,
                                                       @Field("institute_user_id") String instituteUserId,
                                                       @Field("role_id") String roleId,
                                                       @Field("classroomid") int classroomId,
                                                       @Field("date") String date);

    // Saves one subject's homework with its new attachments (AddHomeWorkActivity).
    @Multipart
    @POST("https://portal.school.example/api/homework/add_homework")
    Call<HomeworkResponseModel> addHomeWork(@Part("institute_id") RequestBody instituteId,
                                            @Part("year_id") RequestBody yearId,
                                            @Part("institute_user_id") RequestBody instituteUserId,
                                            @Part("classroomid") RequestBody classroomId,
                                            @Part("departmentid") RequestBody departmentId,
                                            @Part("subject_id") RequestBody subjectId,
                                            @Part("homework_id") RequestBody homeworkId,
                                            @Part("date") RequestBody date,
                                            @Part("description") RequestBody description,
                                            @Part MultipartBody.Part[] files);

    /**
     * Salary history; every key is supplied by the caller's map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/hrms/salary_history")
    Call<FacultySalaryHistoryModel> getFacultySalaryHistoryDetail(@FieldMap HashMap<String, String> params);

    /**
     * Payroll structure from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/hrms/payroll_details")
    Call<FacultySalaryPayrollStructureModel> getFacultySalaryPayrollDetail(@FieldMap HashMap<String, String> params);

    /**
     * Attendance history from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/hrms/attendnace_history")
    Call<FacultyAttandanceHistoryModel> getFacultyAttandanceHistoryDetail(@FieldMap HashMap<String, String> params);

    /**
     * Month-wise leave balance from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/hrms/monthly_leave_details")
    Call<FacultyMonthWiseLeavebalanceSummaryModel> getFacultyMonthlyLeaveDetail(@FieldMap HashMap<String, String> params);

    /**
     * Leave balance detail from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/hrms/leave_details")
    Call<HrmsLeaveBalanceDetailModel> getHrmsLeaveBalanceDetail(@FieldMap HashMap<String, String> params);

    /**
     * The reply type is Object, so the result is not bound to any model class and its runtime form
     * depends on the converter in use.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/faculty_leave/faculty_management_list2")
    Call<Object> getFacultyLeaveListHrmsData(@FieldMap HashMap<String, String> params);

    /**
     * Hostel attendance types from a map of caller-chosen keys.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/attendance_type_list")
    Call<HostelTypeListDataFile> getHostelTypeList(@FieldMap HashMap<String, String> params);

    /**
     * Sends hostel SMS; the map decides the recipients and text keys, and the result is a
     * GenericAPIResponse.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/send_sms")
    Call<GenericAPIResponse> getSendSmsToHostel(@FieldMap HashMap<String, String> params);

    /**
     * Hostel SMS history from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/sms_history")
    Call<HostelSmsHistoryListModel> getSmsHistoryList(@FieldMap HashMap<String, String> params);

    /**
     * Hostel user detail from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/user_detail_data")
    Call<UserDetailDataFile> getUserDetailData(@FieldMap HashMap<String, String> params);

    /**
     * Institute detail on the hostel path, from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/institute_detail_data")
    Call<InstituteDetailDataFile> getInstituteDetailData(@FieldMap HashMap<String, String> params);

    /**
     * Take-attendance data for a hostel, from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/take_attendance")
    Call<HostelTakeAttendanceDataFile> getHostelTakeAttendance(@FieldMap HashMap<String, String> params);

    /**
     * Returns HostelUserDataFile, the same type as getHostelUserList, though this one is built
     * from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/hostel_user_attendance")
    Call<HostelUserDataFile> gethostelUserAttendance(@FieldMap HashMap<String, String> params);

    /**
     * Hostel wallet history on its own path, separate from the wallet getWalletTransactionList.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/wallet_history")
    Call<HostelWalletTransactionDataFile> getWalletHistory(@FieldMap HashMap<String, String> params);

    /**
     * User count for hostel SMS from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/user_count")
    Call<HostelUserCountForModel> getUserCountOfSmsHostel(@FieldMap HashMap<String, String> params);

    /**
     * Hostel SMS balance from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/sms_balance")
    Call<HostelSmsBalanceModel> getHostelSmsBalance(@FieldMap HashMap<String, String> params);

    /**
     * Staff rights used to set dashboard flags, from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/hostel_staff_right")
    Call<HostelDashboardFlagModel> getHostelDashboardFlagData(@FieldMap HashMap<String, String> params);

    /**
     * Staff of one hostel, keyed by hostel_id alone.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/staff_list")
    Call<HostelStaffListDataFile> getHostelStaffList(@Field("hostel_id") String hostel_id);

    /**
     * Users of one hostel, keyed by hostel_id alone; the reply type matches
     * gethostelUserAttendance.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/hostel_user_list")
    Call<HostelUserDataFile> getHostelUserList(@Field("hostel_id") String hostel_id);

    /**
     * Changes a hostel amount from a map, answered with GenericAPIResponse.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/change_amount")
    Call<GenericAPIResponse> getChangeAmount(@FieldMap HashMap<String, String> params);

    /**
     * Wing list from a caller-filled map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/wing_list")
    Call<HostelWingListDataFile> getHostelWingList(@FieldMap HashMap<String, String> params);

    /**
     * Edits hostel attendance from a map, answered with GenericAPIResponse.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/edit_attendance")
    Call<GenericAPIResponse> getUpdateAttendance(@FieldMap HashMap<String, String> params);

    /**
     * Several floors in one request, from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/fetch_multiple_floor")
    Call<HostelMultipleFloorListModel> getHostelMultipleFloorList(@FieldMap HashMap<String, String> params);

    /**
     * Several rooms in one request, from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/fetch_multiple_room")
    Call<HostelMultipleRoomListModel> getHostelMultipleRoomList(@FieldMap HashMap<String, String> params);

    /**
     * Floors together with their rooms, from a map.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/floor_list_with_room")
    Call<FloorListWithRoomDataFile> callFloorListWithRoom(@FieldMap HashMap<String, String> params);

    /**
     * Users by room; it shares HostelUserDirectorySearch with callUserDirectorySearch.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/user_data_by_room")
    Call<HostelUserDirectorySearch> callUserDataByRoom(@FieldMap HashMap<String, String> params);

    /**
     * Directory search from a map, parsed into the same type as callUserDataByRoom.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/user_directory_search")
    Call<HostelUserDirectorySearch> callUserDirectorySearch(@FieldMap HashMap<String, String> params);

    /**
     * Lookup by uid_no within a hostel_id, parsed as HostelQrUserDirectorySearch.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/search_user_by_uniqueCode")
    Call<HostelQrUserDirectorySearch> getHostelSearchUserByUniqueCode(@Field("hostel_id") String hostelId, @Field("uid_no") String uid_no);

    /**
     * Attendance history for a floor_id, a caller-formatted date and an attendance_type.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/attendance_history")
    Call<HostelAttendanceHistoryModel> getHostelAttendanceHistory(@Field("floor_id") String floor_id,
                                                                  @Field("date") String date,
                                                                  @Field("attendance_type") String attendance_type);

    /**
     * User suggestions on a floor, matched against the name text.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/institute_hostel/attendance_user_suggetion")
    Call<HostelSearchUserModel> getHostelSearchUserList(@Field("floor_id") String floor_id, @Field("name") String name);

    /**
     * Drivers for an institute and institute user; the parameter instructionId is sent as
     * institute_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/driver_list")
    Call<DriverModel> getTransportationDriver(@Field("institute_id") String instructionId, @Field("institute_user_id") String institute_user_id);

    /**
     * Seventeen string fields. latitude, longitude, speed and heading are text, so their decimal
     * format comes from the caller. The parameters currentDate and testingDate go out as
     * track_date_time and tracking_date, staff_id as instituteUserID, and camelCase keys sit
     * alongside underscored ones.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/tracking_log_data")
    Call<StoreVehicleLogModel> storeVehicleLocationLog(
            @Field("vehicle_id") String vehicle_id,
            @Field("institute_id") String instructionId,
            @Field("track_date_time") String currentDate,
            @Field("tracking_date") String testingDate,
            @Field("tracking_time") String trackingTime,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("speed") String speed,
            @Field("heading") String heading,
            @Field("route_id") String route_id,
            @Field("driverName") String driverName,
            @Field("vehicleNumber") String vehicleNumber,
            @Field("instituteUserID") String staff_id,
            @Field("deviceBattery") String deviceBattery,
            @Field("deviceName") String deviceName,
            @Field("appVersionCode") String appVersionCode,
            @Field("appVersionName") String appVersionName
    );

    /**
     * Live tracking data keyed only by vehicle_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/live_track")
    Call<VehicleLiveTracking> getLiveTrackingData(
            @Field("vehicle_id") String vehicle_id
    );

    /**
     * Canteens of an institute, requested by institute_id alone.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/canteen_manage/canteen_list")
    Call<CanteenListModel> getCanteenListing(@Field("institute_id") String instructionId);

    /**
     * Menu for a canteen; menu_date, search_text and month_number are all plain strings.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/canteen_manage/menu_detail")
    Call<CanteenMenuListModel> getCanteenMenuListing(@Field("institute_id") String instructionId,
                                                     @Field("canteen_id") String canteenId,
                                                     @Field("menu_date") String menuDate,
                                                     @Field("search_text") String searchText,
                                                     @Field("month_number") String monthNumber);

    /**
     * Arguments map by position: the one named vehicle_staus is sent as route_id and
     * newVehicleStaus as vehicle_status, between vehicle_id and institute_user_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/vehicles_status_update")
    Call<LiveLocationVehicleStatus> setLiveLocationSharingStatus(@Field("institute_id") String instituteId,
                                                                 @Field("vehicle_id") String vehicleId,
                                                                 @Field("route_id") String vehicle_staus,
                                                                 @Field("vehicle_status") String newVehicleStaus,
                                                                 @Field("institute_user_id") String instituteUserId);

    /**
     * The file part comes first and carries its own name, followed by the institute, user, role
     * and subrole text parts.
     */
    @Multipart
    @POST("https://portal.school.example/api/upload_institute_user_profile_pic")
    Call<GenericAPIResponse> uploadInstituteUserProfilePicture(@Part MultipartBody.Part file,
                                                               @Part("institute_id") RequestBody instructionId,
                                                               @Part("institute_user_id") RequestBody instituteUserId,
                                                               @Part("role_id") RequestBody roleId,
                                                               @Part("subrole_id") RequestBody subRoleId);

    /**
     * Waypoints of one route, keyed by route_id.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/gps_route_waypoints")
    Call<RouteWayPoints> getWayPointsOfRoute(@Field("route_id") String routeId);

    /**
     * Four String arguments share the key sms[], and Retrofit writes them in parameter order as
     * studentIds, mode, general, alert. A null one is skipped and the later values move up one
     * place, so with a null mode the general value becomes the second sms[] entry.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/send_sms_count")
    Call<TransportationSendSMSCountModel> sendTransportationSMSCount(@Field("institute_id") String instituteId,
                                                                     @Field("waypoint_id") String wayPointId,
                                                                     @Field("route_id") String routeId,
                                                                     @Field("sms[]") String studentIds,
                                                                     @Field("sms[]") String mode,
                                                                     @Field("sms[]") String general,
                                                                     @Field("sms[]") String alert,
                                                                     @Field("user_msg") String message,
                                                                     @Field("type") String type,
                                                                     @Field("institute_user_id") String userId);

    /**
     * Same keys and the same four-value sms[] ordering as sendTransportationSMSCount, posted to
     * the send path and parsed as TransportationSendAllSmsModel.
     */
    @FormUrlEncoded
    @POST("https://portal.school.example/api/send_sms")
    Call<TransportationSendAllSmsModel> sendTransportationSMS(@Field("institute_id") String instituteId,
                                                              @Field("waypoint_id") String wayPointId,
                                                              @Field("route_id") String routeId,
                                                              @Field("sms[]") String studentIds,
                                                              @Field("sms[]") String mode,
                                                              @Field("sms[]") String general,
                                                              @Field("sms[]") String alert,
                                                              @Field("user_msg") String message,
                                                              @Field("type") String type,
                                                              @Field("institute_user_id") String userId);


}
