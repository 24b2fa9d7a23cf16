package unnamed

/**
 * listData defaults to an empty list, so a result built without items carries none.
 */
data class ListDataUiState<T> (
    val isSuccess: Boolean,
    val isRefresh: Boolean = false,
    //第一次进来是否显示空布局
    val isFirstEmpty: Boolean = false,
    //刷新 or 加载更多 数据集合
    val listData: List<T> = arrayListOf(),
)
