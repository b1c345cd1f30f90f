/*
 * Provides a shared background executor and a depth-limited immediate executor. On Android the
 * background pool is a ThreadPoolExecutor sized from ThreadPoolConfig; elsewhere it is a cached
 * thread pool. The immediate executor runs work inline and falls back to INSTANCE's background
 * pool when nesting grows too deep.
 */
package tasks;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

  public static final TaskExecutors INSTANCE = new TaskExecutors();
  public  final Executor immediateExecutor;
  public  final ExecutorService backgroundExecutor;

  public TaskExecutors() {
    String javaRuntime = System.getProperty("java.runtime.name");
    if (javaRuntime != null && javaRuntime.toLowerCase(Locale.US).contains("android")) {
      ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
      // With an unbounded LinkedBlockingQueue the pool does not grow past its core size, so extra
      // work waits in the queue. allowCoreThreadTimeOut lets idle threads exit after 1 second.
      backgroundExecutor = new ThreadPoolExecutor(ThreadPoolConfig.CORE_POOL_SIZE,
          ThreadPoolConfig.MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
      ((ThreadPoolExecutor)backgroundExecutor).allowCoreThreadTimeOut(true);
    } else {
      backgroundExecutor = Executors.newCachedThreadPool();
    }

    immediateExecutor = new DepthLimitedExecutor();
  }

  /**
   * Runs tasks on the calling thread while the per-thread nesting depth stays at most
   * {@code MAX_DEPTH}; deeper tasks are handed to the background executor.
   */
  public static class DepthLimitedExecutor implements Executor {
    private static final int MAX_DEPTH = 15;
    public ThreadLocal<Integer> depth = new ThreadLocal<>();

    @Override public void execute(Runnable command) {
      // A thread with no entry starts at depth 0. The 1st through 15th nested calls run inline,
      // the 16th is queued on the background pool, and the finally block restores the count in
      // both cases.
      Integer val = depth.get();
      if (val == null) val = 0;
      depth.set(val + 1);
      try {
        if (val + 1 <= MAX_DEPTH) {
          command.run();
        } else {
          INSTANCE.backgroundExecutor.execute(command);
        }
      } finally {
        decrementDepth();
      }
    }

    /**
     * Removing the entry at 0 leaves no ThreadLocal value behind on pooled threads; returns the
     * new depth.
     */
    public final int decrementDepth() {
      Integer val = depth.get();
      if (val == null) val = 0;
      val = val - 1;
      if (val == 0) {
        depth.remove();
      } else {
        depth.set(val);
      }
      return val;
    }
  }
}
