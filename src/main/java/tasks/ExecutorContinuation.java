/*
 * Continuation that, when invoked with a task, hands the wrapped continuation to an executor
 * through ContinuationRunnable and returns at once.
 */
package tasks;

import bolts.Task;

import java.util.concurrent.Executor;

public class ExecutorContinuation<TTaskResult, TContinuationResult>
  implements Continuation<TTaskResult, Object> {

public final Task.TaskCompletionSource completionSource;
public final Continuation continuation;
public final Executor executor;

public ExecutorContinuation(Task<TTaskResult> task, Task.TaskCompletionSource completionSource,
                            Continuation<Object, Task<Object>> continuation, Executor executor) {
  this.completionSource = completionSource;
  this.continuation = continuation;
  this.executor = executor;
}

/**
 * Always returns null right away; the wrapped continuation's result or exception reaches
 * completionSource later, on the executor's thread.
 */
@Override public Object continueWith(final Task<TTaskResult> task){
  this.executor.execute(new ContinuationRunnable(this.continuation,task,this.completionSource));

  return null;
}
}
