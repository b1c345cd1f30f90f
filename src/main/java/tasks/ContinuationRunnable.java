/*
 * Runnable that calls a continuation on a task and passes the outcome to a completion source, so
 * the continuation can run on any executor.
 */
package tasks;

import bolts.Task;

public final class ContinuationRunnable<TResult,TContinuationResult> implements Runnable {
  public final Continuation continuation;
  public final Task task;
  public final Task.TaskCompletionSource  completionSource;

  public ContinuationRunnable(Continuation continuation, Task task, Task.TaskCompletionSource completionSource) {
    this.continuation = continuation;
    this.task = task;
    this.completionSource = completionSource;
  }

  @Override
  public void run() {
    try {
      TContinuationResult result = (TContinuationResult)continuation.continueWith(task);
      completionSource.setResult(result);

    } catch (Exception e) {
      completionSource.setError(e);
    }
  }
}
