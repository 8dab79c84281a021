/*
 * Bundles the parsed devfiles and variable mappings for one branch of one repository.
 */
package circlet.rd.api.devconfig

data class DevEnvironmentConfiguration(
    val parsedFiles: List<ParsedDevfile>,
    val variablesMapping: EnvironmentVariablesMapping,
    val branch: String,
    val repoName: String
)
