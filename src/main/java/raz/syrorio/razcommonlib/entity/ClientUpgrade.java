/*
 * Wraps an upgrade response whose data holds Android-specific version fields. updateData copies
 * these into the inherited UpdateInfo fields so callers read one common shape; it must run before
 * those inherited fields are read.
 */
package raz.syrorio.razcommonlib.entity;

/**
 * 版本信息接口返回
 */
public class ClientUpgrade {
    public Data data;

    public static class Data extends UpdateInfo {
        public int android_version;
        public String android_version_name;
        public String android_url;
        public String android_content;
        public int android_force; // 1:强制更新

        /**
         * 将接口字段转为更新信息
         */
        public void updateData() {
            versionName = android_version_name;
            updateContent = android_content;
            url = android_url;
            // Only exactly 1 forces the update; 0, 2 or any other number gives false.
            isForce = android_force == 1;
        }
    }
}
