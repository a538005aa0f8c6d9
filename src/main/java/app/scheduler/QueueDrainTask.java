/*
 * Runs on the scheduler's worker. It executes firstTask, then repeatedly takes the oldest entry
 * from the scheduler's shared queue until the queue is empty or teardown is set.
 */
package app.scheduler;

import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;

public class QueueDrainTask implements Runnable {
    public final SingleThreadCachedScheduler scheduler;
    public final Runnable firstTask;

    public QueueDrainTask(SingleThreadCachedScheduler scheduler, Runnable firstTask) {
        this.scheduler = scheduler;
        this.firstTask = firstTask;
    }

    @Override
    public void run() {
        scheduler.tryExecuteRunnable(this.firstTask);
        while (true) {
            Runnable nextTask;
            // The queue is locked only to check the flags and remove one entry. The task itself
            // runs outside the lock, so other threads can enqueue meanwhile.
            synchronized (scheduler.queue) {
                if (scheduler.isTeardown) {
                    return;
                }
                if (scheduler.queue.isEmpty()) {
                    // The flag is cleared while the lock is held, at the moment the queue is found
                    // empty. The teardown exit leaves it unchanged.
                    scheduler.isThreadProcessing = false;
                    return;
                }
                nextTask = scheduler.queue.get(0);
                scheduler.queue.remove(0);
            }
            scheduler.tryExecuteRunnable(nextTask);
        }
    }

}
