/*
 * Checks how contexts combine and shrink: one element per key, a repeated key replaces the old
 * element, the interceptor always ends up last, and removing the last element gives the empty
 * context. order lists each element's toString in fold order, so the asserts compare positions.
 */
package app.coroutine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutineContextTest {
    private class Name(val value: String) : CoroutineContext.Element {
        companion object Key : CoroutineContext.Key<Name>

        override val key: CoroutineContext.Key<*> get() = Key
        override fun toString() = value
    }

    private class Job(val id: Int) : CoroutineContext.Element {
        companion object Key : CoroutineContext.Key<Job>

        override val key: CoroutineContext.Key<*> get() = Key
        override fun toString() = "job$id"
    }

    private object Interceptor : ContinuationInterceptor {
        override val key: CoroutineContext.Key<*> get() = ContinuationInterceptor
        override fun toString() = "interceptor"
    }

    private fun order(context: CoroutineContext) = context.fold(listOf<String>()) { acc, e -> acc + e.toString() }

    @Test
    fun plusKeepsTheInterceptorLastReplacesSameKeysAndMinusKeyRemoves() {
        // Adding Job after Interceptor still leaves the interceptor last: job1 goes in ahead of
        // it.
        val context = Name("a") + Interceptor + Job(1)
        assertEquals(listOf("a", "job1", "interceptor"), order(context))
        assertSame(Interceptor, context[ContinuationInterceptor])

        // A replaced key moves to the end, ahead of the interceptor. Adding b drops a and gives
        // job1, b, interceptor. Adding job2 then drops job1 and gives b, job2, interceptor.
        val replaced = context + Name("b") + Job(2)
        assertEquals(listOf("b", "job2", "interceptor"), order(replaced))
        assertEquals("b", replaced[Name]!!.value)

        val withoutInterceptor = replaced.minusKey(ContinuationInterceptor)
        assertNull(withoutInterceptor[ContinuationInterceptor])
        assertEquals(listOf("b", "job2"), order(withoutInterceptor))
        // Removing the only element returns the empty context itself, and adding to the empty
        // context returns the element itself.
        assertSame(EmptyCoroutineContext, Name("x").minusKey(Name))
        assertSame(Interceptor, EmptyCoroutineContext + Interceptor)
        assertEquals(listOf("job2"), order(withoutInterceptor.minusKey(Name)))
    }
}
