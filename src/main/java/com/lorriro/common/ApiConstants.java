/*
 * Full URLs of the material store's scripts, each one the shared service base followed by a script
 * name.
 */
package com.lorriro.common;

import com.lorriro.common.utils.UiUtils;

/**
 * Material store scripts, on the service base of UiUtils (ApiUrls.apiBaseUrl).
 */
public class ApiConstants {
    public static final String addmaterialURL = UiUtils.serviceUrl + "insert_new_material.php";
    public static final String editMaterialURL = UiUtils.serviceUrl + "edit_material.php";
    /**
     * The same script as ApiUrls.DOWNLOAD_COUNT.
     */
    public static final String downloadCountUrl = UiUtils.serviceUrl + "download_count.php";
    public static final String materialListUrl = UiUtils.serviceUrl + "store_show.php";
}
