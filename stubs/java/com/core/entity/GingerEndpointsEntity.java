// Stand-in for the speech SDK's entities (not served here): only what this app calls.
package com.core.entity;

import java.util.ArrayList;

/** The evaluation service's endpoints (host[:port] of its websocket servers). */
public class GingerEndpointsEntity {
    private final ArrayList<String> wss;

    public GingerEndpointsEntity(ArrayList<String> wss) {
        this.wss = wss;
    }

    public ArrayList<String> getWss() {
        return wss;
    }
}
