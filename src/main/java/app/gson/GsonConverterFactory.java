package app.gson;

import app.retrofit.Converter;
import app.retrofit.ConverterFactory;
import app.retrofit.Retrofit;
import app.ui.util.GsonResponseBodyConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Builds Gson-backed converters for the requested type. The annotations and the Retrofit instance
 * are not used.
 */
public final class GsonConverterFactory extends ConverterFactory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override public final Converter requestBodyConverter(
            Type type) {
        // Each call fetches the adapter for exactly this type, generics included.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override public final Converter responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(16, gson, adapter, false);
    }
}
