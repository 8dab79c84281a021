/*
 * Three readiness states; Loading counts as neither failed nor ready.
 */
package circlet.platform.client.modifications

@Suppress("unused")
enum class ModificationReadiness { Loading, Failed, Ready }
