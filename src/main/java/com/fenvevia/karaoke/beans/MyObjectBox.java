/*
 * Builds the ObjectBox schema for seven stored entities and returns a store builder that knows
 * them. builder() seeds the builder with the serialised model from getModel(), then registers each
 * entity's EntityInfo instance so the store can map Java objects to that model. getModel() records
 * the last-used ids, then calls one build method per entity. Each build method declares the entity
 * id, its properties with a type code, a stable id with uid and optional flags, and closes with
 * entityDone(). The ids here must match those in each entity's info class, such as LocalDraft_,
 * since the store matches stored data by these ids.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Helper class to create database.
 */
public class MyObjectBox {

    /**
     * Creates the builder used to obtain a BoxStore instance.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs on every builder() call, and its bytes become the builder's model;
        // callers then configure the returned builder and build the BoxStore from it.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each registered EntityInfo must correspond to an entity declared in getModel(); these
        // seven calls pair with the seven build methods.
        builder.entity(PlaySongInfoBean_.__INSTANCE);
        builder.entity(AccessTokenBean_.__INSTANCE);
        builder.entity(SearchHistoryBean_.__INSTANCE);
        builder.entity(LocalDraft_.__INSTANCE);
        builder.entity(UserBean_.__INSTANCE);
        builder.entity(CollectSongInfoBean_.__INSTANCE);
        builder.entity(KSingleSongRecord_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId, lastIndexId and lastRelationId record the highest ids handed out, each
        // with its uid, so that a new entity, index or relation gets a fresh id. Entity id 8 with
        // this uid is PlaySongInfoBean, the highest entity id declared below.
        modelBuilder.lastEntityId(8, 687712307049843621L);
        // Index id 7 is the uniqueId index of PlaySongInfoBean, the highest of the index ids
        // declared below (2, 5, 6 and 7).
        modelBuilder.lastIndexId(7, 3395013256111354823L);
        // No entity here declares a relation, so the last relation id and its uid are zero.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityPlaySongInfoBean(modelBuilder);
        buildEntityAccessTokenBean(modelBuilder);
        buildEntitySearchHistoryBean(modelBuilder);
        buildEntityLocalDraft(modelBuilder);
        buildEntityUserBean(modelBuilder);
        buildEntityCollectSongInfoBean(modelBuilder);
        buildEntityKSingleSongRecord(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityPlaySongInfoBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PlaySongInfoBean");
        // lastPropertyId must be at least the highest property id declared below, here 5 for
        // uniqueId, and it carries that property's uid.
        entityBuilder.id(8, 687712307049843621L).lastPropertyId(5, 5261228528279359531L);
        entityBuilder.flags(1);
        // Every entity in this model declares id first with property id 1 and flags(1); in
        // PlaySongInfoBean this is the @Id field.
        entityBuilder.property("id", 6).id(1, 5720264753668426798L).flags(1);
        entityBuilder.property("userId", 9).id(2, 6425403717552603308L);
        entityBuilder.property("mid", 9).id(3, 2921801135102518730L);
        entityBuilder.property("songInfo", 9).id(4, 111672581545591766L);
        // uniqueId carries index id 7, whose uid is the one getModel() records as the last index
        // id. PlaySongInfoBean marks this field @Index and @Unique.
        entityBuilder.property("uniqueId", 9).id(5, 5261228528279359531L).flags(2080).indexId(7, 3395013256111354823L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAccessTokenBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AccessTokenBean");
        entityBuilder.id(3, 1636058043983426110L).lastPropertyId(10, 5090621382241810983L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5533540519160612474L).flags(1);
        // access_token is the only indexed property of AccessTokenBean, with index id 2 and flags
        // 2048, unlike the 2080 given to the uniqueId fields.
        entityBuilder.property("access_token", 9).id(2, 7261032016181105083L).flags(2048).indexId(2, 5999119138691904496L);
        entityBuilder.property("expires_in", 5).id(3, 3387547347821645487L).flags(4);
        entityBuilder.property("refresh_token", 9).id(4, 1284074574498646322L);
        entityBuilder.property("openid", 9).id(5, 1249152944630691742L);
        entityBuilder.property("unionid", 9).id(6, 4421535322529004146L);
        entityBuilder.property("scope", 9).id(7, 5430862166153545798L);
        entityBuilder.property("orig_acnt_type", 5).id(8, 144828339351129025L).flags(4);
        entityBuilder.property("error_code", 5).id(9, 2822121228691011445L).flags(4);
        entityBuilder.property("error_msg", 9).id(10, 5090621382241810983L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySearchHistoryBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHistoryBean");
        entityBuilder.id(2, 9131502760814003613L).lastPropertyId(2, 8365247897760151397L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3325590497786466214L).flags(1);
        entityBuilder.property("song", 9).id(2, 8365247897760151397L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLocalDraft(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalDraft");
        // lastPropertyId is 30 because originalMultiScoreContent holds the highest id, even though
        // checked (29) is declared after it.
        entityBuilder.id(6, 2231079337311496808L).lastPropertyId(30, 6026819370424116763L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7655428671393454386L).flags(1);
        entityBuilder.property("song_id", 9).id(2, 7855836054074347336L);
        entityBuilder.property("song_name", 9).id(3, 5645278237176661605L);
        entityBuilder.property("mmid", 9).id(4, 8218302311738662956L);
        entityBuilder.property("song_type", 5).id(5, 8504003011686420521L).flags(4);
        entityBuilder.property("publish_type", 5).id(6, 9005835355139301925L).flags(4);
        entityBuilder.property("share_type", 5).id(7, 662558739087957758L).flags(4);
        entityBuilder.property("score", 6).id(8, 5557243593290074863L).flags(4);
        entityBuilder.property("score_rank", 6).id(9, 6972086189879323168L).flags(4);
        entityBuilder.property("content", 9).id(10, 6260484511889922710L);
        entityBuilder.property("cover", 9).id(11, 1851633023169990848L);
        entityBuilder.property("file_name", 9).id(12, 8981907333861072607L);
        entityBuilder.property("file_sha", 9).id(13, 3801683399883406682L);
        entityBuilder.property("file_size", 6).id(14, 2783571274640373001L).flags(4);
        entityBuilder.property("is_segment", 1).id(15, 5992299993239786788L).flags(4);
        entityBuilder.property("segment_start", 5).id(16, 4716266019028762362L).flags(4);
        entityBuilder.property("segment_end", 5).id(17, 9150951194114636287L).flags(4);
        entityBuilder.property("sentence_count", 5).id(18, 8343635377497853223L).flags(4);
        entityBuilder.property("accPath", 9).id(19, 1126584331834875407L);
        entityBuilder.property("micPath", 9).id(20, 2301635132163311834L);
        // Property ids jump from 20 to 23 here; 21 and 22 are used by m4aPath and upload_status at
        // the end. Each id and its declaration order must equal what LocalDraft_ uses.
        entityBuilder.property("qrcBytes", 23).id(23, 1439162275003781464L);
        entityBuilder.property("lrcBytes", 23).id(24, 5113638617300037642L);
        entityBuilder.property("singerName", 9).id(25, 8525916084725432486L);
        entityBuilder.property("albumImage", 9).id(26, 4126492403097946068L);
        entityBuilder.property("isVipSong", 1).id(27, 765265944799652721L).flags(4);
        entityBuilder.property("noteBytes", 23).id(28, 4669000111371380605L);
        entityBuilder.property("originalMultiScoreContent", 9).id(30, 6026819370424116763L);
        entityBuilder.property("checked", 1).id(29, 906233121432422256L).flags(4);
        entityBuilder.property("upload_status", 5).id(22, 7597995933795064956L).flags(4);
        entityBuilder.property("m4aPath", 9).id(21, 6231215598044688915L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserBean");
        // After id 1, property ids start at 9, so ids 2 to 8 are not used by UserBean;
        // lastPropertyId 17 covers the highest, user_vip_type.
        entityBuilder.id(1, 7522737564697643268L).lastPropertyId(17, 5728328055652746165L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1109173708474020456L).flags(1);
        entityBuilder.property("account_type", 5).id(9, 2537942406155971688L).flags(4);
        entityBuilder.property("kid", 9).id(10, 7709765205732934375L);
        entityBuilder.property("user_avatar", 9).id(11, 7784335413377007789L);
        entityBuilder.property("user_id", 9).id(12, 1370606335507989739L);
        entityBuilder.property("user_nick", 9).id(13, 2113961317504623195L);
        entityBuilder.property("status", 5).id(14, 428278971731852628L).flags(4);
        entityBuilder.property("start_time", 5).id(15, 4820247632806797875L).flags(4);
        entityBuilder.property("expire_time", 5).id(16, 5594614866563500080L).flags(4);
        entityBuilder.property("user_vip_type", 5).id(17, 5728328055652746165L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityCollectSongInfoBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CollectSongInfoBean");
        entityBuilder.id(7, 2000724079780777850L).lastPropertyId(5, 2716071950606822088L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4493786139056886731L).flags(1);
        entityBuilder.property("userId", 9).id(2, 7643574387082162174L);
        entityBuilder.property("mid", 9).id(3, 2429600249773915623L);
        entityBuilder.property("songInfo", 9).id(4, 7030441874979487262L);
        // Same property layout as PlaySongInfoBean, with its own uids and index id 5 on uniqueId.
        entityBuilder.property("uniqueId", 9).id(5, 2716071950606822088L).flags(2080).indexId(5, 414173542471981758L);
        entityBuilder.entityDone();
    }

    private static void buildEntityKSingleSongRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KSingleSongRecord");
        // lastPropertyId 6 matches uniqueId. songId has id 2 yet is declared after userId (4), and
        // no property here uses id 3.
        entityBuilder.id(4, 6496993433974817127L).lastPropertyId(6, 9113227376275895258L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4581331023924409731L).flags(1);
        entityBuilder.property("userId", 9).id(4, 8214474431514223308L);
        entityBuilder.property("songId", 9).id(2, 7277902880570542696L);
        entityBuilder.property("songInfo", 9).id(5, 7223368127424939579L);
        // Index id 6 on uniqueId. Index ids 5, 6 and 7 go to the three uniqueId fields, and 7 is
        // recorded as the last index id.
        entityBuilder.property("uniqueId", 9).id(6, 9113227376275895258L).flags(2080).indexId(6, 3087359183548027842L);
        entityBuilder.entityDone();
    }
}
