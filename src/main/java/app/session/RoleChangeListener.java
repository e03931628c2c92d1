package app.session;

/**
 * Told when a saved user info carries another role than the stored one.
 */
public interface RoleChangeListener {
    void onRoleChange();
}
