package circlet.rd.api

import circlet.rd.api.devconfig.UserParameterMapping
import circlet.rd.api.devconfig.UserSecretMapping

/**
 * Which of the user's parameters and secrets go into which environment variables of a dev environment.
 */
data class UserEnvVariablesMapping(
    val parameterMappings: List<UserParameterMapping>,
    val secretMappings: List<UserSecretMapping>
)
