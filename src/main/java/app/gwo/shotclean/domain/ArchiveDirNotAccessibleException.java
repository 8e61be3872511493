/*
 * Checked exception with no fields or message, so callers can tell it apart only by its type.
 */
package app.gwo.shotclean.domain;

public final class ArchiveDirNotAccessibleException extends Exception {
}
