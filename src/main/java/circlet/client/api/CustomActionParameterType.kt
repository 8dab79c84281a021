/*
 * Kinds of value a custom action parameter can hold.
 */
package circlet.client.api

enum class CustomActionParameterType {
    STRING,
    BOOLEAN,
    BRANCH,
    MESSAGE
}
