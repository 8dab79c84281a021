/*
 * Arena for PackageNotification records, with prefix "pkg-notify" and marked single.
 */
package circlet.packages.api

import circlet.platform.api.Arena

object PackageNotificationArena : Arena<PackageNotification> {
    override val prefix: String = "pkg-notify"
    override val single: Boolean = true
}
