/*
 * Common update fields; ClientUpgrade.Data extends this class, and its updateData fills all but
 * hasUpdate.
 */
package raz.syrorio.razcommonlib.entity;

/**
 * 版本更新信息
 */
public class UpdateInfo {
    public boolean hasUpdate;
    public boolean isForce; // 强制更新
    public String versionName;
    public String updateContent;
    public String url; // apk下载地址
}
