package circlet.rd.api.devconfig

/**
 * A parameter or secret that a devfile asks the user for.
 */
data class UserParameter(
    val name: String,
    val description: String?
)

/** Puts the user's parameter [parameterKey] into the environment variable [envVariableName]. */
data class UserParameterMapping(
    val parameterKey: String,
    val envVariableName: String
)

/** Puts the user's secret [secretKey] into the environment variable [envVariableName]. */
data class UserSecretMapping(
    val secretKey: String,
    val envVariableName: String
)
