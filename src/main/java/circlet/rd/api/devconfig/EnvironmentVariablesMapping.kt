/*
 * Lists the user secrets and parameters available for binding, along with the parameter and secret
 * mappings used before.
 */
package circlet.rd.api.devconfig

data class EnvironmentVariablesMapping(
    val availableUserSecrets: List<String>,
    val availableUserParameters: List<String>,
    val previouslyUsedParameterMappings: List<UserParameterMapping>,
    val previouslyUsedSecretMappings: List<UserSecretMapping>
)
