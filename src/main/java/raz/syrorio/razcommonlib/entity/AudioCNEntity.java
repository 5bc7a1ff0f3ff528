/*
 * Groups one audio module's name, total, grade info and cover image with its list of AudioEntity
 * items.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class AudioCNEntity {

    /**
     * moduleName : 音频名字AAA
     * data : []
     */

    public String moduleName;
    public String total;
    public String apply_grade_info;
    public String cover_image_detail;
    public List<AudioEntity> data;

}
