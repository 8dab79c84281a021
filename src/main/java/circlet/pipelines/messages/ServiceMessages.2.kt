package circlet.pipelines.messages

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Shared mapper: unknown or ignored properties are skipped, a single value is accepted where an
 * array is expected, and null fields are left out of the output.
 */
private val mapper = ObjectMapper()
    .registerKotlinModule()
    .configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false)
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
    .setSerializationInclusion(JsonInclude.Include.NON_NULL)
    .addMixIn(ServiceMessage::class.java, ServiceMessageJacksonMixIn::class.java)

fun getMapper(): ObjectMapper = mapper

/**
 * Renders the message as one "##circlet" line followed by its JSON, with no separator between
 * prefix and JSON.
 */
fun ServiceMessage.print(timestampPrintMode: TimestampPrintMode = TimestampPrintMode.Original): String {
    val jsonString = mapper.writeValueAsString(this)
    val s = when (timestampPrintMode) {
        TimestampPrintMode.Original -> jsonString
        // Overwrite the serialized timestamp with the given millis and a zero micro fraction
        is TimestampPrintMode.Custom -> jsonString.replace(
            "\"timestamp\":\\{\"millis\":\\d+,\"microFraction\":\\d+\\}".toRegex(),
            Regex.escapeReplacement("\"timestamp\":{\"millis\":${timestampPrintMode.millis},\"microFraction\":0}")
        )
    }
    return "##circlet$s"
}

fun TestFailureServiceMessage.Companion.fromJavaException(
    name: String,
    duration: Long,
    exception: Throwable? = null,
    expected: String? = null,
    actual: String? = null,
    timestamp: Timestamp = Timestamp.now()
): TestFailureServiceMessage =
    TestFailureServiceMessage(
        name,
        duration,
        exception?.toString(),
        exception?.stackTraceAsString(),
        expected,
        actual,
        timestamp
    )

/**
 * Closing the PrintStream flushes it before the bytes are read; the text uses the platform default
 * charset.
 */
private fun Throwable.stackTraceAsString(): String {
    return ByteArrayOutputStream().use { baos ->
        PrintStream(baos).use { ps ->
            this.printStackTrace(ps)
            baos.toString()
        }
    }
}
