/*
 * Describes the UserBean entity to ObjectBox: its database name, entity id, class, ten column
 * Property descriptors, cursor factory and id getter, all built once as static constants. The
 * EntityInfo methods only hand those constants back, so every box or query for UserBean shares the
 * same instances.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserBean_ implements EntityInfo<UserBean> {

   public static final String __DB_NAME = "UserBean";

   public static final int __ENTITY_ID = 1;

   public static final String __ENTITY_NAME = "UserBean";

   public static final Class<UserBean> __ENTITY_CLASS = UserBean.class;

   public static final CursorFactory<UserBean> __CURSOR_FACTORY = new UserBeanCursor.Factory();

    @Internal
   public static final UserBeanIdGetter __ID_GETTER = new UserBeanIdGetter();

   /**
    * This must stay above the Property fields because static initializers run in textual order.
    * Each Property below receives __INSTANCE, which would still be null if this line came after
    * them.
    */
   public static final UserBean_ __INSTANCE = new UserBean_();

   /**
    * The arguments are the owning entity, the ordinal, the model property id, the Java type and
    * the name. The true flag marks this as the id property, and the last value is its database
    * name.
    */
   public static final Property<UserBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

   /**
    * Ordinals run 0 to 9 in declaration order and match each property's position in
    * __ALL_PROPERTIES. Model ids jump from 1 straight to 9 and then run up to 17.
    */
   public static final Property<UserBean> account_type = new Property<>(__INSTANCE, 1, 9, int.class, "account_type");

   public static final Property<UserBean> kid = new Property<>(__INSTANCE, 2, 10, String.class, "kid");

   public static final Property<UserBean> user_avatar = new Property<>(__INSTANCE, 3, 11, String.class, "user_avatar");

   public static final Property<UserBean> user_id = new Property<>(__INSTANCE, 4, 12, String.class, "user_id");

   public static final Property<UserBean> user_nick = new Property<>(__INSTANCE, 5, 13, String.class, "user_nick");

   public static final Property<UserBean> status = new Property<>(__INSTANCE, 6, 14, int.class, "status");

   public static final Property<UserBean> start_time = new Property<>(__INSTANCE, 7, 15, int.class, "start_time");

   public static final Property<UserBean> expire_time = new Property<>(__INSTANCE, 8, 16, int.class, "expire_time");

   public static final Property<UserBean> user_vip_type = new Property<>(__INSTANCE, 9, 17, int.class, "user_vip_type");

   public static final Property<UserBean>[] __ALL_PROPERTIES = new Property[]{
       id,
       account_type,
       kid,
       user_avatar,
       user_id,
       user_nick,
       status,
       start_time,
       expire_time,
       user_vip_type
   };

   public static final Property<UserBean> __ID_PROPERTY = id;

   @Override
   public Property<UserBean>[] getAllProperties() {
     return __ALL_PROPERTIES;
   }

   @Override
   public Property<UserBean> getIdProperty() {
     return __ID_PROPERTY;
   }

   @Override
   public IdGetter<UserBean> getIdGetter() {
     return __ID_GETTER;
   }

   @Override
   public CursorFactory<UserBean> getCursorFactory() {
     return __CURSOR_FACTORY;
   }

   @Override
   public String getDbName() {
     return __DB_NAME;
   }

   @Override
   public Class<UserBean> getEntityClass() {
     return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
     return __ENTITY_ID;
   }

   @Override
   public String getEntityName() {
     return __ENTITY_NAME;
   }

    @Internal
   public static final class UserBeanIdGetter implements IdGetter<UserBean> {
            @Override
         public long getId(UserBean object) {
             return object.getId();
         }
   }

}
