/*
 * Computes, once when the class is first used, the full addresses of the server's PHP endpoints
 * and publishes some of them as static fields. The static block picks a root host from
 * CommonUtil.flag, derives apiBaseUrl from it, then appends script names to apiBaseUrl or its
 * copies baseUrl, classBaseUrl and userBaseUrl; material and store scripts are built on
 * UiUtils.serviceUrl instead. serverUrl lets the system property campus.server move the host part
 * of an address, and MyApplication passes outgoing request URLs through it as well.
 */
package com.lorriro.webserviceConstant;

import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.UiUtils;

public class ApiUrls {

    /**
     * baseUrl, classBaseUrl, mainUrl and userBaseUrl are all assigned apiBaseUrl, so addresses
     * built on any of them share one prefix.
     */
    public static final String baseUrl;

    public static final String classBaseUrl;

    /**
     * Each final field must be assigned exactly once in the static block, and the compiler rejects
     * reading one before its assignment there, which fixes the order in which the prefixes are
     * computed.
     */
    public static final String capacityUrl;
    public static final String multiSearchUrl;
    public static final String keywordFindUrl;
    public static final String redeemCouponUrl;
    public static final String unjoinClassUrl;
    public static final String classDetailsUrl;
    public static final String userDetailsUrl;
    public static final String apiEndpointUrl;
    public static final String joinRequestUrl;
    public static final String changeOwnerUrl;
    public static final String addAdminUrl;
    public static final String inviteListUrl;
    public static final String redeemInstituteUrl;
    public static final String mainUrl;
    public static final String classSubjectListUrl;
    public static final String userBaseUrl;
    public static final String logoutUrl;
    public static final String createClassUrl;
    public static final String editClassNewUrl;
    public static final String readNotificationUrl;
    public static final String removeClassMemberUrl;
    public static final String getApiUrlsUrl;
    /**
     * addRatingUrl and deleteMaterialUrl are not final, so they may be reassigned after the static
     * block sets them.
     */
    public static String addRatingUrl;
    public static String deleteMaterialUrl;

    public static final String apiBaseUrl;
    public static final String rootUrl;

    /** The URL on the server that the system property campus.server names (http://HOST:PORT/), else the URL as written. */
    public static String serverUrl(String url) {
        return url.replaceFirst("^https?://[^/]+/*", System.getProperty("campus.server", "$0"));
    }

