/*
 * Declares the older server endpoints as a Retrofit interface. Each method is a form-encoded POST
 * to legacy/ followed by its own name, takes the request's headers and form fields as two maps,
 * and returns a Call of QdResponse for the caller to execute or enqueue.
 */
package com.garrilix.common.network;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The app server's older endpoints behind RequestManager2; each path is the method's name.
 */
public interface LegacyApiService {
    @FormUrlEncoded
    @POST("legacy/fetchLegacyDefault")
    Call<QdResponse> fetchLegacyDefault(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacyFive")
    Call<QdResponse> fetchLegacyFive(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacyByKey")
    Call<QdResponse> fetchLegacyByKey(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/postPair")
    Call<QdResponse> postPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacyConfig")
    Call<QdResponse> fetchLegacyConfig(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacySummary")
    Call<QdResponse> fetchLegacySummary(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacyProfile")
    Call<QdResponse> fetchLegacyProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * This method's name does not start with fetchLegacy, but its path still follows the method
     * name, legacy/fetchTestPage.
     */
    @FormUrlEncoded
    @POST("legacy/fetchTestPage")
    Call<QdResponse> fetchTestPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacyNotice")
    Call<QdResponse> fetchLegacyNotice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacyTest")
    Call<QdResponse> fetchLegacyTest(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("legacy/fetchLegacyTopic")
    Call<QdResponse> fetchLegacyTopic(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
