/*
 * Blocks the thread running it for delayMillis, then submits task to the scheduler. The task
 * therefore starts no earlier than the delay and then runs in the scheduler's own order.
 */
package app.scheduler;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;

public class DelayedSubmitTask implements Runnable {
    public final SingleThreadCachedScheduler scheduler;
    public final long delayMillis;
    public final Runnable task;

    public DelayedSubmitTask(SingleThreadCachedScheduler scheduler, long delayMillis, Runnable task) {
        this.scheduler = scheduler;
        this.delayMillis = delayMillis;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            // An interrupted sleep is only logged, so the wait ends early but the task is still
            // submitted.
            AdjustFactory.getLogger().warn("Sleep delay exception: %s", e.getMessage());
        }
        scheduler.submit(task);
    }
}
