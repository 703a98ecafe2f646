/*
 * ObjectBox entity, kept from shrinking, holding one user's account type, kid, avatar, user id,
 * nick, status, start and expire times and VIP type. UserBeanCursor writes it in two native calls,
 * strings first and numbers second, and then sets the assigned id back. kid and user_nick default
 * to an empty string and status to 0, so a fresh bean stores those as values; user_avatar and
 * user_id start null and are left out of the row while still null.
 */
package com.fenvevia.karaoke.beans;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Entity
public class UserBean {
        @Id
        private long id;
        private int account_type;
        private String kid = "";
        private String user_avatar;
        private String user_id;
        private String user_nick = "";
        private int status = 0;
        /**
         * start_time and expire_time are plain ints; nothing here relates them or checks expiry.
         */
        private int start_time;
        private int expire_time;
        private int user_vip_type;

        public int getAccount_type() {
            return account_type;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public long getId() {
            return id;
        }

        public String getKid() {
            return kid;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public int getUser_vip_type() {
            return user_vip_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public void setUser_vip_type(int user_vip_type) {
            this.user_vip_type = user_vip_type;
        }

        /**
         * Prints every field, including id, with the strings quoted.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "id=" + id +
                    ", account_type=" + account_type +
                    ", kid='" + kid + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_nick='" + user_nick + '\'' +
                    ", status=" + status +
                    ", start_time=" + start_time +
                    ", expire_time=" + expire_time +
                    ", user_vip_type=" + user_vip_type +
                    '}';
        }
}
