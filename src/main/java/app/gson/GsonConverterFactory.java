/*
 * Retrofit converter factory that builds request and response converters around Gson type
 * adapters. Each call looks up the adapter for the declared type from the shared Gson instance.
 * Request bodies go through GsonRequestBodyConverter, and response bodies through
 * GsonResponseBodyConverter with fixed extra arguments.
 */
package app.gson;

import app.ui.util.GsonResponseBodyConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override public final Converter requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The annotations are ignored; only the declared type selects the adapter, and Gson caches
        // adapters per type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override public final Converter responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(16, gson, adapter, false);
    }
}
