/*
 * Adapts an ec task to Runnable; run() calls task.a(), and the owner argument is not kept.
 */
package app.ads2;

public final class RunnableTask implements Runnable {
    public final ec task;

    public RunnableTask(lb owner, ec task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.a();
    }
}
