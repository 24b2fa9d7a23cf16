package unnamed;

/**
 * 作用: 处理信息接口
 * 功能: 获取处理器方法和父处理器信息。
 */
public interface HandlerInfo {
    Class<?> getOwnerClass();

    org.greenrobot.eventbus.SubscriberMethod[] getMethods();

    HandlerInfo getParentInfo();
}
