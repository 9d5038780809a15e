/*
 * Component factory that builds a CoreService from dependencies held in a Firebase
 * ComponentContainer. It resolves the Context, ConfigProvider, StateStore and EventLogger from the
 * container. It takes the worker and callback executors from static fields of CoreService and the
 * shared TaskFactory, then passes all of them, with a final null, to the CoreService constructor.
 */
package app.proto.codec;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.concurrent.ExecutorService;

public final class CoreServiceFactory implements ComponentFactory {
    /**
     * The factory has no fields, so a single shared instance suffices.
     */
    public static final ComponentFactory INSTANCE = new CoreServiceFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Reading the field makes sure CoreService is initialized first.
        Object lock = CoreService.LOCK;
        Context context = container.get(Context.class);
        ConfigProvider configProvider = container.get(ConfigProvider.class);
        StateStore stateStore = container.get(StateStore.class);
        EventLogger eventLogger = container.get(EventLogger.class);
        ExecutorService workerExecutor = CoreService.WORKER_EXECUTOR;
        ExecutorService callbackExecutor = CoreService.CALLBACK_EXECUTOR;
        TaskFactory taskFactory = TaskFactory.INSTANCE;
        return new CoreService(context, configProvider, workerExecutor, callbackExecutor, taskFactory, stateStore, eventLogger, null);
    }
}
