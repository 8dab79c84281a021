package circlet.client.api.impl

import circlet.client.api.Settings
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Logger for this file, created through the library's logger factory.
 */
private val log: KLogger = KLoggers.logger { null }

fun ApiService.settings(): Settings {
    // Builds a new proxy on each call, always with this file's decorator collection.
    return SettingsProxy(this, SettingsApiDecorators)
}
