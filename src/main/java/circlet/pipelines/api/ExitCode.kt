/*
 * Holds either an integer exit code or, when none is available, a state string.
 */
package circlet.pipelines.api

sealed class ExitCode {
    data class NotAvailable(
        val state: String
    ) : ExitCode()

    data class Available(
        val exitCode: Int
    ) : ExitCode()
}
