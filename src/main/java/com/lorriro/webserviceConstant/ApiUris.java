/*
 * Builds android.net.Uri values for server calls from the address strings held in ApiUrls, reading
 * them afresh on each call. Five getters add a single "rquest" parameter naming an action to the
 * shared apiEndpointUrl, one adds the caller's keyword to keywordFindUrl, and the rest return the
 * stored address parsed unchanged. The first call of any getter loads ApiUrls, whose static block
 * fixes every address.
 */
package com.lorriro.webserviceConstant;

import android.net.Uri;

/**
 * Holds only static factory methods and no state, so every call parses its base string again and
 * returns a new Uri.
 */
public class ApiUris {

    public static Uri getCommentUri() {

        String baseURl = ApiUrls.apiEndpointUrl;

        // For example ".../myccapi/api.php" becomes ".../myccapi/api.php?rquest=addComment"; the
        // other action getters differ only in the value given for "rquest".
        return Uri.parse(baseURl).buildUpon()
                .appendQueryParameter("rquest", "addComment")
                .build();
    }

    public static Uri getRatingUri() {

        String baseURl = ApiUrls.apiEndpointUrl;

        return Uri.parse(baseURl).buildUpon()
                .appendQueryParameter("rquest", "addRating")
                .build();
    }

    public static Uri getDiscussionUri() {

        String baseURl = ApiUrls.apiEndpointUrl;

        return Uri.parse(baseURl).buildUpon()
                .appendQueryParameter("rquest", "addDiscussion")
                .build();
    }

    public static Uri getWatchlistUri() {

        String baseURl = ApiUrls.apiEndpointUrl;

        return Uri.parse(baseURl).buildUpon()
                .appendQueryParameter("rquest", "addToWatchlist")
                .build();
    }

    public static Uri getChangeOwnerUri() {

        String baseUrl = ApiUrls.changeOwnerUrl;

        // With no builder changes, buildUpon().build() gives a Uri for the same string Uri.parse
        // read, so getters of this form only turn an ApiUrls field into a Uri.
        return Uri.parse(baseUrl).buildUpon()
                .build();
    }

    public static Uri getCreateClassUri() {

        String baseUrl = ApiUrls.createClassUrl;

        return Uri.parse(baseUrl).buildUpon()
                .build();
    }

    public static Uri getEditClassUri() {

        String baseUrl = ApiUrls.editClassNewUrl;

        return Uri.parse(baseUrl).buildUpon()
                .build();
    }

    public static Uri getUnjoinClassUri() {

        String baseUrl = ApiUrls.unjoinClassUrl;

        return Uri.parse(baseUrl).buildUpon()
                .build();
    }

    public static Uri getCapacityUri() {

        String baseUrl = ApiUrls.capacityUrl;

        return Uri.parse(baseUrl).buildUpon()
                .build();
    }

    public static Uri getDiscussionDetailsUri() {

        String baseURl = ApiUrls.apiEndpointUrl;

        return Uri.parse(baseURl).buildUpon()
                .appendQueryParameter("rquest", "getDiscussionDetails")
                .build();
    }

    public static Uri getKeywordSearchUri(String s_query) {

        String baseURl = ApiUrls.keywordFindUrl;

        // keywordFindUrl already ends in "?" with an empty query, so the keyword becomes the first
        // parameter, as in "...keyword_find.php?keyword=...", with key and value percent-encoded
        // by the builder.
        return Uri.parse(baseURl).buildUpon()
                .appendQueryParameter("keyword", s_query)
                .build();

    }

    public static Uri getMultiSearchUri() {

        String baseURl = ApiUrls.multiSearchUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getInviteListUri() {

        String baseURl = ApiUrls.inviteListUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getLogoutUri() {

        String baseURl = ApiUrls.logoutUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getAddAdminUri() {

        String baseURl = ApiUrls.addAdminUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getClassDetailsUri() {

        String baseURl = ApiUrls.classDetailsUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getReadNotificationUri() {

        String baseURl = ApiUrls.readNotificationUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getRedeemCouponUri() {

        String baseURl = ApiUrls.redeemCouponUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getRemoveMemberUri() {

        String baseURl = ApiUrls.removeClassMemberUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }

    public static Uri getJoinRequestUri() {

        String baseURl = ApiUrls.joinRequestUrl;

        return Uri.parse(baseURl).buildUpon()
                .build();
    }


}
