// Maps the compiled build's made-up name of app.io onto okio's public type: the buffered source a
// zip entry's extra fields are read from (BufferedSource).
package app.io

typealias ByteSource = okio.BufferedSource