    static {
        // CommonUtil.flag is unboxed here, so it must be non-null when ApiUrls is first loaded or
        // class initialization fails; true selects the institute host, false the campus host.
        rootUrl = CommonUtil.flag.booleanValue() ?
                serverUrl("https://institute.example/") :
                serverUrl("https://campus.example/");
        apiBaseUrl = (CommonUtil.flag ? rootUrl + "myccapi/" : rootUrl + "myccapi1/");

        String checkUserUrl = apiBaseUrl + "check_user.php";

        String sendForgetPasswordOTPURL = apiBaseUrl + "send_forget_otp.php";

        String checkOTPURL = apiBaseUrl + "check_otp.php";

        String changePasswordURL = apiBaseUrl + "change_password.php";

        String uploadImgURL = apiBaseUrl + "UploadImage.php";

        String saveImgNameURL = apiBaseUrl + "SaveUserResumeName.php";

        redeemCouponUrl = apiBaseUrl + "redeem_coupon.php";

        String getClassAndCapacity = apiBaseUrl + "ckapicity.php";

        userDetailsUrl = apiBaseUrl + "user_details.php";

        String getPurchaseStatus = apiBaseUrl + "ckapiappvrsncpn.php";

        redeemInstituteUrl = apiBaseUrl + "redeem_institute.php";

        baseUrl = apiBaseUrl;
        classBaseUrl = baseUrl;

        capacityUrl = baseUrl + "ckapicity.php";
        multiSearchUrl = classBaseUrl + "multi_search_class.php";
        String joinCreateClassListUrl = classBaseUrl + "join_create_class_list.php";
        String joinClassUrl = classBaseUrl + "join_class.php";
        String classCreateUrl = classBaseUrl + "create_class.php";
        keywordFindUrl = classBaseUrl + "keyword_find.php?";
        String viewNotificationListUrl = classBaseUrl + "view_notification_list.php";
        String approveRequestUrl = classBaseUrl + "aprrove_request.php";
        unjoinClassUrl = classBaseUrl + "unjoin_class.php";
        String editClassUrl = classBaseUrl + "edit_class.php";
        String editClassInfoUrl = classBaseUrl + "edit_class.php";
        String addClassImageUrl = classBaseUrl + "add_class_image.php";
        classDetailsUrl = classBaseUrl + "class_details.php";
        String viewClassUrl = classBaseUrl + "view_class.php";
        // apiEndpointUrl is the address to which ApiUris adds an "rquest" action parameter.
        apiEndpointUrl = classBaseUrl + "api.php";

        String UpdateUserIDURL = baseUrl + "verify_user.php";
        String addInvitedUser = classBaseUrl + "add_invited_user.php";

        joinRequestUrl = classBaseUrl + "join_request.php";
        changeOwnerUrl = classBaseUrl + "change_owner.php";
        addAdminUrl = classBaseUrl + "add_admin.php";
        inviteListUrl = classBaseUrl + "Invite_list.php";
        mainUrl = apiBaseUrl;

        String getResumeUrl = apiBaseUrl + "Calander/delivery_reports.php";

        String getResumeAudienceUrl = apiBaseUrl + "Calander/delivery_reports_audience.php";

        classSubjectListUrl = apiBaseUrl + "Calander/get_class_subject_list.php";

        // UiUtils.serviceUrl is read once, when ApiUrls initializes, so a later change to it does
        // not reach the strings built here.
        String storeShowUrl = UiUtils.serviceUrl + "store_show.php";

        String userAllMaterials = UiUtils.serviceUrl + "all_materials.php";

        String searchMaterialsInClass = UiUtils.serviceUrl + "search_mat_inclass.php";

        String searchMaterialsInStore = UiUtils.serviceUrl + "search_mat_instore.php";

        String showDiscussionMaterial = UiUtils.serviceUrl + "show_discussion_material.php";

        String materialDiscussionAdd = UiUtils.serviceUrl + "material_discussion_add.php";

        addRatingUrl = UiUtils.serviceUrl + "add_rating.php";

        String createStore = UiUtils.serviceUrl + "create_store.php";

        String downloadStoreMaterialsUpload = UiUtils.serviceUrl + "insert_new_material.php";

        String editMaterialUpload = UiUtils.serviceUrl + "edit_material.php";

        deleteMaterialUrl = UiUtils.serviceUrl + "delete_material.php";

        String editStore = UiUtils.serviceUrl + "edit_store.php";

        String downloadCountUrl = UiUtils.serviceUrl + "download_count.php";

        String keywordFindURLStore = UiUtils.serviceUrl + "keyword_find.php";

        String addToWatchlistUrl = UiUtils.serviceUrl + "add_to_watchlist.php";

        String removeWatchlistUrl = UiUtils.serviceUrl + "remove_from_watchlist.php";

        String myWatchlistMaterialsUrl = UiUtils.serviceUrl + "my_watchlist_material.php";

        String uploadAudioURL = baseUrl + "UploadAudio.php";

        String uploadvoiceStatusURL = baseUrl + "UploadVoiceStatus.php";

        String saveAudioNameURL = baseUrl + "SaveUserVoiceStatusName.php";

        String donwloadVoiceStatusFileUrl = baseUrl + "VoiceStatus/";

        String getVoiceStatusFileUrl = baseUrl + "getVoiceStatusFiles.php";

        String editProfileUrl = baseUrl + "ckapieditprof.php";

        String downloadResumeURL = baseUrl + "Resume/";

        userBaseUrl = apiBaseUrl;

        String checkOTPRegisterCouponURL = userBaseUrl + "register_otp_coupon.php";

        String checkOTPRegisterURL = userBaseUrl + "register_otp.php";

        String registerURL = userBaseUrl + "user_registration.php";

        String registerNewURL = userBaseUrl + "user_registration_new.php";

        String countryReqURL = userBaseUrl + "select_countries.php";

        String loginURL = userBaseUrl + "ckapilogg.php";

        logoutUrl = userBaseUrl + "logout.php";

        String registerIdUrl = userBaseUrl + "ckapiregdvcid.php";

        createClassUrl = userBaseUrl + "create_class.php";

        String cityReqURL = userBaseUrl + "select_city.php";

        String userDetailUrl = userBaseUrl + "user_details.php";

        // editClassNewUrl, createClassUrl and readNotificationUrl use userBaseUrl while
        // removeClassMemberUrl uses classBaseUrl; both equal apiBaseUrl, so the choice does not
        // change the address.
        editClassNewUrl = userBaseUrl + "edit_class_new.php";
        readNotificationUrl = userBaseUrl + "read_notification.php";
        removeClassMemberUrl = classBaseUrl + "remove_class_member.php";

        // class count notification
        String getClassCountNotification = classBaseUrl + "new_notification_count.php";

        String userRolesUrl = apiBaseUrl + "user_roles.php";

        getApiUrlsUrl = apiBaseUrl + "get_api_urls.php";
    }
}
