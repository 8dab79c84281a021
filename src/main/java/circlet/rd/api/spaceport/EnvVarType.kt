/*
 * The three kinds of environment variable: plain text, project parameter, project secret.
 */
package circlet.rd.api.spaceport

enum class EnvVarType { PLAIN_TEXT, PROJECT_PARAMETER, PROJECT_SECRET }
