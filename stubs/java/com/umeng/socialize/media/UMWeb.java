// Stand-in for the Umeng social share SDK (not served here): only what this app calls.
package com.umeng.socialize.media;

/** A web link to share. */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        this.mUrl = url;
    }

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.mUrl = url;
        this.mTitle = title;
        this.mDescription = description;
        this.mThumb = thumb;
    }
}
