/*
 * Adds extension properties on KCircletClient that call api.globalPackages() or
 * api.projectPackages() anew on every read, since each getter is inline and has no backing field.
 */
package circlet.packages

import circlet.packages.api.GlobalPackages
import circlet.packages.api.ProjectPackages
import circlet.packages.api.impl.globalPackages
import circlet.packages.api.impl.projectPackages
import circlet.platform.client.KCircletClient

inline val KCircletClient.globalPackages: GlobalPackages get() = api.globalPackages()
inline val KCircletClient.projectPackages: ProjectPackages get() = api.projectPackages()
