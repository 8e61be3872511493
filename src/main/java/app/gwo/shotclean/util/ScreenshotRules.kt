package app.gwo.shotclean.util

/** What marks an image as a screenshot. */
object ScreenshotRules {
    /**
     * Lower-case words looked for in an image's relative path, bucket and file name, e.g.
     * "Pictures/Screenshots/" or "Screenshot_20240101-101500.png".
     */
    val screenshotFolders: List<String> = listOf("screenshot", "截屏", "截图")
}
