/*
 * Gives a single-thread scheduler one delayed task, 100 queued ones and a throwing one. It then
 * checks that all of them ran once, in order, and that the failure did not end the queue. ran is a
 * plain ArrayList, so its contents hold only if tasks run one at a time.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;
import com.hi.AppTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SchedulerTest extends AppTestBase {
    @Test
    public void queuedWorkRunsOneAtATimeInOrderAndAFailureDoesNotStopTheQueue() throws InterruptedException {
        SingleThreadCachedScheduler scheduler = new SingleThreadCachedScheduler();
        List<Integer> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        scheduler.schedule(() -> ran.add(-1), 0);
        // The pause lets the zero-delay task run first, so -1 is the first entry.
        Thread.sleep(100);
        for (int i = 0; i < 100; i++) {
            int n = i;
            scheduler.submit(() -> ran.add(n));
            if (i == 50) {
                scheduler.submit(() -> {
                    throw new IllegalStateException("boom");
                });
            }
        }
        // Scheduled after every submit, the countdown releases the wait once the queued work has
        // run, or the wait gives up after five seconds.
        scheduler.schedule(done::countDown, 50);
        assertEquals(true, done.await(5, TimeUnit.SECONDS));
        // 101 is -1 plus 0 to 99; the throwing task adds nothing.
        assertEquals(101, ran.size());
        for (int i = 0; i < 100; i++) {
            assertEquals(Integer.valueOf(i), ran.get(i + 1));
        }
    }
}
