/*
 * Wraps many HTTP endpoints as asynchronous calls that report back through one callback interface.
 * Each public method builds a parameter map, either with a RequestParams helper or as a TreeMap
 * passed through RequestParams.signParams. It then asks HttpManager for an ApiService or
 * LegacyApiService proxy, creates the Retrofit Call with RequestParams.headers, and hands it to
 * execute. execute stores the callback in a map keyed by the call and enqueues the call; on
 * completion it removes the entry and turns the outcome into at most one onSuccess or onError.
 * Errors come in three kinds: transport failures, HTTP errors or empty bodies, and bodies that
 * report failure, and the last kind may also post a login-expired event.
 */
package com.garrilix.common.network.mvvm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.NewerSecondSignInWithdrawInfoBean;
import com.garrilix.common.bean.NewerSignInWithdrawResultBean;
import com.garrilix.common.event.LoginExpiredEvent;
import com.garrilix.common.model.videoshow.ClockInModel;
import com.garrilix.common.model.videoshow.ClockInRewardModel;
import com.garrilix.common.network.LegacyApiService;
import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.Logger;
import unnamed.UidManager;

/**
 * Each instance has its own pending-callback map, so a result reaches only the instance whose
 * execute registered it. Every public method returns once the call is queued, and the outcome
 * arrives later through Retrofit's callback.
 */
public class RequestManager2 {

    /**
     * Receives one request's outcome. Methods that take a raw ResultCallback leave M unchecked, so
     * their data is whatever ResultTypes.convert returned.
     */
    public interface ResultCallback<M> {
        /**
         * data is the converted payload, while status and msg are copied unchanged from the
         * response body.
         */
        void onSuccess(M data, int status, String msg);
        /**
         * isServerError is true only when a body arrived and reported failure; errorCode is then
         * the body's status, otherwise the HTTP code, or -1 for a transport failure.
         */
        void onError(boolean isServerError, int errorCode, String errorMsg);
    }

    // Pending callbacks per call; each is removed once so it is delivered at most once.
    private Map<Call<QdResponse>, ResultCallback> callbacks = new HashMap<>();

    /**
     * Returns null when the call was never registered or its callback was already taken; both
     * handlers treat null as "nothing to deliver".
     */
    private ResultCallback removeCallback(Call<QdResponse> call) {
        // Locks on the map itself, the same monitor execute uses, because registration and removal
        // can run on different threads.
        synchronized (callbacks) {
            return callbacks.remove(call);
        }
    }

    /**
     * The callback is stored before enqueue because the request runs asynchronously. If the put
     * came after enqueue, a fast completion could look the call up before its entry existed and
     * drop the result as null.
     */
    private void execute(Call<QdResponse> observable, ResultCallback callback) {
        synchronized (callbacks) {
            callbacks.put(observable, callback);
        }
        // Neither handler uses execute's callback parameter directly. Both fetch the callback back
        // from the map with the call Retrofit passes in, so delivery depends on that call matching
        // the key stored above.
        observable.enqueue(new Callback<QdResponse>() {
            @Override
            public void onFailure(Call<QdResponse> call, Throwable t) {
                ResultCallback callback = removeCallback(call);
                // The failure is logged even when no callback is waiting, because removal and
                // logging come before the null check.
                Logger.e("QdRequest", "onFailure: " + t.getLocalizedMessage());
                if (callback == null) return;
                // A transport failure always reports isServerError false and code -1, with the
                // text taken from the app's network_error string resource rather than from the
                // Throwable.
                callback.onError(false, -1, App.context.getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                // Removing first guarantees the entry is gone whichever branch below returns.
                ResultCallback callback = removeCallback(call);
                if (callback == null) return;
                // A non-2xx reply or a missing body ends here with the HTTP status and reason
                // phrase. For example, a 500 reply gives onError(false, 500, its message), and the
                // body's own status is never read.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError(false, response.code(), response.message());
                    return;
                }
                QdResponse responseBody = response.body();
                // isSuccess on the body chooses the branch; the HTTP request itself already
                // succeeded at this point.
                if (responseBody.isSuccess()) {
                    // The payload is the result field, or the data field only when result is null.
                    // ResultTypes.convert receives the callback along with the payload, and its
                    // return value becomes onSuccess's data.
                    callback.onSuccess(
                            ResultTypes.convert(responseBody.getResult() == null ? responseBody.getData() : responseBody.getResult(), callback),
                            responseBody.getStatus(),
                            responseBody.getMsg()
                    );
                } else {
                    // Status 80001 also posts a LoginExpiredEvent on the default EventBus before
                    // the callback runs, so subscribers see it even if this caller ignores the
                    // error.
                    if (responseBody.getStatus() == 80001) {
                        EventBus.getDefault().post(new LoginExpiredEvent());
                    }
                    // Uses the body's msg unless it is null or empty, in which case String.valueOf
                    // of the result is used. With an empty msg and a null result, the callback
                    // receives the text "null".
                    callback.onError(
                            true,
                            responseBody.getStatus(),
                            !TextUtils.isEmpty(responseBody.getMsg())
                                    ? responseBody.getMsg()
                                    : String.valueOf(responseBody.getResult())
                    );
                }
            }
        });
    }

