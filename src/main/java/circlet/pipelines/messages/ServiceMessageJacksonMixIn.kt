/*
 * Carries the Jackson polymorphic-type annotations for service messages without placing them on
 * the message classes themselves; a mapper that registers it as a mix-in writes and reads the
 * "type" property.
 */
package circlet.pipelines.messages

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Writes each service message with its class name under "type", so that it is read back as the same kind.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(TextServiceMessage::class),
    JsonSubTypes.Type(StderrTextServiceMessage::class),
    JsonSubTypes.Type(AllLogsReportedServiceMessage::class),
    JsonSubTypes.Type(FileShareSizeServiceMessage::class),
    JsonSubTypes.Type(NormalizedTestServiceMessage::class),
    JsonSubTypes.Type(TestStartServiceMessage::class),
    JsonSubTypes.Type(TestPassedServiceMessage::class),
    JsonSubTypes.Type(TestFailureServiceMessage::class),
    JsonSubTypes.Type(TestIgnoreServiceMessage::class),
    JsonSubTypes.Type(TestStdOutServiceMessage::class),
    JsonSubTypes.Type(TestStdErrServiceMessage::class),
    JsonSubTypes.Type(TestSuiteStartServiceMessage::class),
    JsonSubTypes.Type(TestSuiteEndServiceMessage::class)
)
/**
 * Reading matches "type" only against the subtypes listed above, so a new message class needs an
 * entry there to be read back.
 */
abstract class ServiceMessageJacksonMixIn
