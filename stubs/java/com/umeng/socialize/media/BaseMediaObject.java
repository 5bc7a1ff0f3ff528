// Stand-in for the Umeng social share SDK (not served here): only what this app calls.
package com.umeng.socialize.media;

/** What is shared: a link or picture with its title, description and thumbnail. */
public abstract class BaseMediaObject {
    protected String mUrl;
    protected String mTitle;
    protected String mDescription;
    protected UMImage mThumb;

    public void setThumb(UMImage thumb) {
        this.mThumb = thumb;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String toUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + mUrl + ", title=" + mTitle + ", description=" + mDescription
                + ", thumb=" + (mThumb == null ? null : mThumb.toUrl()) + "}";
    }
}
