package query

/**
 * Receives one query parameter at a time; common.PathBuilder keeps each as an encoded
 * "key=value" segment.
 */
interface ParamSink {
    fun addParam(key: String, value: String)
}
