/*
 * Wraps a PackageTypeDescriptor and forwards every member unchanged to the given delegate.
 */
package circlet.packages.extensions

import circlet.client.api.packages.PackageTypeDescriptor

class PackageTypeExtension(delegate: PackageTypeDescriptor) : PackageTypeDescriptor by delegate
