/*
 * ObjectBox cursor that writes UserBean rows. put reads the four strings and sends them in a first
 * native call, then sends the five int fields in a closing call that yields the entity id. The two
 * calls must run in that order, flagged first and then complete, because the native side gathers
 * one entity across them. The Factory builds a cursor per transaction and handle, and getId goes
 * through UserBean_'s id getter.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "UserBean".
 */
@SuppressWarnings("unused")
public final class UserBeanCursor extends Cursor<UserBean> {
    private static final UserBean_.UserBeanIdGetter ID_GETTER = UserBean_.__ID_GETTER;

    @Internal
    public static final class Factory implements CursorFactory<UserBean> {
        @Override
        public Cursor<UserBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public UserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserBean entity) {
        String kid = entity.getKid();
        // Each string slot gets its property id only when the value is non-null; id 0 makes the
        // native side skip the slot, so null strings are not written.
        int __id2 =kid != null ? __ID_kid : 0;
        String user_avatar = entity.getUser_avatar();
        int __id3 =user_avatar != null ? __ID_user_avatar : 0;
        String user_id = entity.getUser_id();
        int __id4 =user_id != null ? __ID_user_id : 0;
        String user_nick = entity.getUser_nick();
        int __id5 =user_nick != null ? __ID_user_nick : 0;
        // first put call: string properties
        collect400000(cursor, 0L, 1, __id2, kid, __id3, user_avatar, __id4, user_id
                , __id5 , user_nick);

        // final put call: numeric properties, returns the entity id
        long id = collect313311(cursor, entity.getId(), 2,
                0, null,0, null,0, null, 0, null,__ID_account_type, entity.getAccount_type()
                , __ID_status,entity.getStatus(),__ID_start_time,entity.getStart_time(),__ID_expire_time,entity.getExpire_time(),
                __ID_user_vip_type,entity.getUser_vip_type(),0,0,0,0.0F,0,0.0);

        // Storing the returned id back means a later put of the same object updates its row
        // instead of inserting again.
        entity.setId(id);
        return id;
    }

    // region INTERNAL PROPERTY IDS
    private static final int __ID_account_type = UserBean_.account_type.id;
    /**
     * Property ids are read from UserBean_ once, at class load; account_type, status and
     * start_time travel in long slots as widened ints, while expire_time and user_vip_type use int
     * slots.
     */
    private static final int __ID_kid = UserBean_.kid.id;
    private static final int __ID_user_avatar = UserBean_.user_avatar.id;
    private static final int __ID_user_id = UserBean_.user_id.id;
    private static final int __ID_user_nick = UserBean_.user_nick.id;

    private static final int __ID_status = UserBean_.status.id;
    private static final int __ID_start_time = UserBean_.start_time.id;
    private static final int __ID_expire_time = UserBean_.expire_time.id;
    private static final int __ID_user_vip_type = UserBean_.user_vip_type.id;
    // endregion INTERNAL PROPERTY IDS
}
