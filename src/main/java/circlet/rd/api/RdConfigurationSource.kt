package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * What a dev environment or warm-up was configured from: a devfile or a dev configuration.
 */
@ApiSerializable
sealed interface RdConfigurationSource
