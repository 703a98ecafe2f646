/*
 * Holds a token response as an ObjectBox entity: access and refresh tokens, expiry, user
 * identifiers, scope, account type and an error code and message. The getters and setters read and
 * write the fields directly. equals, hashCode and toString each cover every field, the stored id
 * included. equals checks the primitive fields first and then the strings, treating null safely.
 * hashCode mixes the same fields with a multiplier of 59, so two objects that are equal always
 * hash the same. The class is Serializable, so the whole object can go through Java serialization.
 */
package com.fenvevia.karaoke.beans;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.io.Serializable;

@Entity
@Keep
public class AccessTokenBean implements Serializable {
    /**
     * ObjectBox key: an id of 0 marks a new object, and the store assigns the real id when the
     * object is put.
     */
    @Id
    private long id;

    /**
     * The index lets the store look up a row by its access token string without scanning every
     * row.
     */
    @Index
    private String access_token;
    private int expires_in; // Access Token的有效期
    private String refresh_token;
    private String openid; // 用户 Access Token 的唯一授权用户标识
    private String unionid;
    private String scope;

    private int orig_acnt_type;

    /**
     * Both error fields take part in equals and hashCode, so an error response and a successful
     * one never compare equal.
     */
    private int error_code;
    private String error_msg;

    /**
     * equals calls this on the other object, so a subclass that overrides it to reject plain
     * AccessTokenBean instances keeps equality symmetric in both directions.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof AccessTokenBean;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AccessTokenBean)) {
            return false;
        } else {
            AccessTokenBean other = (AccessTokenBean)obj;
            // Ask the other side as well, because the instanceof test alone would let a subclass
            // call itself equal to this object while the reverse returns false.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getId() != other.getId()) {
                return false;
            } else if (this.getExpires_in() != other.getExpires_in()) {
                return false;
            } else if (this.getOrig_acnt_type() != other.getOrig_acnt_type()) {
                return false;
            } else if (this.getError_code() != other.getError_code()) {
                return false;
            } else {
                // Null-safe comparison: both null counts as a match; if this side is non-null,
                // String.equals returns false for a null other side.
                Object this$access_token = this.getAccess_token();
                Object other$access_token = other.getAccess_token();
                if (this$access_token == null) {
                    if (other$access_token != null) {
                        return false;
                    }
                } else if (!this$access_token.equals(other$access_token)) {
                    return false;
                }

                Object this$refresh_token = this.getRefresh_token();
                Object other$refresh_token = other.getRefresh_token();
                if (this$refresh_token == null) {
                    if (other$refresh_token != null) {
                        return false;
                    }
                } else if (!this$refresh_token.equals(other$refresh_token)) {
                    return false;
                }

                Object this$openid = this.getOpenid();
                Object other$openid = other.getOpenid();
                if (this$openid == null) {
                    if (other$openid != null) {
                        return false;
                    }
                } else if (!this$openid.equals(other$openid)) {
                    return false;
                }

                Object this$unionid = this.getUnionid();
                Object other$unionid = other.getUnionid();
                if (this$unionid == null) {
                    if (other$unionid != null) {
                        return false;
                    }
                } else if (!this$unionid.equals(other$unionid)) {
                    return false;
                }

                Object this$scope = this.getScope();
                Object other$scope = other.getScope();
                if (this$scope == null) {
                    if (other$scope != null) {
                        return false;
                    }
                } else if (!this$scope.equals(other$scope)) {
                    return false;
                }

                Object this$error_msg = this.getError_msg();
                Object other$error_msg = other.getError_msg();
                if (this$error_msg == null) {
                    if (other$error_msg != null) {
                        return false;
                    }
                } else if (!this$error_msg.equals(other$error_msg)) {
                    return false;
                }

                // Reached only when all ten fields match.
                return true;
            }
        }
    }

    public String getAccess_token() {
        return this.access_token;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public int getExpires_in() {
        return this.expires_in;
    }

    public long getId() {
        return this.id;
    }

    public String getOpenid() {
        return this.openid;
    }

    public int getOrig_acnt_type() {
        return this.orig_acnt_type;
    }

    public String getRefresh_token() {
        return this.refresh_token;
    }

    public String getScope() {
        return this.scope;
    }

    public String getUnionid() {
        return this.unionid;
    }

    public int hashCode() {
        // Seed of 1. It is declared as a byte but widens to int on the next line.
        byte result = 1;
        long $id = this.getId();
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For id 5 the high
        // half is 0, so this gives 1*59+5 = 64.
        int result1 = result * 59 + (int)($id >>> 32 ^ $id);
        result1 = result1 * 59 + this.getExpires_in();
        result1 = result1 * 59 + this.getOrig_acnt_type();
        result1 = result1 * 59 + this.getError_code();
        Object $access_token = this.getAccess_token();
        // A null string adds the constant 43 instead of throwing. Overflow in these sums wraps
        // silently, which is harmless for a hash.
        result1 = result1 * 59 + ($access_token == null ? 43 : $access_token.hashCode());
        Object $refresh_token = this.getRefresh_token();
        result1 = result1 * 59 + ($refresh_token == null ? 43 : $refresh_token.hashCode());
        Object $openid = this.getOpenid();
        result1 = result1 * 59 + ($openid == null ? 43 : $openid.hashCode());
        Object $unionid = this.getUnionid();
        result1 = result1 * 59 + ($unionid == null ? 43 : $unionid.hashCode());
        Object $scope = this.getScope();
        result1 = result1 * 59 + ($scope == null ? 43 : $scope.hashCode());
        Object $error_msg = this.getError_msg();
        result1 = result1 * 59 + ($error_msg == null ? 43 : $error_msg.hashCode());
        return result1;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrig_acnt_type(int orig_acnt_type) {
        this.orig_acnt_type = orig_acnt_type;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String toString() {
        // Prints the token values in full, along with the other fields.
        return "AccessTokenBean{id=" + this.id + ", access_token='" + this.access_token + "', expires_in=" + this.expires_in + ", refresh_token='" + this.refresh_token + "', openid='" + this.openid + "', unionid='" + this.unionid + "', scope='" + this.scope + "', orig_acnt_type=" + this.orig_acnt_type + ", error_code=" + this.error_code + ", error_msg='" + this.error_msg + "'}";
    }
}
