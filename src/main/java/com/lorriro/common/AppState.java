package com.lorriro.common;

import com.lorriro.webserviceConstant.ApiUrls;

/**
 * The base of the app's API scripts (on the server that the campus.server setting names).
 */
public class AppState {
    public static final String baseUrl = ApiUrls.baseUrl;
}
