// Stand-in for the remote-development host's IDE product description (host class, not served by any registry):
// only the members this plug-in calls.
package com.jetbrains.gateway.ssh

import javax.swing.Icon

/** An IDE product that a remote environment runs. */
class IntelliJPlatformProduct(val icon: Icon)
