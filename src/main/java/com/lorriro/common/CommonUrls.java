package com.lorriro.common;

import com.lorriro.common.utils.UiUtils;

/**
 * Material list scripts of a class store, on the service base of UiUtils (ApiUrls.apiBaseUrl).
 */
public class CommonUrls {
    public static final String addToWatchlistUrl = UiUtils.serviceUrl + "add_to_watchlist.php";
    public static final String removeFromWatchlistUrl = UiUtils.serviceUrl + "remove_from_watchlist.php";
    public static final String searchMaterialUrl = UiUtils.serviceUrl + "search_mat_inclass.php";
    public static final String updateStoreUrl = UiUtils.serviceUrl + "edit_store.php";
}
