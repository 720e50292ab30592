/*
 * Lazily creates one shared Retrofit implementation of ApiInterface from the application's
 * Retrofit instance, and wraps plain strings as text/plain request bodies.
 */
package com.lorriro.retrofit.retrofitClasses;

import com.lorriro.webserviceConstant.MyApplication;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiClient {

    private static ApiInterface apiInterface;

    public static ApiInterface getApiInterface() {
        if (null == apiInterface) {
            apiInterface = MyApplication.getRetrofit().create(ApiInterface.class);
        }
        return apiInterface;
    }

    public static RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

}
