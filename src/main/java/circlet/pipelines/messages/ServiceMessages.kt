/*
 * Converts service messages to and from single text lines, each made of the "##circlet" marker
 * followed by JSON from one shared Jackson mapper. parse strips the marker and deserializes, and
 * falls back to a plain TextServiceMessage for lines that are unmarked or malformed. print does
 * the reverse and can rewrite the timestamp. The mapper ignores unknown properties, omits nulls
 * and applies ServiceMessageJacksonMixIn to ServiceMessage.
 */
package circlet.pipelines.messages

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import libraries.basics.withContextClassLoader
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * Contains parsing/serialization of service messages.
 */
object ServiceMessages {
    const val SERVICE_MESSAGE_START = "##circlet"

    private val logger = KLoggers.logger()

    /**
     * Bad JSON never throws from here. A marked line that fails to deserialize is logged, with the
     * stack trace only at debug level, and returned whole as text, so "##circlet{bad" yields a
     * TextServiceMessage that keeps the marker.
     */
    fun parse(message: String): ServiceMessage {
        if (message.startsWith(SERVICE_MESSAGE_START)) {
            val j = message.removePrefix(SERVICE_MESSAGE_START)
            try {
                return mapper.readValue(j)
            }
            catch (ex: JsonProcessingException) {
                if (logger.isDebugEnabled) {
                    logger.debug(ex) { "Failed to deserialize a service message: $message" }
                } else {
                    logger.info("Failed to deserialize a service message: $message. Reason: ${ex.message}")
                }
            }
        }
        return TextServiceMessage(message)
    }

    /**
     * Parses each line in order with this object's class loader set as the context class loader,
     * so each output index matches its input index.
     */
    fun parseWithPluginClassloader(messages: List<String>): List<ServiceMessage> {
        val classLoader = javaClass.classLoader
        return withContextClassLoader(classLoader) {
            messages.map {
                ServiceMessages.parse(it)
            }
        }
    }

    /**
     * These helpers return the complete marked line for a text message of the given severity.
     */
    fun print(text: String, severity: TextMessageSeverity): String = TextServiceMessage(text, severity).print()

    fun printInfo(text: String): String = TextServiceMessage(text, TextMessageSeverity.INFO).print()

    fun printWarn(text: String): String = TextServiceMessage(text, TextMessageSeverity.WARN).print()

    fun printError(text: String): String = TextServiceMessage(text, TextMessageSeverity.ERROR).print()
}

/**
 * ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone value be read where a list is declared, and NON_NULL
 * keeps null fields such as an absent stack trace out of printed lines.
 */
private val mapper = ObjectMapper()
    .registerKotlinModule()
    .configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false)
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
    .setSerializationInclusion(JsonInclude.Include.NON_NULL)
    .addMixIn(ServiceMessage::class.java, ServiceMessageJacksonMixIn::class.java)

/**
 * Gives other code the same configured mapper, so their JSON matches what parse and print use.
 */
fun getMapper(): ObjectMapper = mapper

fun ServiceMessage.print(timestampPrintMode: TimestampPrintMode = TimestampPrintMode.Original): String {
    val jsonString = mapper.writeValueAsString(this)
    // Custom rewriting only matches a timestamp written as an object with millis then
    // microFraction and no spaces. Any other shape leaves the JSON unchanged.
    val s = when (timestampPrintMode) {
        TimestampPrintMode.Original -> jsonString
        // Overwrite the serialized timestamp with the given millis and a zero micro fraction
        is TimestampPrintMode.Custom -> jsonString.replace(
            "\"timestamp\":\\{\"millis\":\\d+,\"microFraction\":\\d+\\}".toRegex(),
            Regex.escapeReplacement("\"timestamp\":{\"millis\":${timestampPrintMode.millis},\"microFraction\":0}")
        )
    }
    // This literal equals SERVICE_MESSAGE_START, so parse accepts the printed line.
    return "##circlet$s"
}

/**
 * The message comes from exception.toString(), the class name plus its detail, and the trace is
 * rendered as text. A null exception leaves both null.
 */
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

private fun Throwable.stackTraceAsString(): String {
    return ByteArrayOutputStream().use { baos ->
        PrintStream(baos).use { ps ->
            this.printStackTrace(ps)
            // ByteArrayOutputStream.toString() decodes the bytes with the platform default
            // charset.
            baos.toString()
        }
    }
}
