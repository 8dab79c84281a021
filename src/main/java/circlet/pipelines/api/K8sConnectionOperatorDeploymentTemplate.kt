/*
 * Pairs an operator deployment template string with a token placeholder string.
 */
package circlet.pipelines.api

data class K8sConnectionOperatorDeploymentTemplate(val template: String, val tokenPlaceholder: String)
