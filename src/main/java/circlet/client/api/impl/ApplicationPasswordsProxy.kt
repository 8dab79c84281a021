package circlet.client.api.impl

import circlet.client.api.auth.twoFA.ApplicationPasswords
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

/**
 * Sends the calls of ApplicationPasswords under the "ApplicationPasswords" service name; the first commit calls none of its methods.
 */
internal class ApplicationPasswordsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ApplicationPasswords
