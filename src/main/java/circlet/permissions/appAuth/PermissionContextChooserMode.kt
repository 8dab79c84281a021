/*
 * Enumerates the context kinds a permission context chooser offers.
 */
package circlet.permissions.appAuth

enum class PermissionContextChooserMode { Project, Channel }
