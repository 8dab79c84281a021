/*
 * Builds a RefService for any ApiService by wrapping it in RefServiceProxy together with
 * RefServiceApiDecorators.
 */
package circlet.platform.api.services.impl

import circlet.platform.api.services.RefService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

public fun ApiService.refService(): RefService {
    // The cast is checked at run time and throws ClassCastException if RefServiceApiDecorators is
    // not an ApiDecorator.
    return RefServiceProxy(this, RefServiceApiDecorators as ApiDecorator)
}
