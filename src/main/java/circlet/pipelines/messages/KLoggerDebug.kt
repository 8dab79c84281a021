package circlet.pipelines.messages

import libraries.klogging.KLogger

/**
 * Logs [msg] with the stack trace of [t] at debug level; the message is built only when debug is enabled.
 */
internal fun KLogger.debug(t: Throwable, msg: () -> Any?) {
    if (isDebugEnabled) jLog.debug(msg().toString(), t)
}