    /**
     * key becomes the parameter map through RequestParams.keyParams. Like most methods here, it
     * sends headers(true, false) to ApiService.
     */
    public void fetchByKey(String key, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.keyParams(key);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByKey(RequestParams.headers(true, false), params), callback);
    }

    /**
     * checkVersion calls this with the version as key and the app type as value. A change to
     * keyPairParams or to this endpoint therefore changes the version check too.
     */
    public void fetchByKeyPair(String key, String value, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.keyPairParams(key, value);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByKeyPair(RequestParams.headers(true, false), params), callback);
    }

    /**
     * All seven values go by position to sevenFieldParams, so callers must keep the order as, qq,
     * uid1, wx, teacher, src, channel.
     */
    public void fetchSevenFields(String as, String qq, String uid1, String wx, String teacher, String src, String channel, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.sevenFieldParams(as, qq, uid1, wx, teacher, src, channel);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchSevenFields(RequestParams.headers(true, false), params), callback);
    }

    /**
     * commonParams builds the parameters for every no-argument method in this class except
     * fetchLegacyProfile and fetchLegacyNotice, which have their own builders.
     */
    public void fetchDefault(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefault(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultList(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultList(RequestParams.headers(true, false), params), callback);
    }

    public void fetchByText(String text, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.textParams(text);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByText(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Same parameters and headers as fetchDefault, so only the LegacyApiService interface decides
     * which endpoint is hit.
     */
    public void fetchLegacyDefault(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyDefault(RequestParams.headers(true, false), params), callback);
    }

    /**
     * k1, k2 and k3 are passed to threeParams in that order; tripleParams, used by fetchByTriple,
     * is a separate builder.
     */
    public void fetchByThree(String k1, String k2, String k3, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.threeParams(k1, k2, k3);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByThree(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultExtra(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultExtra(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Builds its own TreeMap instead of calling a RequestParams helper. uid is read from
     * UidManager at call time, and the map returned by signParams is what gets sent. Because
     * TreeMap orders its keys, the map iterates as flag, gj_id, uid whatever the insertion order.
     */
    public void fetchFlagged(String flag, String gjId, @NonNull ResultCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("flag", flag);
        params.put("gj_id", gjId);
        // The signed copy replaces params from here on; sending params itself would skip whatever
        // signParams adds.
        TreeMap<String, String> sorted = RequestParams.signParams(params);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchFlagged(RequestParams.headers(true, false), sorted), callback);
    }

    public void fetchDefaultBatch(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultBatch(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Same signed pattern with two keys, which iterate as fc then uid.
     */
    public void fetchByFc(String fc, @NonNull ResultCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("fc", fc);
        TreeMap<String, String> sorted = RequestParams.signParams(params);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByFc(RequestParams.headers(true, false), sorted), callback);
    }

    /**
     * Five positional strings go to legacyFiveParams and are sent through LegacyApiService.
     */
    public void fetchLegacyFive(String a1, String a2, String a3, String a4, String a5, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.legacyFiveParams(a1, a2, a3, a4, a5);
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyFive(RequestParams.headers(true, false), params), callback);
    }

    /**
     * k1 goes to legacyKeyParams, not keyParams, and the call goes to LegacyApiService.
     */
    public void fetchLegacyByKey(String k1, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.legacyKeyParams(k1);
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyByKey(RequestParams.headers(true, false), params), callback);
    }

    /**
     * code is passed to codeAltParams, a different builder from the idPairParams that fetchByCode
     * uses.
     */
    public void fetchByCodeAlt(String code, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.codeAltParams(code);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByCodeAlt(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Uses headers(false, false) instead of (true, false), as do postPair, fetchLegacyProfile,
     * fetchLegacyNotice and fetchLegacyTopic.
     */
    public void postDefault(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class)
                .postDefault(RequestParams.headers(false, false), params);
        // The map is logged at debug level after the call is built but before execute enqueues it,
        // so the line appears even when the request later fails.
        Logger.d("BBZRequest", "postData:"+params.toString());
        execute(call, callback);
    }

    public void fetchDefaultConfig(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultConfig(RequestParams.headers(true, false), params), callback);
    }

    /**
     * p1 and p2 go to pairPostParams, and the call goes to LegacyApiService with headers(false,
     * false).
     */
    public void postPair(String p1, String p2, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.pairPostParams(p1, p2);
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .postPair(RequestParams.headers(false, false), params), callback);
    }

    public void fetchLegacyConfig(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyConfig(RequestParams.headers(true, false), params), callback);
    }

    /**
     * pairParams, pairPostParams and idPairParams all take two strings but are distinct builders,
     * so swapping one for another changes the keys sent.
     */
    public void fetchByPair(String a, String b, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.pairParams(a, b);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByPair(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultSummary(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultSummary(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Legacy counterpart of fetchDefaultSummary: the same commonParams and headers, sent to
     * LegacyApiService.
     */
    public void fetchLegacySummary(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacySummary(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultDetail(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultDetail(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultStatus(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultStatus(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultRecord(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultRecord(RequestParams.headers(true, false), params), callback);
    }

    /**
     * v1, v2 and v3 go to tripleParams by position.
     */
    public void fetchByTriple(String v1, String v2, String v3, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.tripleParams(v1, v2, v3);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByTriple(RequestParams.headers(true, false), params), callback);
    }

    public void fetchByName(String name, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.nameParams(name);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByName(RequestParams.headers(true, false), params), callback);
    }

    /**
     * idPairParams is shared with fetchByIdentity and fetchByCode, so a change to it reaches all
     * three requests.
     */
    public void fetchByIdPair(String i, String j, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.idPairParams(i, j);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByIdPair(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultHistory(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultHistory(RequestParams.headers(true, false), params), callback);
    }

    /**
     * The parameter names do not match their keys: uidVal is stored as red_id, redSign as fc and f
     * as type. The signed map iterates as fc, red_id, type, uid.
     */
    public void fetchRedPacket(String uidVal, String redSign, String f, @NonNull ResultCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("red_id", uidVal);
        params.put("type", f);
        params.put("fc", redSign);
        TreeMap<String, String> sorted = RequestParams.signParams(params);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchRedPacket(RequestParams.headers(true, false), sorted), callback);
    }

    public void fetchByToken(String token, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.tokenParams(token);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByToken(RequestParams.headers(true, false), params), callback);
    }

    /**
     * q1 to q4 go to quadParams in that order.
     */
    public void fetchByQuad(String q1, String q2, String q3, String q4, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.quadParams(q1, q2, q3, q4);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByQuad(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultCourse(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultCourse(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultRank(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultRank(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultProfile(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultProfile(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Differs from fetchDefaultProfile in three ways: its own legacyProfileParams builder,
     * headers(false, false) and LegacyApiService.
     */
    public void fetchLegacyProfile(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.legacyProfileParams();
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyProfile(RequestParams.headers(false, false), params), callback);
    }

    /**
     * page and size are already strings and are stored as page and pageSize without parsing. The
     * six keys iterate as model, page, pageSize, subject, testType, uid. This is the only signed
     * request sent to LegacyApiService.
     */
    public void fetchTestPage(String page, String size, String sub, String model, String testType, @NonNull ResultCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("subject", sub);
        params.put("model", model);
        params.put("testType", testType);
        params.put("page", page);
        params.put("pageSize", size);
        TreeMap<String, String> sorted = RequestParams.signParams(params);
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchTestPage(RequestParams.headers(true, false), sorted), callback);
    }

    public void fetchDefaultBanner(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultBanner(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultNotice(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultNotice(RequestParams.headers(true, false), params), callback);
    }

    /**
     * legacyNoticeParams and headers(false, false) set this apart from fetchDefaultNotice.
     */
    public void fetchLegacyNotice(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.legacyNoticeParams();
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyNotice(RequestParams.headers(false, false), params), callback);
    }

    /**
     * ref and name are passed to refParams in that order.
     */
    public void fetchByRef(String ref, String name, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.refParams(ref, name);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByRef(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Reuses idPairParams with code as its second argument and an empty string as the first, so
     * only code comes from the caller.
     */
    public void fetchByCode(String code, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.idPairParams("", code);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByCode(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Five positional strings go to legacyTestParams on LegacyApiService.
     */
    public void fetchLegacyTest(String t1, String t2, String t3, String t4, String t5, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.legacyTestParams(t1, t2, t3, t4, t5);
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyTest(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultMenu(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultMenu(RequestParams.headers(true, false), params), callback);
    }

    /**
     * A null gjId leaves gj_id out of the map, so the signed request then carries uid alone.
     */
    public void fetchByGjId(String gjId, @NonNull ResultCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        if (gjId != null) params.put("gj_id", gjId);
        TreeMap<String, String> sorted = RequestParams.signParams(params);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByGjId(RequestParams.headers(true, false), sorted), callback);
    }

    public void fetchDefaultFeed(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultFeed(RequestParams.headers(true, false), params), callback);
    }

    public void fetchDefaultTopic(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchDefaultTopic(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Same parameters as fetchDefaultTopic, but it sends headers(false, false) to
     * LegacyApiService.
     */
    public void fetchLegacyTopic(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(LegacyApiService.class)
                .fetchLegacyTopic(RequestParams.headers(false, false), params), callback);
    }

    /**
     * label is passed to labelParams.
     */
    public void fetchByLabel(String label, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.labelParams(label);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByLabel(RequestParams.headers(true, false), params), callback);
    }

    /**
     * refAlt goes to refAltParams, separate from the two-value refParams.
     */
    public void fetchByRefAlt(String refAlt, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.refAltParams(refAlt);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByRefAlt(RequestParams.headers(true, false), params), callback);
    }

    /**
     * Same builder and argument order as fetchByIdPair; only the ApiService method differs.
     */
    public void fetchByIdentity(String i, String j, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.idPairParams(i, j);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByIdentity(RequestParams.headers(true, false), params), callback);
    }

    /**
     * tag and token go to tagParams, not to the single-value tokenParams used by fetchByToken.
     */
    public void fetchByTag(String tag, String token, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.tagParams(tag, token);
        execute(HttpManager.getInstance().create(ApiService.class)
                .fetchByTag(RequestParams.headers(true, false), params), callback);
    }

    /** The newest published version for this app type; the answer is compared with the running one. */
    public void checkVersion(String version, String type, @NonNull ResultCallback callback) {
        // Sends version as the key and type as the value through fetchByKeyPair, so it shares that
        // method's endpoint and parameter builder.
        fetchByKeyPair(version, type, callback);
    }

    /** How many daily tasks wait to be claimed. */
    public void getTaskRedPointNum(@NonNull ResultCallback callback) {
        // Carries only commonParams, so the server decides the count for the user it identifies
        // from those parameters.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getTaskRedPointNum(RequestParams.headers(true, false), params), callback);
    }

    /** Deletes the signed-in user's account. */
    public void cancelAccount(@NonNull ResultCallback callback) {
        // No confirmation is done here; the request goes out as soon as it is called.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .cancelAccount(RequestParams.headers(true, false), params), callback);
    }
    /** A couplet; each request gives the next one ("change one"). */
    public void getToolCouplet(@NonNull ResultCallback callback) {
        // Takes no arguments, so each call sends identical parameters, and the next couplet is
        // chosen on the server.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getToolCouplet(RequestParams.headers(true, false), params), callback);
    }

    /** The idiom game's question for the user's current level. */
    public void getIdiomQuestion(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getIdiomQuestion(RequestParams.headers(true, false), params), callback);
    }

    /** The result of a solved level; the server moves the user on to the next level. */
    public void getIdiomAnswer(String level, @NonNull ResultCallback callback) {
        // level is sent as a string through levelParams; this class does not parse or check it.
        Map<String, String> params = RequestParams.levelParams(level);
        execute(HttpManager.getInstance().create(ApiService.class)
                .getIdiomAnswer(RequestParams.headers(true, false), params), callback);
    }

    /** One idiom's pinyin, meaning, synonyms and antonyms. */
    public void getIdiomInfo(String idiomId, @NonNull ResultCallback callback) {
        // getIdiomInfo and collectIdiom both build their map with idiomParams, so they send the id
        // the same way and differ only in the endpoint.
        Map<String, String> params = RequestParams.idiomParams(idiomId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .getIdiomInfo(RequestParams.headers(true, false), params), callback);
    }

    /** Adds an idiom to the user's collection. */
    public void collectIdiom(String idiomId, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.idiomParams(idiomId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .collectIdiom(RequestParams.headers(true, false), params), callback);
    }

    // ---- login and account binding (reward mode)

    /** Binds the WeChat account of the login to the user. */
    public void bindWechat(String headimgurl, String country, String sex, String nickname, String openid,
                           String province, String unionid, @NonNull ResultCallback callback) {
        // The seven profile fields go to bindWechatParams by position, so the argument order here
        // must match that builder.
        Map<String, String> params = RequestParams.bindWechatParams(headimgurl, country, sex, nickname, openid, province, unionid);
        execute(HttpManager.getInstance().create(ApiService.class)
                .bindWechat(RequestParams.headers(true, false), params), callback);
    }

    /** The signed request string that starts Alipay's authorisation. */
    public void aliPayAuth(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .aliPayAuth(RequestParams.headers(true, false), params), callback);
    }

    /** Binds the Alipay account of an authorisation to the user. */
    public void bindAliPay(String userId, String alipayOpenId, String authCode, @NonNull ResultCallback callback) {
        // userId, alipayOpenId and authCode are passed to bindAliPayParams in that order.
        Map<String, String> params = RequestParams.bindAliPayParams(userId, alipayOpenId, authCode);
        execute(HttpManager.getInstance().create(ApiService.class)
                .bindAliPay(RequestParams.headers(true, false), params), callback);
    }

    /** The target user's one-off withdrawal to the bound Alipay account. */
    public void targetWithdrawResult(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .targetWithdrawResult(RequestParams.headers(true, false), params), callback);
    }

    // ---- reward home: short-video feed

    /** The feed's page data; type "1" tells the server the yuanbao countdown ran out. */
    public void requestPageData(String type, @NonNull ResultCallback callback) {
        // type goes to typeParams unchanged; other values are passed through as well.
        Map<String, String> params = RequestParams.typeParams(type);
        execute(HttpManager.getInstance().create(ApiService.class)
                .requestPageData(RequestParams.headers(true, false), params), callback);
    }

    /** The circle red packet: red id "0" opens the offer, its id with the video's eCPM claims it. */
    public void requestHomeCircleRed(String fc, String redId, @NonNull ResultCallback callback) {
        // fcRedParams is shared with requestHomeTakeCashRed, so both requests send fc and the red
        // id under the same keys.
        Map<String, String> params = RequestParams.fcRedParams(fc, redId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .requestHomeCircleRed(RequestParams.headers(true, false), params), callback);
    }

    /** The small ("xiao E") red packet: one circle of the ring, or the circle red packet's small gold. */
    public void requestHomeXiaoERed(String redId, @NonNull ResultCallback callback) {
        // Only the red id is sent, through redIdParams, with no fc value.
        Map<String, String> params = RequestParams.redIdParams(redId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .requestHomeXiaoERed(RequestParams.headers(true, false), params), callback);
    }

    /** The cash red packet of the "5 yuan" countdown: red id "0" opens it, its id claims it. */
    public void requestHomeTakeCashRed(String fc, String redId, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.fcRedParams(fc, redId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .requestHomeTakeCashRed(RequestParams.headers(true, false), params), callback);
    }


    // ---- daily tasks, check-in and sign-in (reward mode)

    /** The daily tasks and the day's yuanbao progress. */
    public void taskList(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .taskList(RequestParams.headers(true, false), params), callback);
    }

    /**
     * A task's red packet: with red_id "0" it opens the packet (nothing is paid yet); with the
     * opened packet's red_id and the reward video's fc (its eCPM) it pays the whole packet.
     */
    public void taskRed(String tid, String redId, String fc, @NonNull ResultCallback callback) {
        // tid, redId and fc go to taskRedParams in the same order as this method's parameters.
        Map<String, String> params = RequestParams.taskRedParams(tid, redId, fc);
        execute(HttpManager.getInstance().create(ApiService.class)
                .taskRed(RequestParams.headers(true, false), params), callback);
    }

    /** Takes only the small part of a task's red packet, without a video. */
    public void taskRedXiaoe(String tid, @NonNull ResultCallback callback) {
        // Only the task id is sent, through taskIdParams.
        Map<String, String> params = RequestParams.taskIdParams(tid);
        execute(HttpManager.getInstance().create(ApiService.class)
                .taskRedXiaoe(RequestParams.headers(true, false), params), callback);
    }

    /** One yuanbao claim, paid after its reward video (fc: the video's eCPM). */
    public void circleYuanBao(String fc, @NonNull ResultCallback callback) {
        // fc is the only caller value and goes through fcParams.
        Map<String, String> params = RequestParams.fcParams(fc);
        execute(HttpManager.getInstance().create(ApiService.class)
                .circleYuanBao(RequestParams.headers(true, false), params), callback);
    }

    /** The user's withdrawal records. */
    public void withdrawal(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .withdrawal(RequestParams.headers(true, false), params), callback);
    }

    /** The check-in page: the run's days and today's progress. */
    public void getClockInList(@NonNull ResultCallback<ClockInModel.Result> callback) {
        // This method and the next three declare a typed callback, so onSuccess's data has that
        // type. execute still stores the callback as a raw ResultCallback.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getClockInList(RequestParams.headers(true, false), params), callback);
    }

    /** Takes the reward of the check-in day id (today's, once its videos are watched). */
    public void getClockInReward(String id, @NonNull ResultCallback<ClockInRewardModel.Result> callback) {
        // id goes to idParams and the result is typed as ClockInRewardModel.Result.
        Map<String, String> params = RequestParams.idParams(id);
        execute(HttpManager.getInstance().create(ApiService.class)
                .getClockInReward(RequestParams.headers(true, false), params), callback);
    }

    /** Signs today in and pays out the day's sign-in amount to the user's account. */
    public void requestNewerSignInWithdrawResult(String money, String type, String withdrawId, String prepay,
                                                 String payType, @NonNull ResultCallback<NewerSignInWithdrawResultBean> callback) {
        // money stays a string and is passed with the other four values to signInWithdrawParams by
        // position.
        Map<String, String> params = RequestParams.signInWithdrawParams(money, type, withdrawId, prepay, payType);
        execute(HttpManager.getInstance().create(ApiService.class)
                .requestNewerSignInWithdrawResult(RequestParams.headers(true, false), params), callback);
    }

    /** The pay-out details of a sign-in day. */
    public void newerSecondSignInData(String day, @NonNull ResultCallback<NewerSecondSignInWithdrawInfoBean> callback) {
        // day is sent through dayParams, and the callback is typed as
        // NewerSecondSignInWithdrawInfoBean.
        Map<String, String> params = RequestParams.dayParams(day);
        execute(HttpManager.getInstance().create(ApiService.class)
                .newerSecondSignInData(RequestParams.headers(true, false), params), callback);
    }

    /** The server's second check of a YiDun captcha's validate string. */
    public void yiDunVerify(String validate, String captchaId, @NonNull ResultCallback callback) {
        // The map is signed inline. Its keys iterate as captcha_id, uid, validate.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("validate", validate);
        params.put("captcha_id", captchaId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .yiDunVerify(RequestParams.headers(true, false), RequestParams.signParams(params)), callback);
    }

    /** Records a YiDun captcha that was not passed. */
    public void yiDunVerifyError(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .yiDunVerifyError(RequestParams.headers(true, false), params), callback);
    }

    /** Checks the user's phone with the token and access code of YiDun's one-click check. */
    public void yiDunPhoneAuth(String token, String accessToken, @NonNull ResultCallback callback) {
        // Signed like yiDunVerify; the keys iterate as access_token, token, uid.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("token", token);
        params.put("access_token", accessToken);
        execute(HttpManager.getInstance().create(ApiService.class)
                .yiDunPhoneAuth(RequestParams.headers(true, false), RequestParams.signParams(params)), callback);
    }

    /** Withdraws an amount won in the lottery for the given (session) uid. */
    public void lotteryWithdraw(String uid, String money, String withdrawId, String type, String prepay,
                                String payType, @NonNull ResultCallback callback) {
        // The only signed request that takes uid from the caller instead of UidManager. Its keys
        // iterate as money, pay_type, prepay, type, uid, withdraw_id.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", uid);
        params.put("money", money);
        params.put("withdraw_id", withdrawId);
        params.put("type", type);
        params.put("prepay", prepay);
        params.put("pay_type", payType);
        execute(HttpManager.getInstance().create(ApiService.class)
                .lotteryWithdraw(RequestParams.headers(true, false), RequestParams.signParams(params)), callback);
    }

    /** The nine-grid lottery: go_type "1" the board, any other value a draw. */
    public void getNineLottery(String isCg, String goType, @NonNull ResultCallback callback) {
        // is_cg and go_type are sent unchanged with the current uid; the signed keys iterate as
        // go_type, is_cg, uid.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("is_cg", isCg);
        params.put("go_type", goType);
        execute(HttpManager.getInstance().create(ApiService.class)
                .getNineLottery(RequestParams.headers(true, false), RequestParams.signParams(params)), callback);
    }

    /** Marks the quiz's lottery chance as shown. */
    public void setxStatus(@NonNull ResultCallback callback) {
        // No argument is sent beyond commonParams.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .setxStatus(RequestParams.headers(true, false), params), callback);
    }

    // ---- withdraw, the user page and the phone checks (reward mode)

    /** The withdraw page: the balances, the withdraw tiers and the day's limits. */
    public void getWithdrawInfo(@NonNull ResultCallback callback) {
        // A plain commonParams request whose answer feeds the withdraw page.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getWithdrawInfo(RequestParams.headers(true, false), params), callback);
    }

    /** The user's page: id, name, avatar, the account-deletion page and the menu of web pages. */
    public void getMePageConfig(@NonNull ResultCallback callback) {
        // A plain commonParams request; all page content comes from the answer.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getMePageConfig(RequestParams.headers(true, false), params), callback);
    }

    /** Withdraws a tier (type 1 red paper, 2 gold yuanbao) to WeChat (pay_type 1) or Alipay (2). */
    public void withdrawDeposit(String type, String withdrawId, String payType, String typeRd, @NonNull ResultCallback callback) {
        // type, withdrawId, payType and typeRd go to withdrawParams by position.
        Map<String, String> params = RequestParams.withdrawParams(type, withdrawId, payType, typeRd);
        execute(HttpManager.getInstance().create(ApiService.class)
                .withdrawDeposit(RequestParams.headers(true, false), params), callback);
    }

    /** The withdraw page's red paper the user may take now (none: an empty red_id). */
    public void getWithdrawRedPaper(@NonNull ResultCallback callback) {
        // Takes no arguments; the server decides which red paper, if any, is offered.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getWithdrawRedPaper(RequestParams.headers(true, false), params), callback);
    }

    /** Takes the withdraw page's red paper after its reward video. */
    public void takeWithdrawRedPaper(String redId, String adEcpm, @NonNull ResultCallback callback) {
        // redId and adEcpm are passed to redPaperParams in that order.
        Map<String, String> params = RequestParams.redPaperParams(redId, adEcpm);
        execute(HttpManager.getInstance().create(ApiService.class)
                .takeWithdrawRedPaper(RequestParams.headers(true, false), params), callback);
    }

    /** Counts a DSP video of the feed. */
    public void requestDspVideo(@NonNull ResultCallback callback) {
        // Sends only commonParams, so each call counts one video with no detail from the client.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .requestDspVideo(RequestParams.headers(true, false), params), callback);
    }

    // ---- red-envelope group (reward mode)

    /** The group's entries: model 100 the whole group, 101 and 102 what came since the last load. */
    public void getRedEnvelopeList(String model, @NonNull ResultCallback callback) {
        // model is passed as a string through envelopeListParams; this class does not check its
        // value.
        Map<String, String> params = RequestParams.envelopeListParams(model);
        execute(HttpManager.getInstance().create(ApiService.class)
                .getRedEnvelopeList(RequestParams.headers(true, false), params), callback);
    }

    /** Posts the user's chat message into the group. */
    public void sendRedEnvelopeMessage(String msg, @NonNull ResultCallback callback) {
        // msg goes to envelopeMessageParams without being trimmed or checked for length.
        Map<String, String> params = RequestParams.envelopeMessageParams(msg);
        execute(HttpManager.getInstance().create(ApiService.class)
                .sendRedEnvelopeMessage(RequestParams.headers(true, false), params), callback);
    }

    /** What a tapped red envelope holds: a coupon, or cash once enough coupons are collected. */
    public void getRedEnvelopeAward(@NonNull ResultCallback callback) {
        // Takes no envelope id; the server picks what the tapped envelope holds.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getRedEnvelopeAward(RequestParams.headers(true, false), params), callback);
    }

    /** Opens a coupon red envelope; each envelope opens once. */
    public void receiveRedEnvelope(String hongbaoId, @NonNull ResultCallback callback) {
        // envelopeIdParams is shared with doubleRedEnvelope and getEnvelopeWithdrawInfo, so all
        // three send the envelope id the same way.
        Map<String, String> params = RequestParams.envelopeIdParams(hongbaoId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .receiveRedEnvelope(RequestParams.headers(true, false), params), callback);
    }

    /** Doubles an opened envelope's coupon (after a video); once per envelope. */
    public void doubleRedEnvelope(String hongbaoId, @NonNull ResultCallback callback) {
        // The once-per-envelope limit is not checked here, so a repeated call still sends the
        // request.
        Map<String, String> params = RequestParams.envelopeIdParams(hongbaoId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .doubleRedEnvelope(RequestParams.headers(true, false), params), callback);
    }

    /** Opens a cash red envelope: its amount and the checks its withdrawal needs. */
    public void getEnvelopeWithdrawInfo(String hongbaoId, @NonNull ResultCallback callback) {
        // Same parameter map as receiveRedEnvelope; only the endpoint differs.
        Map<String, String> params = RequestParams.envelopeIdParams(hongbaoId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .getEnvelopeWithdrawInfo(RequestParams.headers(true, false), params), callback);
    }

    /** A step of the red-envelope withdrawal: step 1 checks it, step 2 pays it out. */
    public void envelopeWithdraw(String money, String type, String flag, String step, @NonNull ResultCallback callback) {
        // money, type, flag and step go to envelopeWithdrawParams by position; the caller sends
        // step 1 and step 2 as two separate calls.
        Map<String, String> params = RequestParams.envelopeWithdrawParams(money, type, flag, step);
        execute(HttpManager.getInstance().create(ApiService.class)
                .envelopeWithdraw(RequestParams.headers(true, false), params), callback);
    }

    /** The player's page data for one drama: balances, unlocked episodes, unlock and circle settings. */
    public void getDramaDetail(String dramaId, @NonNull ResultCallback callback) {
        // dramaId is the only caller value and goes through dramaParams.
        Map<String, String> params = RequestParams.dramaParams(dramaId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .getDramaDetail(RequestParams.headers(true, false), params), callback);
    }

    /** Tells the server which episode of a drama started playing. */
    public void loadEpisode(String dramaId, String index, @NonNull ResultCallback callback) {
        // index is sent as a string through episodeParams together with dramaId.
        Map<String, String> params = RequestParams.episodeParams(dramaId, index);
        execute(HttpManager.getInstance().create(ApiService.class)
                .loadEpisode(RequestParams.headers(true, false), params), callback);
    }

    /** One ad event (show, click, completion) of the content SDK's ads. */
    public void reportAdEvent(String aid, String bigType, String smallType, String eventType, String price,
                              String moduleType, String requestId, @NonNull ResultCallback callback) {
        // All seven values are strings, price included, and go to adEventParams by position.
        Map<String, String> params = RequestParams.adEventParams(aid, bigType, smallType, eventType, price, moduleType, requestId);
        execute(HttpManager.getInstance().create(ApiService.class)
                .reportAdEvent(RequestParams.headers(true, false), params), callback);
    }

    /** The news channels of the tool news page. */
    public void getNewsTypeNameList(@NonNull ResultCallback callback) {
        // A plain commonParams request with no paging or channel argument.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getNewsTypeNameList(RequestParams.headers(true, false), params), callback);
    }

    /** The permission page: the permissions the app asks for and what each is used for. */
    public void getPermissionSetting(@NonNull ResultCallback callback) {
        // A plain commonParams request; the permission list comes entirely from the answer.
        Map<String, String> params = RequestParams.commonParams();
        execute(HttpManager.getInstance().create(ApiService.class)
                .getPermissionSetting(RequestParams.headers(true, false), params), callback);
    }
}
