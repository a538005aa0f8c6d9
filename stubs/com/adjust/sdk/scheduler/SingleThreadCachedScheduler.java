/*
 * Stand-in for the Adjust SDK (see Adjust): runs submitted work one task at a time, in order, on a
 * cached thread, through app.scheduler's QueueDrainTask (and DelayedSubmitTask for delayed work).
 */
package com.adjust.sdk.scheduler;

import app.scheduler.DelayedSubmitTask;
import app.scheduler.QueueDrainTask;

import com.adjust.sdk.AdjustFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadCachedScheduler {
    public final List<Runnable> queue = new ArrayList<>();
    public volatile boolean isTeardown;
    public boolean isThreadProcessing;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void submit(Runnable task) {
        synchronized (queue) {
            if (isTeardown) {
                return;
            }
            if (isThreadProcessing) {
                queue.add(task);
            } else {
                isThreadProcessing = true;
                executor.submit(new QueueDrainTask(this, task));
            }
        }
    }

    public void schedule(Runnable task, long delayMillis) {
        synchronized (queue) {
            if (!isTeardown) {
                executor.submit(new DelayedSubmitTask(this, delayMillis, task));
            }
        }
    }

    public void tryExecuteRunnable(Runnable task) {
        try {
            if (!isTeardown) {
                task.run();
            }
        } catch (Throwable t) {
            AdjustFactory.getLogger().warn("Execution failed: %s", t.getMessage());
        }
    }
}
