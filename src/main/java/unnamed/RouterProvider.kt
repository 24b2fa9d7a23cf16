package unnamed

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's router over ARouter: its route groups (written by arouter-compiler) are registered at
 * start, and every navigation goes straight to its target (the app has no route interceptors).
 */
object RouterProvider {
    private const val ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$appkt"

    fun init(app: Application) {
        ARouter.init(app)
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName(ROOT).getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getDeclaredConstructor().newInstance()) }
    }

    fun instance(): Router = Router

    object Router {
        fun build(path: String): Postcard = ARouter.getInstance().build(path).greenChannel()
    }
}
