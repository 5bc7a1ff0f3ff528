// Stand-in for the Aliyun HTTP DNS SDK (not served here): only what this app calls.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Resolves host names through the HTTP DNS service. That service cannot be reached here, so no
 * name is ever resolved: an address literal is its own answer, any other host gets null (the
 * caller then keeps the host name, as it does while the real service has no answer yet).
 */
public class HttpDnsService {
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
    private final Set<String> preResolveHosts = new LinkedHashSet<>();
    private boolean expiredIpEnabled;

    public void setExpiredIPEnabled(boolean enabled) {
        this.expiredIpEnabled = enabled;
    }

    public synchronized void setPreResolveHosts(ArrayList<String> hosts) {
        // Only records the hosts. The real SDK resolves them ahead of time.
        preResolveHosts.addAll(hosts);
    }

    public String getIpByHostAsync(String host) {
        if (host != null && (IPV4.matcher(host).matches() || host.contains(":"))) {
            return host;
        }
        return null;
    }
}
