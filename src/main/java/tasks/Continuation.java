/*
 * Callback type that receives a bolts Task and returns a value of another type.
 */
package tasks;

import bolts.Task;

public interface Continuation<TTaskResult, TContinuationResult> {

  TContinuationResult continueWith(Task<TTaskResult> task);

}
