/*
 * Exposes the workspace's apps in use as reactive state: appList loads them from the settings API
 * only when the PushNotificationsStatus flag is granted, and mobileAppsInstalled is derived from
 * that load.
 */
package circlet.m2.contacts3

import circlet.client.api.Settings
import circlet.client.api.impl.settings
import circlet.common.settings.mobile
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.async.backoff
import runtime.markAsLazy
import runtime.reactive.derived
import runtime.reactive.getOrNull
import runtime.reactive.load

class AppsInUseVm(override val lifetime: Lifetime, workspace: Workspace) : Lifetimed {
    val appList = load {
        backoff {
            workspace.apiVersionsVm.ifApiFlagGranted(Settings.Flags.PushNotificationsStatus, {
                with(workspace.client.api.settings()) {
                    appsInUse()
                }
            }) {
                null
            }
        }
    }

    val appListWithPushes by lazy {
        markAsLazy(AppsInUseVmSpecialInlinedLazyVMClosure1x1(this, workspace))
    }

    val mobileAppsInstalled = derived {
        // Null while appList has no value and when the flag is denied; otherwise true if any app
        // runs on a mobile platform.
        appList.live.getOrNull()?.any { it.platform.mobile }
    }
}
