/*
 * A temporary credential set: key id, secret, token and an expiry as long.
 */
package raz.syrorio.razcommonlib.entity;

public class OSSTmpAuthEntity {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public long outtime; // 过期时间(秒)
}
