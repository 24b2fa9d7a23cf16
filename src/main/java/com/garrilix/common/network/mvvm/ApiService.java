/*
 * Declares the app server's calls for Retrofit, which builds an implementation of this interface
 * at runtime from the annotations alone. Every method has the same shape: calling it builds a
 * form-encoded POST whose headers come from the first map and whose body fields come from the
 * second. It returns a Call that has not yet been sent, whose reply body is read into a QdResponse
 * by the converter the Retrofit instance was built with. The methods share no state, so any of
 * them can be called in any order.
 */
package com.garrilix.common.network.mvvm;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The app server's endpoints behind RequestManager2; each path is the method's name.
 */
public interface ApiService {
    /**
     * Each entry of params becomes one form field, with key and value percent-encoded by Retrofit
     * because the field map is not marked as already encoded; each entry of headers is added to
     * the request's headers.
     */
    @FormUrlEncoded
    @POST("api/fetchByKey")
    Call<QdResponse> fetchByKey(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A null map, or a null key or value in either map, makes Retrofit throw
     * IllegalArgumentException while building the request, so callers have to drop or replace null
     * values before passing them in.
     */
    @FormUrlEncoded
    @POST("api/fetchByKeyPair")
    Call<QdResponse> fetchByKeyPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The returned Call sends nothing until execute() or enqueue() runs, and it can run only once;
     * a second run throws IllegalStateException, so a retry needs call.clone().
     */
    @FormUrlEncoded
    @POST("api/fetchSevenFields")
    Call<QdResponse> fetchSevenFields(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A reply with a non-2xx status still arrives as a Response rather than a failure:
     * isSuccessful() is false, body() is null and the content sits in errorBody(); only transport
     * failures and cancellation reach onFailure or an IOException.
     */
    @FormUrlEncoded
    @POST("api/fetchDefault")
    Call<QdResponse> fetchDefault(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultList")
    Call<QdResponse> fetchDefaultList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByText")
    Call<QdResponse> fetchByText(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByThree")
    Call<QdResponse> fetchByThree(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultExtra")
    Call<QdResponse> fetchDefaultExtra(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchFlagged")
    Call<QdResponse> fetchFlagged(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultBatch")
    Call<QdResponse> fetchDefaultBatch(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The path has no leading slash, so it is resolved relative to the base URL, whose path
     * Retrofit requires to end with a slash; with a base path of /app/ this request goes to
     * /app/api/fetchByFc.
     */
    @FormUrlEncoded
    @POST("api/fetchByFc")
    Call<QdResponse> fetchByFc(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByCodeAlt")
    Call<QdResponse> fetchByCodeAlt(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postDefault")
    Call<QdResponse> postDefault(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultConfig")
    Call<QdResponse> fetchDefaultConfig(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByPair")
    Call<QdResponse> fetchByPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultSummary")
    Call<QdResponse> fetchDefaultSummary(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultDetail")
    Call<QdResponse> fetchDefaultDetail(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultStatus")
    Call<QdResponse> fetchDefaultStatus(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A Map holds one value per key, so two form fields with the same name can never be sent
     * through this signature; putting a key twice keeps only the last value.
     */
    @FormUrlEncoded
    @POST("api/fetchDefaultRecord")
    Call<QdResponse> fetchDefaultRecord(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Call.request() builds and returns the HTTP request without sending it, which shows the final
     * URL, headers and form body produced from a given pair of maps.
     */
    @FormUrlEncoded
    @POST("api/fetchByTriple")
    Call<QdResponse> fetchByTriple(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByName")
    Call<QdResponse> fetchByName(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByIdPair")
    Call<QdResponse> fetchByIdPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultHistory")
    Call<QdResponse> fetchDefaultHistory(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchRedPacket")
    Call<QdResponse> fetchRedPacket(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByToken")
    Call<QdResponse> fetchByToken(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByQuad")
    Call<QdResponse> fetchByQuad(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultCourse")
    Call<QdResponse> fetchDefaultCourse(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultRank")
    Call<QdResponse> fetchDefaultRank(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultProfile")
    Call<QdResponse> fetchDefaultProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultBanner")
    Call<QdResponse> fetchDefaultBanner(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultNotice")
    Call<QdResponse> fetchDefaultNotice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Call.isExecuted() turns true once execute() or enqueue() has been called, which tells a
     * holder whether a stored Call needs clone() before it can be sent again.
     */
    @FormUrlEncoded
    @POST("api/fetchByRef")
    Call<QdResponse> fetchByRef(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByCode")
    Call<QdResponse> fetchByCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultMenu")
    Call<QdResponse> fetchDefaultMenu(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByGjId")
    Call<QdResponse> fetchByGjId(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Retrofit checks these annotations the first time the method is invoked, not when the service
     * is created, unless validateEagerly is set; a mistake in one declaration therefore surfaces
     * only when that call is first made.
     */
    @FormUrlEncoded
    @POST("api/fetchDefaultFeed")
    Call<QdResponse> fetchDefaultFeed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultTopic")
    Call<QdResponse> fetchDefaultTopic(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByLabel")
    Call<QdResponse> fetchByLabel(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByRefAlt")
    Call<QdResponse> fetchByRefAlt(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByIdentity")
    Call<QdResponse> fetchByIdentity(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByTag")
    Call<QdResponse> fetchByTag(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getTaskRedPointNum")
    Call<QdResponse> getTaskRedPointNum(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * With enqueue() on Android, Retrofit delivers the callback on the main thread by default, so
     * the callback can update views directly.
     */
    @FormUrlEncoded
    @POST("api/cancelAccount")
    Call<QdResponse> cancelAccount(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getToolCouplet")
    Call<QdResponse> getToolCouplet(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getIdiomQuestion")
    Call<QdResponse> getIdiomQuestion(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getIdiomAnswer")
    Call<QdResponse> getIdiomAnswer(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getIdiomInfo")
    Call<QdResponse> getIdiomInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/collectIdiom")
    Call<QdResponse> collectIdiom(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/bindWechat")
    Call<QdResponse> bindWechat(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/aliPayAuth")
    Call<QdResponse> aliPayAuth(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/bindAliPay")
    Call<QdResponse> bindAliPay(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Calling cancel() on the Call aborts it whether or not it has started; an enqueued call then
     * reports through onFailure rather than onResponse.
     */
    @FormUrlEncoded
    @POST("api/targetWithdrawResult")
    Call<QdResponse> targetWithdrawResult(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/taskList")
    Call<QdResponse> taskList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/taskRed")
    Call<QdResponse> taskRed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/taskRedXiaoe")
    Call<QdResponse> taskRedXiaoe(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestPageData")
    Call<QdResponse> requestPageData(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestHomeCircleRed")
    Call<QdResponse> requestHomeCircleRed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestHomeXiaoERed")
    Call<QdResponse> requestHomeXiaoERed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestHomeTakeCashRed")
    Call<QdResponse> requestHomeTakeCashRed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/circleYuanBao")
    Call<QdResponse> circleYuanBao(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * As a POST, this reply is never stored by an OkHttp response cache, which keeps only GET
     * replies, so a repeated call is sent again rather than served from the cache.
     */
    @FormUrlEncoded
    @POST("api/withdrawal")
    Call<QdResponse> withdrawal(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getClockInList")
    Call<QdResponse> getClockInList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getClockInReward")
    Call<QdResponse> getClockInReward(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestNewerSignInWithdrawResult")
    Call<QdResponse> requestNewerSignInWithdrawResult(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/newerSecondSignInData")
    Call<QdResponse> newerSecondSignInData(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/yiDunVerify")
    Call<QdResponse> yiDunVerify(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/yiDunVerifyError")
    Call<QdResponse> yiDunVerifyError(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/yiDunPhoneAuth")
    Call<QdResponse> yiDunPhoneAuth(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The Call<QdResponse> return type needs a converter able to produce QdResponse; when none of
     * the Retrofit instance's converter factories can, the first invocation throws
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/lotteryWithdraw")
    Call<QdResponse> lotteryWithdraw(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getNineLottery")
    Call<QdResponse> getNineLottery(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/setxStatus")
    Call<QdResponse> setxStatus(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getWithdrawInfo")
    Call<QdResponse> getWithdrawInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMePageConfig")
    Call<QdResponse> getMePageConfig(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/withdrawDeposit")
    Call<QdResponse> withdrawDeposit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getWithdrawRedPaper")
    Call<QdResponse> getWithdrawRedPaper(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/takeWithdrawRedPaper")
    Call<QdResponse> takeWithdrawRedPaper(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A Content-Type entry in the header map replaces the form content type on the request body,
     * and a malformed one makes building the request throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/requestDspVideo")
    Call<QdResponse> requestDspVideo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    // ---- red-envelope group (reward mode)

    @FormUrlEncoded
    @POST("api/getRedEnvelopeList")
    Call<QdResponse> getRedEnvelopeList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Field values go through form URL encoding, so an & or = inside a value is escaped and cannot
     * split it into extra fields.
     */
    @FormUrlEncoded
    @POST("api/sendRedEnvelopeMessage")
    Call<QdResponse> sendRedEnvelopeMessage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRedEnvelopeAward")
    Call<QdResponse> getRedEnvelopeAward(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/receiveRedEnvelope")
    Call<QdResponse> receiveRedEnvelope(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/doubleRedEnvelope")
    Call<QdResponse> doubleRedEnvelope(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getEnvelopeWithdrawInfo")
    Call<QdResponse> getEnvelopeWithdrawInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/envelopeWithdraw")
    Call<QdResponse> envelopeWithdraw(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A header value with characters OkHttp rejects, such as a line break or non-ASCII text, makes
     * building the request throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/getDramaDetail")
    Call<QdResponse> getDramaDetail(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadEpisode")
    Call<QdResponse> loadEpisode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reportAdEvent")
    Call<QdResponse> reportAdEvent(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getNewsTypeNameList")
    Call<QdResponse> getNewsTypeNameList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Each Call returned here is independent of every other; running several at once, even of the
     * same method, sends separate requests with no ordering between their replies.
     */
    @FormUrlEncoded
    @POST("api/getPermissionSetting")
    Call<QdResponse> getPermissionSetting(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
