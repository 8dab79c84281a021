package runtime.net

import java.net.URLDecoder
import java.net.URLEncoder

/** Percent-encodes the text for a URL part, spaces as %20. */
fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8).replace("+", "%20")

/**
 * Without a distinct JVM name this would clash with the extension, which also compiles to
 * urlEncode(String).
 */
@JvmName("urlEncodeValue")
fun urlEncode(value: String): String = value.urlEncode()

/** Decodes %XX escapes; a '+' stays as it is. */
fun String.urlDecode(): String = URLDecoder.decode(replace("+", "%2B"), Charsets.UTF_8)
