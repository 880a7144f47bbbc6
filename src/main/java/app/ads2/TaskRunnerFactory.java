/*
 * Provider that, on every call, pairs the task runner from its source with the shared default
 * executor in a new ListenerWithExecutor.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements Provider {

    public final ValueSource<TaskRunner> taskRunnerProvider;
    public final ValueSource<Executor> executorProvider;

    public TaskRunnerFactory(ValueSource<TaskRunner> taskRunnerProvider,
            ValueSource<Executor> executorProvider) {
        this.taskRunnerProvider = taskRunnerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The cast requires taskRunnerProvider to be a TaskRunnerSource, which is what
        // AppComponent supplies.
        TaskRunner taskRunner = ((TaskRunnerSource) taskRunnerProvider).get();
        ListeningExecutor executor = ExecutorHolder.defaultExecutor;
        Checks.checkNotNull(executor);
        return new ListenerWithExecutor<>(taskRunner, executor);
    }
}
