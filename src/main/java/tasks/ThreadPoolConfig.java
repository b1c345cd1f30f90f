/*
 * The sizes are read once from the processor count when the class loads; with 4 processors the
 * core size is 5 and the maximum is 9.
 */
package tasks;

/**
 * Pool sizes of the background executor on Android: one more core thread than processors, twice
 * the processors plus one at most.
 */
public final class ThreadPoolConfig {
    public static final ThreadPoolConfig INSTANCE = new ThreadPoolConfig();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
}
