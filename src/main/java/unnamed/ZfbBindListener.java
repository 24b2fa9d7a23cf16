package unnamed;

import com.garrilix.common.model.videoshow.ALiAuthModel;

/** Told how an Alipay binding goes: the authorisation request, the bound account, or the error. */
public interface ZfbBindListener {
    void onAuthResult(ALiAuthModel.Result result);

    void onBindSuccess();

    void onBindError(String msg);
}
