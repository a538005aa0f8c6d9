/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): the SDK's entry point, holding what the app starts it with.
 */
package app.core;

import android.content.Context;

public final class OctopusSdk {
    public static final String VERSION = "1.0.0";
    private static final OctopusSdk INSTANCE = new OctopusSdk();

    public Context context;
    public String appId;
    public String appSecret;
    public String agentName;

    public static OctopusSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, String agentName) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.agentName = agentName;
    }

    public String getVersion() {
        return VERSION;
    }
}
