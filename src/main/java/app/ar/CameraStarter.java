/*
 * Coroutine body that starts the camera preview when permission is already granted, or otherwise
 * asks for the camera permission. With permission, it registers a binding task on the
 * camera-provider future and runs it on the main executor obtained from the given context, passing
 * along the lifecycle owner and preview view. Without permission, it only launches the request.
 * Nothing in this body binds the camera after the user answers, so binding happens only on a run
 * that reads the state as true. create and invoke follow the same copy-then-run pattern as the
 * other coroutine bodies in this package.
 */
package app.ar;

import app.camera.CameraBindingTask;
import androidx.compose.runtime.MutableState;
import app.executor.MainExecutors;
import app.resultutil.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

public final class CameraStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $cameraPermissionGranted;
    public final ListenableFuture $cameraProvider;
    public final Context $context;
    public final LifecycleOwner $lifecycleOwner;
    public final ActivityResultLauncher<String> $permissionRequester;
    public final PreviewView $previewView;

    public CameraStarter(ListenableFuture listenableTask, Context context, PreviewView previewView,
                  LifecycleOwner lifecycleOwner, ActivityResultLauncher<String> permissionRequester,
                  MutableState<Boolean> state, Continuation continuation) {
        super(2, continuation);
        this.$cameraProvider = listenableTask;
        this.$context = context;
        this.$previewView = previewView;
        this.$lifecycleOwner = lifecycleOwner;
        this.$permissionRequester = permissionRequester;
        this.$cameraPermissionGranted = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityResultLauncher<String> permissionRequester = this.$permissionRequester;
        MutableState<Boolean> cameraPermissionGranted = this.$cameraPermissionGranted;
        // A new instance per call shares the captured future, context, view, owner, launcher and
        // state, and is bound to the given continuation.
        return new CameraStarter(this.$cameraProvider, this.$context, this.$previewView,
                this.$lifecycleOwner, permissionRequester, cameraPermissionGranted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        CameraStarter starter = (CameraStarter) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        
        // The Boolean is unboxed here, so a null state value throws a NullPointerException instead
        // of taking the else branch.
        if ((Boolean) $cameraPermissionGranted.getValue()) {
            ListenableFuture listenableTask = this.$cameraProvider;
            LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
            PreviewView previewView = this.$previewView;
            // By the ListenableFuture contract, the listener runs once the provider future
            // completes, or right away if it has already completed, and always through the given
            // executor.
            listenableTask.addListener(
                new CameraBindingTask(listenableTask, lifecycleOwner, previewView, 12),
                MainExecutors.getMainExecutor(this.$context)
            );
        } else {
            // Only the request is started here; its result is delivered through the launcher's own
            // callback, not to this body.
            this.$permissionRequester.launch("android.permission.CAMERA");
        }
        
        return Unit.INSTANCE;
    }
}
