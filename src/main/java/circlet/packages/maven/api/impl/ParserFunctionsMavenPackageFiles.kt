/*
 * Builds Maven package model objects from a JSON tree: package files with their checksums, parent
 * coordinates, dependency lists and Kotlin platform lists. Each list parser takes a JSON array and
 * hands every element to a single-item parser through mapCatchWarning, together with this file's
 * logger. Each single-item parser reads named keys from a JSON object and builds one model object.
 * The CallContext is passed down unchanged through every level.
 */
package circlet.packages.maven.api.impl

import circlet.packages.maven.KotlinPlatform
import circlet.packages.maven.MavenChecksum
import circlet.packages.maven.MavenPackageDependency
import circlet.packages.maven.MavenPackageFile
import circlet.packages.maven.MavenPackageParent
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.isArray
import runtime.json.longValue
import runtime.json.stringValue

/**
 * This one logger is handed to every mapCatchWarning call in this file.
 */
private val log: KLogger = KLoggers.logger("circlet.packages.maven.api.impl.ParserFunctions")

internal suspend fun JsonElement.parse_List_MavenPackageDependency(context: CallContext): List<MavenPackageDependency> =
    asArray().mapCatchWarning(log) {
        it.parse_MavenPackageDependency(context)
    }

private suspend fun JsonElement.parse_KotlinPlatform(context: CallContext): KotlinPlatform {
    // Both keys are required: a missing key throws a NullPointerException at the !! before any
    // object is built.
    val _name = stringValue(asObject().get("name")!!.asValue())
    val _targets = asObject().get("targets")!!.parse_List_String(context)
    return KotlinPlatform(_name, _targets)
}

/**
 * Unlike the other list parsers, a non-array element such as a JSON null gives null here instead
 * of reaching asArray.
 */
internal suspend fun JsonElement.parse_ListNullable_KotlinPlatform(context: CallContext): List<KotlinPlatform>? =
    if( isArray() ) {
        asArray().mapCatchWarning(log) {
            it.parse_KotlinPlatform(context)
        }
    }
    else null

internal suspend fun JsonElement.parse_MavenPackageParent(context: CallContext): MavenPackageParent {
    // All three coordinates must be present, and each is read as a string.
    val _group = stringValue(asObject().get("group")!!.asValue())
    val _artifact = stringValue(asObject().get("artifact")!!.asValue())
    val _version = stringValue(asObject().get("version")!!.asValue())
    return MavenPackageParent(_group, _artifact, _version)
}

private suspend fun JsonElement.parse_MavenChecksum(context: CallContext): MavenChecksum {
    val _algorithm = stringValue(asObject().get("algorithm")!!.asValue())
    val _value = stringValue(asObject().get("value")!!.asValue())
    return MavenChecksum(_algorithm, _value)
}

private suspend fun JsonElement.parse_List_MavenChecksum(context: CallContext): List<MavenChecksum> =
    asArray().mapCatchWarning(log) {
        it.parse_MavenChecksum(context)
    }

private suspend fun JsonElement.parse_MavenPackageFile(context: CallContext): MavenPackageFile {
    val _name = stringValue(asObject().get("name")!!.asValue())
    // The created and length values are taken as longs, with no range or sign check at this point.
    val _created = longValue(asObject().get("created")!!.asValue())
    val _length = longValue(asObject().get("length")!!.asValue())
    // The nested checksum array goes through the same mapCatchWarning path as the outer file list.
    val _checksums = asObject().get("checksums")!!.parse_List_MavenChecksum(context)
    return MavenPackageFile(_name, _created, _length, _checksums)
}

internal suspend fun JsonElement.parse_List_MavenPackageFile(context: CallContext): List<MavenPackageFile> =
    asArray().mapCatchWarning(log) {
        it.parse_MavenPackageFile(context)
    }
