package circlet.pipelines.messages

/**
 * A message reported by a running step, stamped with the time it was produced.
 */
abstract class ServiceMessage {
    abstract val timestamp: Timestamp

    /**
     * Declared on the base class, so a message can be given a new timestamp without knowing its
     * concrete type.
     */
    abstract fun withTimestamp(newTimestamp: Timestamp): ServiceMessage
}

/**
 * A service message about a named item, such as a test or a test suite.
 */
abstract class NamedServiceMessage : ServiceMessage() {
    abstract val name: String
}

/**
 * A message about one test, which can be turned into the common normalized form.
 */
abstract class TestServiceMessage : NamedServiceMessage() {
    abstract fun normalized(): NormalizedTestServiceMessage
}
