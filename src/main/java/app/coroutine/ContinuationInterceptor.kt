/*
 * Marks the context element that intercepts continuations. Its companion object is the shared key,
 * so looking up a context with ContinuationInterceptor finds this element.
 */
package app.coroutine

/**
 * 协程拦截器
 */
interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    //协程上下文元素 获取
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (key === Key) this as E else null
    }

    //协程上下文 移除
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key === Key) EmptyCoroutineContext else this
    }
}
