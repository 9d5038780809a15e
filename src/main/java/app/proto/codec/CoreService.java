/*
 * Gathers what the service runs with: a context, its config, state and event components, the task
 * factory and two executors, all set once in the constructor. Two static single-thread executors
 * are shared by every instance, one for work and one for callbacks, so the tasks on each run one
 * at a time in submission order. LOCK is a single object shared by all instances for
 * synchronizing.
 */
package app.proto.codec;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The service CoreServiceFactory builds from the container's components and the shared executors.
 */
public final class CoreService {
    public static final Object LOCK = new Object();
    public static final ExecutorService WORKER_EXECUTOR = Executors.newSingleThreadExecutor();
    public static final ExecutorService CALLBACK_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final ConfigProvider configProvider;
    private final ExecutorService workerExecutor;
    private final ExecutorService callbackExecutor;
    private final TaskFactory taskFactory;
    private final StateStore stateStore;
    private final EventLogger eventLogger;

    // The last parameter only marks this constructor; callers pass null.
    public CoreService(Context context, ConfigProvider configProvider, ExecutorService workerExecutor, ExecutorService callbackExecutor, TaskFactory taskFactory, StateStore stateStore, EventLogger eventLogger, DefaultConstructorMarker marker) {
        this.context = context;
        this.configProvider = configProvider;
        this.workerExecutor = workerExecutor;
        this.callbackExecutor = callbackExecutor;
        this.taskFactory = taskFactory;
        this.stateStore = stateStore;
        this.eventLogger = eventLogger;
    }
}
