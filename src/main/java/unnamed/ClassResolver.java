package unnamed;

/**
 * 获取指定类对应的 handler 信息接口
 */
public interface ClassResolver {
    /**
     * Resolves handler info for a class; null handling is left to implementations.
     */
    HandlerInfo resolve(Class<?> cls);
}
