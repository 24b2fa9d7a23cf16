/*
 * Declares the callbacks through which camera2 session state and per-request capture results reach
 * a listener. It is marked as requiring API 21, matching the camera2 classes it takes. The ready,
 * closed and capture callbacks get a CaptureSession, while both configure callbacks get an
 * ItemSelectListener.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**********************************************
 * @Description 获取相机捕获结果的接口
 *********************************************/
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface CaptureCallback {

    /**
     * All parameters are marked NonNull, so implementations need not null-check the session or
     * request.
     */
    void onSessionReady(@NonNull CaptureSession session);

    void onSessionClosed(@NonNull CaptureSession session);

    void onSessionConfigured(@NonNull ItemSelectListener session);

    void onSessionConfigureFailed(@NonNull ItemSelectListener session);

    void onCaptureStarted(@NonNull CaptureSession s, @NonNull CaptureRequest request);

    /**
     * 每次进度采集结果时调用。
     *
     * @param session    捕获的会话
     * @param request    请求数据
     * @param captureResult 捕获部分结果
     */
    void onCaptureProgressed(@NonNull CaptureSession session,
                             @NonNull CaptureRequest request, @NonNull CaptureResult captureResult);

    /**
     * 捕获结果，每次采集结果时调用。
     *
     * @param session    捕获的会话
     * @param request    请求数据
     * @param result 结果
     */
    void onCaptureCompleted(@NonNull CaptureSession session,
                            @NonNull CaptureRequest request, @NonNull TotalCaptureResult result);

}
