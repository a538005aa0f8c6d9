/*
 * Defines a coroutine context as a set of elements looked up by key, where a single Element is
 * itself a context with one entry. fold visits the elements, get finds one by key and minusKey
 * removes one, and plus is built on these three. Combining folds the right-hand context into the
 * left one, so a right-hand element replaces any left element with the same key, and any
 * interceptor is moved to the outermost right position.
 */
package app.coroutine

/**
 * 协程上下文
 */
interface CoroutineContext {
    //协程上下文元素
    public interface Element : CoroutineContext {
        public val key: Key<*>

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
            return operation(initial, this)
        }

        override fun <E : Element> get(key: Key<E>): E? {
            @Suppress("UNCHECKED_CAST")
            return if (this.key == key) this as E else null
        }

        override fun minusKey(key: Key<*>): CoroutineContext {
            return if (this.key == key) EmptyCoroutineContext else this
        }

    }

    //协程上下文key
    public interface Key<E : Element>

    //积累协程上下文
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    //协程上下文元素 获取
    public operator fun <E : Element> get(key: Key<E>): E?

    //协程上下文 移除
    public fun minusKey(key: Key<*>): CoroutineContext

    //协程上下文 组合
    public operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    val interceptor = removed[ContinuationInterceptor]
                    // Example: [A, I] plus B gives removed = [A, I], finds I, leaves left = A and
                    // builds ((A, B), I).
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
}
