/*
 * Adds a mavenPackages shortcut to the client that calls api.mavenPackages() on each read.
 */
package circlet.packages.maven

import circlet.packages.maven.api.impl.mavenPackages
import circlet.platform.client.KCircletClient

public inline val KCircletClient.mavenPackages: MavenPackages
    get() = api.mavenPackages()
