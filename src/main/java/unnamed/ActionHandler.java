package unnamed;

import android.content.Context;

public interface ActionHandler {

    /**
     * 处理动作
     * @param page 页面
     */
    void handle(Context context, String page, String area, Marker marker);
}
