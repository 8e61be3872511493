package app.gwo.shotclean.domain.usecase

/** The outcome of archiving one screenshot; the use cases map ordinals 1 to 5 to failure reasons. */
enum class ArchiveAssetResult {
    ARCHIVED,
    SOURCE_MISSING,
    PERMISSION_REQUIRED,
    ACCESS_DENIED,
    ARCHIVE_DIR_UNAVAILABLE,
    FAILED,
}
