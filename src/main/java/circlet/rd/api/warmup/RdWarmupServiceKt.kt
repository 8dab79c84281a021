/*
 * Display name of a devfile: its name, or else the text after the last "/" in its path, so
 * "a/b/x.yaml" gives "x.yaml".
 */
@file:JvmName("RdWarmupServiceKt")

package circlet.rd.api.warmup

val DevfileForWarmup.nameOrFilename: String
    get() {
        return name ?: (path.substringAfterLast("/"))
    }
