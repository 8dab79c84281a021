package circlet.pipelines.messages

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.module.kotlin.readValue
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
     * Lines without the prefix, or whose JSON fails to deserialize, become plain text messages
     * instead of throwing.
     */
    fun parse(message: String): ServiceMessage {
        if (message.startsWith(SERVICE_MESSAGE_START)) {
            // For example, "##circlet{...}" leaves "{...}" for the JSON mapper.
            val j = message.removePrefix(SERVICE_MESSAGE_START)
            try {
                return mapper.readValue(j)
            }
            catch (ex: JsonProcessingException) {
                // The full stack trace is logged only at debug level. Otherwise one info line
                // carries the reason.
                if (logger.isDebugEnabled) {
                    logger.debug(ex) { "Failed to deserialize a service message: $message" }
                } else {
                    logger.info("Failed to deserialize a service message: $message. Reason: ${ex.message}")
                }
            }
        }
        return TextServiceMessage(message)
    }

    fun parseWithPluginClassloader(messages: List<String>): List<ServiceMessage> {
        // The context class loader is switched to this object's loader so deserialization resolves
        // the message classes from it.
        val classLoader = javaClass.classLoader
        return withContextClassLoader(classLoader) {
            messages.map {
                ServiceMessages.parse(it)
            }
        }
    }

    fun print(text: String, severity: TextMessageSeverity): String = print(TextServiceMessage(text, severity))

    fun printInfo(text: String): String = print(TextServiceMessage(text, TextMessageSeverity.INFO))

    fun printWarn(text: String): String = print(TextServiceMessage(text, TextMessageSeverity.WARN))

    fun printError(text: String): String = print(TextServiceMessage(text, TextMessageSeverity.ERROR))
}
