/*
 * Stand-in for the runtime-permission library (see lib.app.permission.AppUtil): the answer to a request.
 */
package app.core.util;

import java.util.List;

public interface PermissionListener {
    /** all: every permission asked for was granted. */
    void onGranted(List<String> granted, boolean all);

    /** never: the user chose not to be asked again, so only the settings screen can grant them. */
    void onDenied(List<String> denied, boolean never);
}
