// Stand-in for the Facebook SDK (see LoginManager): the permissions a login asks for.
package com.facebook.login;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginConfiguration {
    private final Set<String> permissions = new HashSet<>();

    public LoginConfiguration(Collection<String> permissions) {
        if (permissions != null) {
            this.permissions.addAll(permissions);
        }
        this.permissions.add("openid");
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
