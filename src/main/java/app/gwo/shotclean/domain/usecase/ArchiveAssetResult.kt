package app.gwo.shotclean.domain.usecase

/** The outcome of archiving one screenshot; the use cases map each failure to a failure reason. */
enum class ArchiveAssetResult {
    ARCHIVED,
    SOURCE_MISSING,
    PERMISSION_REQUIRED,
    ACCESS_DENIED,
    ARCHIVE_DIR_UNAVAILABLE,
    FAILED,
}
