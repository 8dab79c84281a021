package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * A principal (a member, an application ...) as sent to the server, e.g. in issue filters.
 */
@ApiSerializable
interface PrincipalIn
