// Stand-in for the IDE platform's thin-client downloader (host classes, not served by any registry): only the
// members this plug-in calls. Nothing is downloaded: a client of a build is "downloaded" once its (empty) folder
// exists under java.io.tmpdir.
package com.intellij.remoteDev.downloader

import com.intellij.openapi.progress.ProgressIndicator
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CancellationException

data class ExtractedJetBrainsClientData(val clientDir: Path)

object CodeWithMeClientDownloader {
    private fun clientDir(build: String): Path = Path.of(System.getProperty("java.io.tmpdir"), "thin-client", build)

    fun isClientDownloaded(build: String): Boolean = Files.isDirectory(clientDir(build))

    fun extractedClientData(build: String): ExtractedJetBrainsClientData? =
        clientDir(build).takeIf { Files.isDirectory(it) }?.let { ExtractedJetBrainsClientData(it) }

    /** Makes the client's folder, reporting progress; a cancelled indicator stops it. */
    fun downloadClientAndJdk(build: String, progressIndicator: ProgressIndicator): ExtractedJetBrainsClientData? {
        progressIndicator.setText("Preparing client $build")
        if (progressIndicator.isCanceled()) throw CancellationException("Client download cancelled")
        val dir = Files.createDirectories(clientDir(build))
        progressIndicator.setFraction(1.0)
        return ExtractedJetBrainsClientData(dir)
    }
}
