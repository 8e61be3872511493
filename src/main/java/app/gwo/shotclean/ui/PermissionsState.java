/*
 * Mutable holder for three permission flags. Equality covers those flags, and the text form also
 * reports a manage-media request ability that is fixed at true.
 */
package app.gwo.shotclean.ui;

public final class PermissionsState {
    /**
     * These fields are public and mutable, and equals and hashCode read their current values, so
     * changing a field changes the hash.
     */
    public boolean hasMediaPermission;
    public boolean hasNotificationPermission;
    public boolean hasManageMediaPermission;

    public PermissionsState(boolean hasMediaPermission, boolean hasNotificationPermission, boolean hasManageMediaPermission) {
        this.hasMediaPermission = hasMediaPermission;
        this.hasNotificationPermission = hasNotificationPermission;
        this.hasManageMediaPermission = hasManageMediaPermission;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PermissionsState)) {
            return false;
        }
        return hasMediaPermission == ((PermissionsState) object).hasMediaPermission && hasNotificationPermission == ((PermissionsState) object).hasNotificationPermission && hasManageMediaPermission == ((PermissionsState) object).hasManageMediaPermission;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold over the three flags followed by a constant term for the
        // fixed fourth value; because that term never changes, equal states still hash equal.
        int result = (Boolean.hashCode(hasMediaPermission) * 31 + Boolean.hashCode(hasNotificationPermission)) * 31;
        result = (result + Boolean.hashCode(hasManageMediaPermission)) * 31;
        // The manage-media permission can always be requested
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        return "PermissionsState(hasMediaPermission=" + hasMediaPermission + ", hasNotificationPermission=" + hasNotificationPermission + ", hasManageMediaPermission=" + hasManageMediaPermission + ", canRequestManageMediaPermission=true)";
    }
}
