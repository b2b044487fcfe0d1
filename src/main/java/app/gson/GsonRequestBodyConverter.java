/*
 * Serialises a value with a single Gson type adapter into a JSON request body encoded as UTF-8.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
  /**
   * Parsed once and shared by every conversion.
   */
  public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.parse("application/json; charset=UTF-8");

  public final Gson gson;
  public final TypeAdapter adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
      this.gson = gson;
      this.adapter = adapter;
  }

  @Override public final RequestBody convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    // The writer encodes characters to UTF-8 bytes straight into the in-memory buffer.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
    JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
    this.adapter.write(jsonWriter, value);
    // Closing flushes any characters the writer still holds into the buffer; reading the buffer
    // before this would lose the tail of the JSON.
    jsonWriter.close();
    // The entire buffer is read out as an immutable ByteString, which leaves the buffer empty.
    ByteString content = buffer.readByteString(buffer.size());
    return RequestBody.create(JSON_MEDIA_TYPE, content);
  }
}
