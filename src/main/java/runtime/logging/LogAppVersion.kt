/*
 * Application version, optional build number, date, commit and branch.
 */
package runtime.logging

internal data class LogAppVersion(
    val version: String,
    val build: Long?,
    val date: String,
    val commit: String,
    val branch: String,
)
