package com.lorriro.classroom.utill;

import com.lorriro.webserviceConstant.ApiUrls;

/**
 * Server addresses of the classroom and calendar scripts, and which class and discussion the user
 * has open (push messages for the open one are not shown as notifications).
 */
public class AppConfig {
    public static final String baseUrl = ApiUrls.apiBaseUrl;
    public static final String calendarUrl = ApiUrls.apiBaseUrl + "Calander/";
    public static final String BASE_URL = calendarUrl;

    /** The class whose screen is open, "0" for none. */
    public static String currentInstituteId = "0";
    /** The discussion whose screen is open, "0" for none. */
    public static String currentUserId = "0";
    /** True while a discussion screen is open. */
    public static boolean isOffline = false;
}
