package runtime.logging

import runtime.json.JsonBuilderContext
import java.net.InetAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * XXX prints "Z" for a zero offset, so times always end in "Z"; the formatter is immutable and
 * shared.
 */
private val timestampFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC)

/** The event time in UTC with milliseconds, e.g. "2024-01-31T09:05:00.123Z". */
fun dateFormat(timeStamp: Long): String = timestampFormat.format(Instant.ofEpochMilli(timeStamp))

/** The name of this host, or "unknown" when it cannot be found. */
val computedHostName: String by lazy {
    // If the host lookup throws or returns null, the HOSTNAME variable is used, then "unknown";
    // the result is computed once.
    runCatching { InetAddress.getLocalHost().hostName }.getOrNull()
        ?: System.getenv("HOSTNAME")
        ?: "unknown"
}

/** The running application's version, from the system properties app.version, app.build, app.date, app.commit, app.branch; null without app.version. */
internal val logAppVersion: LogAppVersion? by lazy {
    // Read once, so properties set after the first access are not seen.
    System.getProperty("app.version")?.let { version ->
        LogAppVersion(
            version,
            System.getProperty("app.build")?.toLongOrNull(),
            System.getProperty("app.date").orEmpty(),
            System.getProperty("app.commit").orEmpty(),
            System.getProperty("app.branch").orEmpty(),
        )
    }
}

/** Adds the app_version, app_build, app_date, app_commit and app_branch fields when the version is known. */
fun putLogAppVersion(context: JsonBuilderContext) {
    val appVersion = logAppVersion ?: return
    context.put("app_version", appVersion.version)
    // app_build is left out when its property is missing or not a number; the other fields are
    // written, empty when missing.
    appVersion.build?.let { context.put("app_build", it) }
    context.put("app_date", appVersion.date)
    context.put("app_commit", appVersion.commit)
    context.put("app_branch", appVersion.branch)
}
