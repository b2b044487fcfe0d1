/*
 * Unchecked exception carrying a message and, optionally, the cause behind it.
 */
package app.encoding;

public final class EncodingException extends RuntimeException {

  public EncodingException(String message) {
    super(message);
  }

  public EncodingException(String message, Throwable cause) {
    super(message, cause);
  }
}
