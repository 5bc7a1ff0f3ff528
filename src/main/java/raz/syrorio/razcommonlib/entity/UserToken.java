/*
 * Holds an access token with its type and expiry as read from JSON; toString prints all three
 * fields, the token included.
 */
package raz.syrorio.razcommonlib.entity;

public class UserToken {
    public String token_type;
    public long expires_in;
    public String token;

    @Override
    public String toString() {
        return "UserToken{" +
                "token_type='" + token_type + '\'' +
                ", expires_in=" + expires_in +
                ", token='" + token + '\'' +
                '}';
    }
}
