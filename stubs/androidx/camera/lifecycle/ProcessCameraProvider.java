// Stand-in for CameraX's ProcessCameraProvider (no camera device here): binds use cases to a camera
// of the stand-in (androidx.camera.core.Camera) for a lifecycle. Called on the main thread.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Camera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // Each call makes a new Camera and never checks whether a use case is already bound
        // elsewhere; CameraX throws IllegalStateException for that.
        Camera camera = new Camera(cameraSelector, lifecycleOwner, useCases);
        cameras.add(camera);
        return camera;
    }

    public void unbindAll() {
        for (Camera camera : cameras) {
            camera.close();
        }
        cameras.clear();
    }
}
