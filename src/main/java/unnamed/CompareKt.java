package unnamed;

/**
 * 类名: CompareKt
 *
 * 作用：
 * - 提供 compare() 静态方法用于比较两个实现了 Comparable 接口的对象
 */
public final class CompareKt extends BaseCompareKt {

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return CompareUtils.compare(a, b);
    }
}
