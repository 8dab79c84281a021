/*
 * Branch and repository URLs used to create an environment.
 */
package circlet.rd.spaceport.devenv

data class NewDevEnvCreateParams(val branch: String, val repoUrls: List<String>) : NewDevPresetState
