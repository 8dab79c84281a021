/*
 * Deployment states shown to users, each with its label; CURRENT reads "Success" and OBSOLETE
 * reads "Completed".
 */
package circlet.client.api.deployments

public enum class DeploymentDisplayStatus(public val labelText: String) {
    SCHEDULED("Scheduled"),
    DEPLOYING("Deploying"),
    FAILED("Failed"),
    CURRENT("Success"),
    OBSOLETE("Completed"),
    HANGING("Hanging"),
}
