/*
 * Enumerates three dialog variants: GoToEverything, GoTo and Advanced.
 */
package circlet.client.api.metrics

enum class GotoDialogKind { GoToEverything, GoTo, Advanced }
