/*
 * Lists the three profile kinds used by ExtensionMenuItem.targetProfileKinds.
 */
package circlet.common.extensions

enum class ProfileKind { Member, Collaborator, Guest }
