package circlet.client.api.impl

import circlet.client.api.Absence
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

/**
 * Sends the calls of Absence under the "Absence" service name; the first commit calls none of its methods.
 */
internal class AbsenceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Absence
