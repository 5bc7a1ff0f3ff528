/*
 * Holds two status flags and a finish count. @SerializedName maps each snake_case JSON key to its
 * camelCase field.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

public class TestLevelStatusEntity {

    @SerializedName("publish_status")
    public boolean publishStatus;
    @SerializedName("student_level_status")
    public boolean studentLevelStatus;
    @SerializedName("finish_number")
    public String finishNumber;
}
