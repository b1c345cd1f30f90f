/*
 * Continuation that ignores its task and always returns null.
 */
package tasks;

import bolts.Task;

public class ContinuationAdapter implements Continuation  {

    @Override
    public Object continueWith(Task task) {
        return null;
    }
}
