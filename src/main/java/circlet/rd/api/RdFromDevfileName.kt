package circlet.rd.api

/**
 * The name a devfile-based dev environment is shown under: the file name of its devfile, e.g. "devfile.yaml" for
 * ".space/devfile.yaml".
 */
fun RdFromDevfile.getName(): String = path.substringAfterLast("/")
