package circlet.packages.maven

import circlet.platform.api.serialization.ApiSerializable

/**
 * A staging profile of a Nexus repository manager, which a Maven connection publishes through.
 */
@ApiSerializable
data class NexusStagingProfile(val id: String, val name: String)
