/*
 * Full URLs of the scripts behind a material's watchlist, comments, rating and download count,
 * each one built on the shared service base.
 */
package com.lorriro.common;

import com.lorriro.common.utils.UiUtils;

/**
 * Material discussion scripts, on the service base of UiUtils (ApiUrls.apiBaseUrl).
 */
public class ApiUrls {
    /**
     * The two watchlist scripts are the same ones that CommonUrls names.
     */
    public static final String ADD_TO_WATCHLIST = UiUtils.serviceUrl + "add_to_watchlist.php";
    public static final String REMOVE_FROM_WATCHLIST = UiUtils.serviceUrl + "remove_from_watchlist.php";
    public static final String COMMENTS = UiUtils.serviceUrl + "show_discussion_material.php";
    public static final String POST_COMMENT = UiUtils.serviceUrl + "material_discussion_add.php";
    public static final String RATE = UiUtils.serviceUrl + "add_rating.php";
    public static final String DOWNLOAD_COUNT = UiUtils.serviceUrl + "download_count.php";
}
