// Stand-in for the speech SDK's entities (not served here): only what this app calls.
package com.core.entity;

/** The endpoint configuration the entry service answers. */
public class BasicUrlsEntity {
    private final GingerEndpointsEntity gingerEndpoints;

    public BasicUrlsEntity(GingerEndpointsEntity gingerEndpoints) {
        this.gingerEndpoints = gingerEndpoints;
    }

    public GingerEndpointsEntity getGingerEndpoints() {
        return gingerEndpoints;
    }
}
