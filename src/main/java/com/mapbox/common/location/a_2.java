/*
 * Packs many unrelated single-method callbacks into one class: each interface method switches on
 * the kind given to the constructor, so the same call behaves differently per instance. Most
 * branches cast their argument to the type that kind expects and hand it, or one of its fields,
 * onward, so pairing a kind with the wrong argument type fails with ClassCastException. A few
 * branches do real work, turning database rows into transport contexts or encoding a report to
 * bytes, and kind 10 creates a kind-12 instance to reuse its mapping. The methods b, d, f and
 * run(Object) ignore the kind.
 */
package com.mapbox.common.location;

import components.DependencyContainer;

import listeners.ValueListener;

import editor.EditorState;

import failures.ExceptionHandler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import pipeline.ResultConsumer;
import pipeline.ResultMapper;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceError;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import contexts.ContextBuilders;

import media.MediaEvent;
import media.TrackProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import extractor.ContainerExtractor;

import requests.CallbackAction;
import requests.RequestCallback;
import requests.RequestError;

import handlers.ResultHandler;

import collect.SetFactory;
import collect.Transforms;

import encoding.Encoders;
import events.EventHandler;
import priority.PriorityCodes;
import reports.Report;
import app.bundle.TypedArrayWrapper;
import tasks.PendingTask;
import tasks.TaskContinuation;
import values.ValuePair;

/**
 * Shared implementation of many single-method callbacks; {@link #w} selects the behaviour of an instance.
 */
public final class a_2 implements Expected.Transformer, Expected.Action, FlushOperationResultCallback, EventsServiceResponseCallback, TelemetryUtilsResponseCallback, ResultMapper, ResultHandler, ExceptionHandler, ValueListener, EventHandler, CallbackAction, TaskContinuation, ResultConsumer {

    /**
     * Fixed at construction; each switch sends kinds it does not list to its default branch, so an
     * unlisted kind silently gets the default behaviour.
     */
    public final int w;

    public a_2(int kind) {
        this.w = kind;
    }

    @Override
    public void a(RequestCallback callback, RequestError requestError) {
        // Kinds 21 to 24 pick failure, rejection, timeout and completion; any other kind,
        // including those meant for other methods, cancels the callback.
        switch (this.w) {
            case 21:
                callback.onFailure(requestError);
                return;
            case 22:
                callback.onRejected(requestError);
                return;
            case 23:
                callback.onTimeout(requestError);
                return;
            case 24:
                callback.onComplete();
                return;
            default:
                callback.onCancel();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.w) {
            case 9:
                // Kind 9 reports the simple class name of the object the extractor wraps, not that
                // of the extractor itself.
                ContainerExtractor result = (ContainerExtractor) obj;
                Object simpleName = result.unwrap().getClass().getSimpleName();
                return simpleName;
            case 10:
                // Kind 10 maps each track group through a new kind-12 instance, which reads the
                // group's EditorState value, and passes the mapped values to
                // SetFactory.fromIterable.
                return SetFactory.fromIterable(Transforms.map(((TrackProvider) obj).getTrackInfo().groups, new a_2(12)));
            case 12:
                return ((EditorState) obj).value;
            case 13:
                return ((ValuePair) obj).first;
            case 14:
                return ((ValuePair) obj).second;
            case 20:
                // Kind 20: the join yields one row per stored event, so distinct is what keeps
                // each transport context to a single row in the result list.
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // Transport contexts that still have stored events.
                Cursor pendingEventsCursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (pendingEventsCursor.moveToNext()) {
                        TypedArrayWrapper builder = ContextBuilders.newBuilder();
                        builder.setBackendName(pendingEventsCursor.getString(1));
                        builder.priority = PriorityCodes.fromValue(pendingEventsCursor.getInt(2));
                        String string = pendingEventsCursor.getString(3);
                        // Extras are stored as Base64 text decoded with the default flags; a null
                        // column gives null extras rather than an empty array.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when building a context throws, so a bad row does
                    // not leave it open.
                    pendingEventsCursor.close();
                }
            default:
                // The default kind encodes a Report with the default encoder into an in-memory
                // stream; on IOException the bytes written so far are returned.
                Report it = (Report) obj;
                TypedArrayWrapper typedArrayWrapper = Encoders.DEFAULT;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    typedArrayWrapper.encode(it, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public void b(Object obj) {
        // Only requires the wrapped value to be present.
        ((MediaEvent) obj).value.getClass();
    }

    public Constructor c() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.w) {
            case 18:
                // Kind 18 returns the FLAC extractor's int-argument constructor only when the
                // library's static isAvailable reports Boolean.TRUE; a false or null answer gives
                // null.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                // Any other kind returns the MIDI extractor's no-argument constructor with no
                // availability check.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public void d(Exception it) {
        // Failures are ignored.
    }

    @Override
    public Object f(DependencyContainer container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public Object invoke(Object obj) {
        // Kind 0 and every other kind both expect a LocationError; only the static method that
        // receives it differs.
        switch (this.w) {
            case 0:
                LocationError clientError = (LocationError) obj;
                return GoogleLiveTrackingClient.f(clientError);
            default:
                LocationError serviceError = (LocationError) obj;
                return LocationServiceImpl.a(serviceError);
        }
    }

    @Override
    public Object l(PendingTask task) {
        // Kind 26 yields the boxed Integer 403 and every other kind -1; the task itself is never
        // read.
        switch (this.w) {
            case 26:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void run(Expected expected) {
        switch (this.w) {
            case 3:
                MapProvider.b(expected);
                return;
            default:
                MapProvider.a(expected);
                return;
        }
    }

    @Override
    public void run(Object obj) {
        LocationEngineImpl.c((LocationError) obj);
    }

    @Override
    public void run(EventsServiceError eventsServiceError) {
        switch (this.w) {
            case 5:
                MapTelemetryImpl.a(eventsServiceError);
                return;
            case 6:
                MapTelemetryImpl.b(eventsServiceError);
                return;
            default:
                MapTelemetryImpl.c(eventsServiceError);
                return;
        }
    }
}
