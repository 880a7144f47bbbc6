/*
 * Logs task events through g12, adding a second line with the task's label when the task is a key
 * of a lookup map built once from a set of cc1 entries.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.ads2.cc1;
import app.ads2.g12;
import app.ads2.x02;

/**
 * Logs the start, end and failure of tasks, together with the label mapped to each task.
 */
public final class TaskLabelLogger implements x02 {
    /**
     * Both maps hold cc1.a(task) as the value, but taskLabels is keyed by cc1.b and labelsByTask
     * by cc1.c; a later entry with an equal key overwrites an earlier one.
     */
    public final Map<com.google.android.gms.internal.ads.mq, String> taskLabels;
    public final Map<com.google.android.gms.internal.ads.mq, String> labelsByTask;

    public final g12 logger;

    public TaskLabelLogger(Set<cc1> tasks, g12 log) {
        this.logger = log;
        this.taskLabels = new HashMap<>();
        this.labelsByTask = new HashMap<>();
        for (cc1 task : tasks) {
            taskLabels.put(cc1.b(task), cc1.a(task));
            labelsByTask.put(cc1.c(task), cc1.a(task));
        }
    }

    @Override
    public final void a(com.google.android.gms.internal.ads.mq task, String name) {
        // a() and u() call e() with suffix "s." or "f." and consult labelsByTask, while b() calls
        // d() and consults taskLabels; a null name prints as "task.null".
        logger.e("task.".concat(String.valueOf(name)), "s.");
        if (labelsByTask.containsKey(task)) {
            logger.e("label.".concat(String.valueOf(labelsByTask.get(task))), "s.");
        }
    }

    @Override
    public final void b(com.google.android.gms.internal.ads.mq task, String name) {
        logger.d("task.".concat(String.valueOf(name)));
        if (taskLabels.containsKey(task)) {
            logger.d("label.".concat(String.valueOf(taskLabels.get(task))));
        }
    }

    @Override
    public final void o(com.google.android.gms.internal.ads.mq task, String name) { }

    @Override
    public final void u(com.google.android.gms.internal.ads.mq task, String name, Throwable cause) {
        // The cause is not passed to the logger.
        logger.e("task.".concat(String.valueOf(name)), "f.");
        if (labelsByTask.containsKey(task)) {
            logger.e("label.".concat(String.valueOf(labelsByTask.get(task))), "f.");
        }
    }
}
