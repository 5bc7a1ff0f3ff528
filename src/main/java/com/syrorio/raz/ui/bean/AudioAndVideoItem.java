/*
 * List item pairing its data with one of three fixed row types: 0 for text, 1 for audio and 2 for
 * video.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public class AudioAndVideoItem extends MultipleItem {
    public static final int TEXT_ITEM = 0;
    public static final int AUDIO_ITEM = 1;
    public static final int VIDEO_ITEM = 2;

    public AudioAndVideoItem(int itemType, Object data) {
        super(itemType, data);
    }

}
