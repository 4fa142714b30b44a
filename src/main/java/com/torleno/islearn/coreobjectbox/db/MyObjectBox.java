/*
 * Describes the on-device ObjectBox schema for 77 entity types and returns a store builder set up
 * with it. builder() first calls getModel(), which opens one ModelBuilder, records the highest
 * entity, index and relation ids in use, and then calls one buildEntity helper per entity. Each
 * helper opens an entity, gives its id/uid pair and highest property id, declares each property
 * with its type, flags and optional index, adds any standalone relations, and closes the entity
 * with entityDone(). The resulting bytes seed the BoxStoreBuilder, after which builder() registers
 * the EntityInfo of every entity. ObjectBox compares these ids and uids with the schema already
 * stored on disk, so they must stay stable.
 */
package com.torleno.islearn.coreobjectbox.db;

import com.torleno.islearn.coreobjectbox.db.analytics.DbAnalyticsEvent_;
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment_;
import com.torleno.islearn.coreobjectbox.db.awards.DbAwardImage_;
import com.torleno.islearn.coreobjectbox.db.birthdays.DbBirthday_;
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem_;
import com.torleno.islearn.coreobjectbox.db.content.DbChapter_;
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_;
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment_;
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogCategory_;
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogItem_;
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTrainingSession_;
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining_;
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadItem_;
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadLink_;
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingProgress_;
import com.torleno.islearn.coreobjectbox.db.downloading.DbStoredFile_;
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbEmployeeAppraisalReview_;
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbEmployeeAppraisalSession_;
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbReviewRequest_;
import com.torleno.islearn.coreobjectbox.db.events.DbCapacity_;
import com.torleno.islearn.coreobjectbox.db.events.DbEventCategory_;
import com.torleno.islearn.coreobjectbox.db.events.DbEvent_;
import com.torleno.islearn.coreobjectbox.db.events.DbMeetingEnrollment_;
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbBookmark_;
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbFolder_;
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbIcon_;
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterialDownload_;
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterial_;
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbRecentMaterial_;
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbWorkspace_;
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse_;
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage_;
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack_;
import com.torleno.islearn.coreobjectbox.db.messaging.DbChatMessage_;
import com.torleno.islearn.coreobjectbox.db.messaging.DbMessageAttachment_;
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbConversationSummaryMessage_;
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbConversationSummary_;
import com.torleno.islearn.coreobjectbox.db.messaging.directChat.DbDirectChatSummary_;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMemberList_;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMember_;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatSummary_;
import com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification_;
import com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner_;
import com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews_;
import com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest_;
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress_;
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData_;
import com.torleno.islearn.coreobjectbox.db.progress.DbStatData_;
import com.torleno.islearn.coreobjectbox.db.progress.DbStat_;
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbAnswer_;
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestion_;
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestionsAnswersAttachment_;
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResource_;
import com.torleno.islearn.coreobjectbox.db.reviews.DbRating_;
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft_;
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo_;
import com.torleno.islearn.coreobjectbox.db.reviews.DbReview_;
import com.torleno.islearn.coreobjectbox.db.services.DbService_;
import com.torleno.islearn.coreobjectbox.db.termsOfUse.DbComplaint_;
import com.torleno.islearn.coreobjectbox.db.trainings.DbSessionMeeting_;
import com.torleno.islearn.coreobjectbox.db.trainings.DbSession_;
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingCategory_;
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingEnrollment_;
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingType_;
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining_;
import com.torleno.islearn.coreobjectbox.db.user.DbUserField_;
import com.torleno.islearn.coreobjectbox.db.view.DbContentView_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

/**
 * Registers all ObjectBox entities and builds the store model.
 */
public class MyObjectBox {

    /**
     * Returns a BoxStoreBuilder that has not been built yet. The model bytes from getModel() go
     * into the constructor, and each entity() call then attaches the EntityInfo singleton from the
     * matching underscore class, which supplies property metadata and the cursor factory at
     * runtime. The 77 registrations pair one to one with the 77 buildEntity calls in getModel(),
     * in the same name-sorted order, so an entity added to one list needs adding to the other.
     * Classes used without an import, such as DbAttempt_ or DbBadge_, resolve from this package. A
     * caller still adds its own settings and calls build() to open the store.
     */
    public static BoxStoreBuilder builder() {
        // getModel() has to run first because BoxStoreBuilder takes the flat model bytes in its
        // constructor. The entity() calls below only attach runtime metadata to entities the model
        // already names.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DbAnalyticsEvent_.__INSTANCE);
        builder.entity(DbAnswer_.__INSTANCE);
        builder.entity(DbAttachment_.__INSTANCE);
        builder.entity(DbAttempt_.__INSTANCE);
        builder.entity(DbAwardImage_.__INSTANCE);
        builder.entity(DbBadge_.__INSTANCE);
        builder.entity(DbBanner_.__INSTANCE);
        builder.entity(DbBirthday_.__INSTANCE);
        builder.entity(DbBookmark_.__INSTANCE);
        builder.entity(DbCapacity_.__INSTANCE);
        builder.entity(DbCatalogCategory_.__INSTANCE);
        builder.entity(DbCatalogItem_.__INSTANCE);
        builder.entity(DbCertificate_.__INSTANCE);
        builder.entity(DbChapter_.__INSTANCE);
        builder.entity(DbChapterItem_.__INSTANCE);
        builder.entity(DbChapterProgress_.__INSTANCE);
        builder.entity(DbChatMessage_.__INSTANCE);
        builder.entity(DbComplaint_.__INSTANCE);
        builder.entity(DbContentItem_.__INSTANCE);
        builder.entity(DbContentView_.__INSTANCE);
        builder.entity(DbConversationSummary_.__INSTANCE);
        builder.entity(DbConversationSummaryMessage_.__INSTANCE);
        builder.entity(DbCourseTraining_.__INSTANCE);
        builder.entity(DbCourseTrainingSession_.__INSTANCE);
        builder.entity(DbDirectChatSummary_.__INSTANCE);
        builder.entity(DbDownloadItem_.__INSTANCE);
        builder.entity(DbDownloadLink_.__INSTANCE);
        builder.entity(DbEmployeeAppraisalReview_.__INSTANCE);
        builder.entity(DbEmployeeAppraisalSession_.__INSTANCE);
        builder.entity(DbEnrollment_.__INSTANCE);
        builder.entity(DbEvent_.__INSTANCE);
        builder.entity(DbEventCategory_.__INSTANCE);
        builder.entity(DbFolder_.__INSTANCE);
        builder.entity(DbGroupChatMember_.__INSTANCE);
        builder.entity(DbGroupChatMemberList_.__INSTANCE);
        builder.entity(DbGroupChatSummary_.__INSTANCE);
        builder.entity(DbIcon_.__INSTANCE);
        builder.entity(DbLearningTrack_.__INSTANCE);
        builder.entity(DbLearningTrackCourse_.__INSTANCE);
        builder.entity(DbLearningTrackStage_.__INSTANCE);
        builder.entity(DbLoadingProgress_.__INSTANCE);
        builder.entity(DbMaterial_.__INSTANCE);
        builder.entity(DbMaterialDownload_.__INSTANCE);
        builder.entity(DbMeetingEnrollment_.__INSTANCE);
        builder.entity(DbMessageAttachment_.__INSTANCE);
        builder.entity(DbMessageNotification_.__INSTANCE);
        builder.entity(DbNewAttempt_.__INSTANCE);
        builder.entity(DbNews_.__INSTANCE);
        builder.entity(DbPoints_.__INSTANCE);
        builder.entity(DbPrepareDownloadTask_.__INSTANCE);
        builder.entity(DbProgressData_.__INSTANCE);
        builder.entity(DbQuestion_.__INSTANCE);
        builder.entity(DbQuestionsAnswersAttachment_.__INSTANCE);
        builder.entity(DbRank_.__INSTANCE);
        builder.entity(DbRankGroup_.__INSTANCE);
        builder.entity(DbRating_.__INSTANCE);
        builder.entity(DbRecentMaterial_.__INSTANCE);
        builder.entity(DbRecentSearchQuery_.__INSTANCE);
        builder.entity(DbResource_.__INSTANCE);
        builder.entity(DbReview_.__INSTANCE);
        builder.entity(DbReviewDraft_.__INSTANCE);
        builder.entity(DbReviewInfo_.__INSTANCE);
        builder.entity(DbReviewRequest_.__INSTANCE);
        builder.entity(DbService_.__INSTANCE);
        builder.entity(DbSession_.__INSTANCE);
        builder.entity(DbSessionMeeting_.__INSTANCE);
        builder.entity(DbSessionRequest_.__INSTANCE);
        builder.entity(DbStat_.__INSTANCE);
        builder.entity(DbStatData_.__INSTANCE);
        builder.entity(DbStoredFile_.__INSTANCE);
        builder.entity(DbTincanRequest_.__INSTANCE);
        builder.entity(DbTraining_.__INSTANCE);
        builder.entity(DbTrainingCategory_.__INSTANCE);
        builder.entity(DbTrainingEnrollment_.__INSTANCE);
        builder.entity(DbTrainingType_.__INSTANCE);
        builder.entity(DbUserField_.__INSTANCE);
        builder.entity(DbWorkspace_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the schema bytes by running every buildEntity helper on one shared ModelBuilder and
     * then calling build(). The helpers must run one after another, because each opens an entity
     * with entity() and must close it with entityDone() before the next can open one. Their
     * alphabetical order here has no effect on identity, since every entity, property, index and
     * relation id is fixed inside its helper.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId names the highest entity id the model has handed out, paired with that
        // entity's uid, so no id is handed out twice. 118 with 8913628137926591310L is exactly the
        // pair DbAwardImage declares, the highest entity id in this file. A new entity takes 119
        // with a fresh uid, and this call must then be raised to that pair.
        modelBuilder.lastEntityId(118, 8913628137926591310L);
        // Index ids follow the same rule but are numbered across the whole model, not per entity.
        // 103 with 1920903585826738873L is the index on DbAwardImage.type, the highest indexId
        // below, so the next new index anywhere gets 104. Relation-typed properties such as
        // progressDataId also draw their index ids from this same sequence.
        modelBuilder.lastIndexId(103, 1920903585826738873L);
        // Relation ids, also model-wide, cover only the standalone relations added with
        // relation(). There are seven of these, numbered 2, 3, 6, 7, 8, 9 and 10, and 10 with
        // 8471438261950525269L is DbEmployeeAppraisalSession.reviews. To-one links declared as
        // Relation properties use property and index ids instead, so they do not count here.
        modelBuilder.lastRelationId(10, 8471438261950525269L);
        buildEntityDbAnalyticsEvent(modelBuilder);
        buildEntityDbAnswer(modelBuilder);
        buildEntityDbAttachment(modelBuilder);
        buildEntityDbAttempt(modelBuilder);
        buildEntityDbAwardImage(modelBuilder);
        buildEntityDbBadge(modelBuilder);
        buildEntityDbBanner(modelBuilder);
        buildEntityDbBirthday(modelBuilder);
        buildEntityDbBookmark(modelBuilder);
        buildEntityDbCapacity(modelBuilder);
        buildEntityDbCatalogCategory(modelBuilder);
        buildEntityDbCatalogItem(modelBuilder);
        buildEntityDbCertificate(modelBuilder);
        buildEntityDbChapter(modelBuilder);
        buildEntityDbChapterItem(modelBuilder);
        buildEntityDbChapterProgress(modelBuilder);
        buildEntityDbChatMessage(modelBuilder);
        buildEntityDbComplaint(modelBuilder);
        buildEntityDbContentItem(modelBuilder);
        buildEntityDbContentView(modelBuilder);
        buildEntityDbConversationSummary(modelBuilder);
        buildEntityDbConversationSummaryMessage(modelBuilder);
        buildEntityDbCourseTraining(modelBuilder);
        buildEntityDbCourseTrainingSession(modelBuilder);
        buildEntityDbDirectChatSummary(modelBuilder);
        buildEntityDbDownloadItem(modelBuilder);
        buildEntityDbDownloadLink(modelBuilder);
        buildEntityDbEmployeeAppraisalReview(modelBuilder);
        buildEntityDbEmployeeAppraisalSession(modelBuilder);
        buildEntityDbEnrollment(modelBuilder);
        buildEntityDbEvent(modelBuilder);
        buildEntityDbEventCategory(modelBuilder);
        buildEntityDbFolder(modelBuilder);
        buildEntityDbGroupChatMember(modelBuilder);
        buildEntityDbGroupChatMemberList(modelBuilder);
        buildEntityDbGroupChatSummary(modelBuilder);
        buildEntityDbIcon(modelBuilder);
        buildEntityDbLearningTrack(modelBuilder);
        buildEntityDbLearningTrackCourse(modelBuilder);
        buildEntityDbLearningTrackStage(modelBuilder);
        buildEntityDbLoadingProgress(modelBuilder);
        buildEntityDbMaterial(modelBuilder);
        buildEntityDbMaterialDownload(modelBuilder);
        buildEntityDbMeetingEnrollment(modelBuilder);
        buildEntityDbMessageAttachment(modelBuilder);
        buildEntityDbMessageNotification(modelBuilder);
        buildEntityDbNewAttempt(modelBuilder);
        buildEntityDbNews(modelBuilder);
        buildEntityDbPoints(modelBuilder);
        buildEntityDbPrepareDownloadTask(modelBuilder);
        buildEntityDbProgressData(modelBuilder);
        buildEntityDbQuestion(modelBuilder);
        buildEntityDbQuestionsAnswersAttachment(modelBuilder);
        buildEntityDbRank(modelBuilder);
        buildEntityDbRankGroup(modelBuilder);
        buildEntityDbRating(modelBuilder);
        buildEntityDbRecentMaterial(modelBuilder);
        buildEntityDbRecentSearchQuery(modelBuilder);
        buildEntityDbResource(modelBuilder);
        buildEntityDbReview(modelBuilder);
        buildEntityDbReviewDraft(modelBuilder);
        buildEntityDbReviewInfo(modelBuilder);
        buildEntityDbReviewRequest(modelBuilder);
        buildEntityDbService(modelBuilder);
        buildEntityDbSession(modelBuilder);
        buildEntityDbSessionMeeting(modelBuilder);
        buildEntityDbSessionRequest(modelBuilder);
        buildEntityDbStat(modelBuilder);
        buildEntityDbStatData(modelBuilder);
        buildEntityDbStoredFile(modelBuilder);
        buildEntityDbTincanRequest(modelBuilder);
        buildEntityDbTraining(modelBuilder);
        buildEntityDbTrainingCategory(modelBuilder);
        buildEntityDbTrainingEnrollment(modelBuilder);
        buildEntityDbTrainingType(modelBuilder);
        buildEntityDbUserField(modelBuilder);
        buildEntityDbWorkspace(modelBuilder);
        // build() serialises everything recorded on the ModelBuilder into the FlatBuffers bytes
        // that the BoxStoreBuilder constructor receives.
        return modelBuilder.build();
    }

    /**
     * Declares DbAnalyticsEvent as entity 73 with properties 1 to 4, so lastPropertyId carries the
     * id and uid of userPropertiesJson. Every helper follows the same pattern. entity() opens the
     * definition, id() fixes the entity id and uid that ObjectBox matches against the stored
     * schema, and lastPropertyId() names the highest property id in the entity. Each property()
     * then adds a column with its own id/uid pair, and entityDone() closes the entity. A column
     * keeps its stored data across a rename only while its id/uid pair stays the same.
     */
    private static void buildEntityDbAnalyticsEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAnalyticsEvent");
        // lastPropertyId must be at least every property id declared below. Here 4 equals the id
        // of userPropertiesJson, and its uid is repeated exactly.
        entityBuilder.id(73, 8337369256655343054L).lastPropertyId(4, 3433811390267584521L);
        // Flag 1 is PropertyFlags.ID, which makes this Long the object id. When an object is put
        // with id 0, ObjectBox assigns the id from its own sequence.
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5470726243331020838L).flags(1);
        entityBuilder.property("type", PropertyType.String)
                .id(2, 6464137475942481750L);
        entityBuilder.property("propertiesJson", PropertyType.String)
                .id(3, 4876861188188547739L);
        entityBuilder.property("userPropertiesJson", PropertyType.String)
                .id(4, 3433811390267584521L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbAnswer as entity 33. Property ids run to 12, but id 7 is not declared, and
     * lastPropertyId 12 keeps a new property from taking 7 or any lower number, so the next one
     * gets 13. The declaration order differs from id order; for example, questionId is id 9 but
     * listed third. This is harmless because ObjectBox matches columns by id and uid, not by
     * position.
     */
    private static void buildEntityDbAnswer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAnswer");
        entityBuilder.id(33, 8323436714335276996L).lastPropertyId(12, 8922724444928772199L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8644102038136233477L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 9099540486458564204L);
        entityBuilder.property("questionId", PropertyType.Long)
                .id(9, 699347253711506032L);
        entityBuilder.property("text", PropertyType.String)
                .id(3, 3885534877817955888L);
        entityBuilder.property("authorId", PropertyType.Long)
                .id(4, 4701418756112530554L);
        entityBuilder.property("authorUid", PropertyType.String)
                .id(12, 8922724444928772199L);
        entityBuilder.property("authorName", PropertyType.String)
                .id(5, 7322609457355477893L);
        entityBuilder.property("authorAvatarUrl", PropertyType.String)
                .id(6, 8004277936703228482L);
        entityBuilder.property("isAuthorDeleted", PropertyType.Bool)
                .id(11, 8762243969891455808L);
        // Flag 2 is NON_PRIMITIVE_TYPE, which marks the Java field for creationDate as an object
        // type rather than a primitive. The stored column type is still String.
        entityBuilder.property("creationDate", PropertyType.String)
                .id(10, 1745060748004911696L).flags(2);
        entityBuilder.property("isConsultant", PropertyType.Bool)
                .id(8, 5107228385801544145L);
        // relation() adds a standalone to-many link named attachments, with relation id 2 and its
        // uid. It points at entity 35 with uid 7668086666910453082L, which is the same pair
        // DbQuestionsAnswersAttachment declares for itself. Both numbers must match that entity,
        // so changing either side alone breaks the link. The link adds no column to DbAnswer.
        entityBuilder.relation("attachments", 2, 2439989649397289813L, 35, 7668086666910453082L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbAttachment as entity 1. lastPropertyId is 17, property id 1 is not declared, and
     * the object id sits at property 7, so the next new property gets 18. The six columns after
     * the id (uiLoadingState, loadingState, loadedBytes, totalBytes, catalogContent and
     * mainContent) recur with the same names and types in DbChapter and DbContentItem, each entity
     * using its own ids.
     */
    private static void buildEntityDbAttachment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAttachment");
        entityBuilder.id(1, 4086118154527154394L).lastPropertyId(17, 440913291673713426L);
        // Entity flag 1 is EntityFlags.USE_NO_ARG_CONSTRUCTOR. ObjectBox creates each object
        // through the class's no-argument constructor and then sets its fields, so the class must
        // keep such a constructor.
        entityBuilder.flags(1);
        // Flags 129 are 128 + 1, ID_SELF_ASSIGNABLE plus ID. The application may put an object
        // carrying its own non-zero id instead of leaving 0 for the store's sequence to fill.
        entityBuilder.property("id", PropertyType.Long)
                .id(7, 2778464710668409752L).flags(129);
        entityBuilder.property("uiLoadingState", PropertyType.Int)
                .id(16, 1306216136679788971L).flags(2);
        entityBuilder.property("loadingState", PropertyType.Int)
                .id(17, 440913291673713426L).flags(2);
        entityBuilder.property("loadedBytes", PropertyType.Long)
                .id(14, 4524787253035017836L);
        entityBuilder.property("totalBytes", PropertyType.Long)
                .id(15, 9017162752287097598L);
        entityBuilder.property("catalogContent", PropertyType.Bool)
                .id(8, 6043809558867398337L);
        entityBuilder.property("mainContent", PropertyType.Bool)
                .id(9, 5486164697484357467L);
        entityBuilder.property("homeworkId", PropertyType.Long)
                .id(10, 7200083220335350300L).flags(2);
        entityBuilder.property("parentId", PropertyType.Long)
                .id(11, 2030241252057389774L);
        entityBuilder.property("linkType", PropertyType.Int)
                .id(12, 6986203205510584934L).flags(2);
        entityBuilder.property("fileId", PropertyType.Long)
                .id(2, 6827580631705111048L).flags(2);
        entityBuilder.property("fileSize", PropertyType.Long)
                .id(13, 643695772633003241L);
        // PropertyType.Date stores a java.util.Date as milliseconds since the epoch in a 64-bit
        // column.
        entityBuilder.property("date", PropertyType.Date)
                .id(3, 7016644107597411603L);
        entityBuilder.property("title", PropertyType.String)
                .id(4, 6207430473276601093L);
        entityBuilder.property("sendState", PropertyType.Int)
                .id(5, 7264257926266980131L).flags(2);
        entityBuilder.property("uploadProgress", PropertyType.Int)
                .id(6, 4453749517043709086L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbAttempt as entity 3. It is built through the no-argument constructor and has a
     * self-assignable id (129). Property ids reach 18 with 11 absent. courseId, id 18, is the
     * highest, so it supplies the lastPropertyId pair. attemptId (property 1) and the object id
     * (property 15) are separate columns, so the store key and attemptId are independent values.
     */
    private static void buildEntityDbAttempt(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAttempt");
        entityBuilder.id(3, 7461224132778834281L).lastPropertyId(18, 7667018337335928995L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(15, 5332654574968228632L).flags(129);
        entityBuilder.property("attemptId", PropertyType.Long)
                .id(1, 6217903342580204781L);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(2, 8197142214838419840L);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(18, 7667018337335928995L).flags(2);
        entityBuilder.property("status", PropertyType.Int)
                .id(3, 3780803891781030808L).flags(2);
        entityBuilder.property("statusDescription", PropertyType.String)
                .id(4, 8849113727291182294L);
        // creationDate and modificationDate use PropertyType.Date, while
        // teacherProfileModificationDate is stored as a String, so comparing those values needs a
        // conversion first.
        entityBuilder.property("creationDate", PropertyType.Date)
                .id(5, 5270838453173861369L);
        entityBuilder.property("modificationDate", PropertyType.Date)
                .id(6, 6620132292761951430L);
        entityBuilder.property("comment", PropertyType.String)
                .id(7, 6611949181988642672L);
        entityBuilder.property("score", PropertyType.Int)
                .id(8, 8820079467785224795L);
        entityBuilder.property("teacherId", PropertyType.Long)
                .id(9, 682269340179519816L);
        entityBuilder.property("teacherName", PropertyType.String)
                .id(16, 4596813767268214429L);
        entityBuilder.property("teacherAvatarUrl", PropertyType.String)
                .id(17, 2459227274049374675L);
        entityBuilder.property("teacherProfileModificationDate", PropertyType.String)
                .id(10, 6181986316546215614L);
        entityBuilder.property("teacherComment", PropertyType.String)
                .id(12, 8513761968789007700L);
        entityBuilder.property("teacherCreationDate", PropertyType.Date)
                .id(13, 4576584579519669437L);
        entityBuilder.property("teacherModificationDate", PropertyType.Date)
                .id(14, 4393950191091099627L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbAwardImage as entity 118, the highest entity id, which is why getModel() passes
     * this same id and uid to lastEntityId. Its only index, on type, is index 103, which is
     * likewise the value of lastIndexId.
     */
    private static void buildEntityDbAwardImage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAwardImage");
        entityBuilder.id(118, 8913628137926591310L).lastPropertyId(3, 3882305218313242443L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5156052033454244990L).flags(1);
        // Flags 34848 are 32768 + 2048 + 32, meaning UNIQUE_ON_CONFLICT_REPLACE, INDEX_HASH and
        // UNIQUE. Each type value may exist once. Putting a second object with a type value
        // already stored removes the stored object and keeps the new one, instead of throwing. The
        // hash index serves equality lookups on type.
        entityBuilder.property("type", PropertyType.String)
                .id(2, 5945853848021996257L).flags(34848)
                .indexId(103, 1920903585826738873L);
        entityBuilder.property("url", PropertyType.String)
                .id(3, 3882305218313242443L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbBadge as entity 4, with properties 1 to 5 and a self-assignable id (flags 129 =
     * 128 + 1), so a caller may choose each badge's id. No column is indexed.
     */
    private static void buildEntityDbBadge(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbBadge");
        entityBuilder.id(4, 5225315439102663710L).lastPropertyId(5, 9157785751212703486L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8630471968631384964L).flags(129);
        entityBuilder.property("date", PropertyType.Date)
                .id(2, 1033172332044506283L);
        entityBuilder.property("title", PropertyType.String)
                .id(3, 1763456196606227799L);
        entityBuilder.property("description", PropertyType.String)
                .id(4, 4233944543282300240L);
        entityBuilder.property("iconUrl", PropertyType.String)
                .id(5, 9157785751212703486L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbBanner as entity 72. Property ids 1, 2 and 4 to 11 are declared while 3 is not,
     * so the next new property takes 12. No column carries an index, so a query on serverId reads
     * every banner.
     */
    private static void buildEntityDbBanner(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbBanner");
        entityBuilder.id(72, 1067852377762621950L).lastPropertyId(11, 6629532788809041032L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7489648445100136880L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 5630998498597757875L);
        entityBuilder.property("title", PropertyType.String)
                .id(4, 2728838397550155295L);
        entityBuilder.property("titleColor", PropertyType.String)
                .id(5, 6504665933987115070L);
        entityBuilder.property("backgroundColor", PropertyType.String)
                .id(6, 2962980780687622428L);
        entityBuilder.property("backgroundImageUrl", PropertyType.String)
                .id(7, 2286513147773199063L);
        entityBuilder.property("resourceUrl", PropertyType.String)
                .id(8, 688209090477967118L);
        entityBuilder.property("buttonText", PropertyType.String)
                .id(9, 8201103664454452571L);
        entityBuilder.property("isButtonVisible", PropertyType.Bool)
                .id(10, 986575241110024784L);
        entityBuilder.property("isResourceFromAccount", PropertyType.Bool)
                .id(11, 6629532788809041032L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbBirthday as entity 76. Ids 4, 6, 7 and 8 are absent, and nearestBirthdate (13) is
     * the highest. The birthdates are Strings, not PropertyType.Date, so ordering by them in a
     * query compares text.
     */
    private static void buildEntityDbBirthday(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbBirthday");
        entityBuilder.id(76, 2622782235314435234L).lastPropertyId(13, 5009966845010618170L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6785723838926802455L).flags(1);
        // Flags 2080 are 2048 + 32, INDEX_HASH plus UNIQUE without the replace bit. A put that
        // repeats an existing userUid therefore fails with a unique violation instead of
        // overwriting, unlike the 34848 columns in other entities. The index is model-wide index
        // 42.
        entityBuilder.property("userUid", PropertyType.String)
                .id(2, 2992504047725863352L).flags(2080)
                .indexId(42, 3291807759876195971L);
        entityBuilder.property("name", PropertyType.String)
                .id(3, 5035746795648235262L);
        entityBuilder.property("departmentName", PropertyType.String)
                .id(9, 6294772309625514152L);
        entityBuilder.property("avatarUrl", PropertyType.String)
                .id(5, 8983848954468430209L);
        // NON_PRIMITIVE_TYPE on a Bool column means the Java side holds an object type, not a
        // primitive boolean.
        entityBuilder.property("viewed", PropertyType.Bool)
                .id(10, 6351464169821574336L).flags(2);
        entityBuilder.property("birthdate", PropertyType.String)
                .id(11, 2135828968291923740L);
        entityBuilder.property("nearestBirthdate", PropertyType.String)
                .id(13, 5009966845010618170L);
        entityBuilder.property("isFuture", PropertyType.Bool)
                .id(12, 1110796822870570344L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbBookmark as entity 107 with ids 1, 2 and 5 only; lastPropertyId 5 keeps ids 3 and
     * 4 from being taken again. uid is unique with replace-on-conflict (34848, index 84), so
     * saving a bookmark whose uid already exists replaces the earlier row. indexBookmark is a
     * plain Int.
     */
    private static void buildEntityDbBookmark(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbBookmark");
        entityBuilder.id(107, 8619141467590701058L).lastPropertyId(5, 948025545247996646L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6609426092379818624L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 4611846039955676798L).flags(34848)
                .indexId(84, 1090849995025942272L);
        entityBuilder.property("indexBookmark", PropertyType.Int)
                .id(5, 948025545247996646L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbCapacity as entity 53, holding two Int counts marked as object types. DbEvent
     * reaches it through its capacity relation property, whose target name "DbCapacity" must equal
     * the name given here.
     */
    private static void buildEntityDbCapacity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCapacity");
        entityBuilder.id(53, 1674794046793317012L).lastPropertyId(3, 2506719918383563883L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 863346895641244328L).flags(1);
        entityBuilder.property("available", PropertyType.Int)
                .id(2, 3864033850990857711L).flags(2);
        entityBuilder.property("total", PropertyType.Int)
                .id(3, 2506719918383563883L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbCatalogCategory as entity 5, with a self-assignable id (129). The declared ids
     * are 1, 2, 5, 8 and 9, so 3, 4, 6 and 7 are unused and lastPropertyId 9 stops them being
     * taken; the next property would be 10. uid is stored without an index.
     */
    private static void buildEntityDbCatalogCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCatalogCategory");
        entityBuilder.id(5, 3636532346575044760L).lastPropertyId(9, 5152903218759709401L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8452592839342844220L).flags(129);
        entityBuilder.property("uid", PropertyType.String)
                .id(9, 5152903218759709401L);
        entityBuilder.property("name", PropertyType.String)
                .id(2, 7990042046148910869L);
        entityBuilder.property("thumbnailUrl", PropertyType.String)
                .id(5, 2469878331849962672L);
        entityBuilder.property("itemsCount", PropertyType.Int)
                .id(8, 7245490333261000277L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbCatalogItem as entity 18, again with a self-assignable id (129) at property 5.
     * Ids run 1 to 10 with 4 absent. It keeps both a single categoryId Long and a categoryIds
     * StringVector as independent columns.
     */
    private static void buildEntityDbCatalogItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCatalogItem");
        entityBuilder.id(18, 2338940380509876537L).lastPropertyId(10, 3758179011972206618L);
        entityBuilder.property("id", PropertyType.Long)
                .id(5, 1135422166541016639L).flags(129);
        entityBuilder.property("uid", PropertyType.String)
                .id(8, 188463536032027532L);
        entityBuilder.property("categoryId", PropertyType.Long)
                .id(6, 8979172027568728082L);
        // StringVector stores a whole list or array of Strings in one column. Flag 2 marks the
        // Java field as an object type.
        entityBuilder.property("categoryIds", PropertyType.StringVector)
                .id(10, 3758179011972206618L).flags(2);
        entityBuilder.property("assigned", PropertyType.Bool)
                .id(1, 4148968206960371004L);
        entityBuilder.property("needConfirmation", PropertyType.Bool)
                .id(2, 9071889074631943739L);
        entityBuilder.property("waitingForRequestApproving", PropertyType.Bool)
                .id(3, 2971027217581890706L);
        entityBuilder.property("titleLower", PropertyType.String)
                .id(7, 3368348663948325052L);
        entityBuilder.property("isProctoringEnabled", PropertyType.Bool)
                .id(9, 4656255384168993625L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbCertificate as entity 6, with a self-assignable id and properties 1 to 7.
     * contentId is a String here, whereas DbChapter, DbContentItem and others keep contentId as a
     * Long, so matching across those entities needs a conversion.
     */
    private static void buildEntityDbCertificate(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCertificate");
        entityBuilder.id(6, 4960560134574751711L).lastPropertyId(7, 9034225070772651105L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6881540385196126908L).flags(129);
        entityBuilder.property("completionDate", PropertyType.Date)
                .id(2, 605617119600385080L);
        entityBuilder.property("dueDate", PropertyType.Date)
                .id(6, 8147023455253688601L);
        entityBuilder.property("contentId", PropertyType.String)
                .id(7, 9034225070772651105L);
        entityBuilder.property("courseTitle", PropertyType.String)
                .id(3, 7331534844530233382L);
        entityBuilder.property("certificateUrl", PropertyType.String)
                .id(4, 8865466192611734151L);
        entityBuilder.property("secureCertificateUrl", PropertyType.String)
                .id(5, 6979945327798706253L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbChapter as entity 7, built through the no-argument constructor, with a
     * self-assignable id. lastPropertyId is 29 (isBuiltin), and ids 8, 10, 11, 12 and 16 are not
     * declared. It shares the six loading and content-flag columns with DbAttachment and
     * DbContentItem, and it links to one DbProgressData through a to-one Relation property.
     */
    private static void buildEntityDbChapter(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbChapter");
        entityBuilder.id(7, 4259350049137569183L).lastPropertyId(29, 5456480452187012450L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(19, 4541160833801824350L).flags(129);
        entityBuilder.property("uiLoadingState", PropertyType.Int)
                .id(25, 6021122766226289339L).flags(2);
        entityBuilder.property("loadingState", PropertyType.Int)
                .id(26, 3080702652702490744L).flags(2);
        entityBuilder.property("loadedBytes", PropertyType.Long)
                .id(23, 7722061588837807201L);
        entityBuilder.property("totalBytes", PropertyType.Long)
                .id(24, 5192915035283968583L);
        entityBuilder.property("catalogContent", PropertyType.Bool)
                .id(21, 2543104777097985477L);
        entityBuilder.property("mainContent", PropertyType.Bool)
                .id(22, 2874226892836376667L);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(1, 5475502152047261918L);
        entityBuilder.property("title", PropertyType.String)
                .id(2, 4132119568883840957L);
        entityBuilder.property("titleLower", PropertyType.String)
                .id(3, 4774432978564143124L);
        entityBuilder.property("description", PropertyType.String)
                .id(4, 2426337792827096520L);
        entityBuilder.property("orderNumber", PropertyType.Int)
                .id(5, 357212279477683430L);
        entityBuilder.property("available", PropertyType.Bool)
                .id(6, 1968954677869620991L);
        // duration and spentTime are Ints here but Longs in DbContentItem, so copying values from
        // that entity may need narrowing.
        entityBuilder.property("duration", PropertyType.Int)
                .id(7, 5659976495702151177L).flags(2);
        entityBuilder.property("spentTime", PropertyType.Int)
                .id(28, 3312153792241747288L).flags(2);
        entityBuilder.property("offline", PropertyType.Bool)
                .id(9, 9148967867541850654L);
        entityBuilder.property("unlockDate", PropertyType.Date)
                .id(13, 3093677371448237996L);
        entityBuilder.property("dueDate", PropertyType.Date)
                .id(14, 5932814095182428699L);
        entityBuilder.property("lockAfterDueDate", PropertyType.Bool)
                .id(15, 3912305549174526064L);
        entityBuilder.property("completed", PropertyType.Bool)
                .id(17, 9147608084554670500L);
        entityBuilder.property("waitingSync", PropertyType.Bool)
                .id(18, 8001988203772921244L);
        entityBuilder.property("expanded", PropertyType.Bool)
                .id(27, 4204966700641447121L);
        entityBuilder.property("isBuiltin", PropertyType.Bool)
                .id(29, 5456480452187012450L);
        // This is a to-one link. progressDataId is a Long column holding the target DbProgressData
        // id, and "progressData" names the ToOne that owns the value. Flags 1544 are 1024 + 512 +
        // 8. VIRTUAL means the entity class has no field of this name. INDEX_PARTIAL_SKIP_ZERO
        // leaves objects with no target (id 0) out of the index. INDEXED makes lookups by target
        // id use index 1.
        entityBuilder.property("progressDataId", "DbProgressData", "progressData", PropertyType.Relation)
                .id(20, 1768097831920970391L).flags(1544)
                .indexId(1, 2454555570495609476L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbChapterItem as entity 8, with the no-argument constructor and a self-assignable
     * id. The declared ids are 1, 2, 3, 13, 14, 15, 17, 18, 24, 25, 27 and 28; every other id
     * below 28 is unused and stays reserved by lastPropertyId. chapterId and contentId are plain
     * unindexed Longs, while the training link to DbCourseTraining is indexed (index 39) with zero
     * ids skipped.
     */
    private static void buildEntityDbChapterItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbChapterItem");
        entityBuilder.id(8, 2887917316680820609L).lastPropertyId(28, 8007690858050753525L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(13, 3001120873731144944L).flags(129);
        entityBuilder.property("chapterId", PropertyType.Long)
                .id(14, 5121918528713251924L);
        entityBuilder.property("type", PropertyType.Int)
                .id(25, 5007409983158511952L).flags(2);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(15, 5900107761159181679L);
        entityBuilder.property("orderNumber", PropertyType.Int)
                .id(1, 666889292625344658L);
        entityBuilder.property("available", PropertyType.Bool)
                .id(2, 3740565825388116989L);
        entityBuilder.property("restricted", PropertyType.Bool)
                .id(3, 136649021094651466L);
        entityBuilder.property("shortDescription", PropertyType.String)
                .id(24, 5615996194892784462L);
        entityBuilder.property("catalogContent", PropertyType.Bool)
                .id(17, 4299645272045655568L);
        entityBuilder.property("mainContent", PropertyType.Bool)
                .id(18, 3577216669417558908L);
        entityBuilder.property("isOptional", PropertyType.Bool)
                .id(28, 8007690858050753525L);
        entityBuilder.property("trainingId", "DbCourseTraining", "training", PropertyType.Relation)
                .id(27, 6569425601530615571L).flags(1544)
                .indexId(39, 4544007616434973995L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbChapterProgress as entity 49 with three properties. chapterId carries flags 10 (8
     * + 2, INDEXED plus NON_PRIMITIVE_TYPE), a value index (index 14) rather than a hash. Queries
     * by chapterId therefore use the index, and because UNIQUE is absent, several rows may share
     * one chapterId.
     */
    private static void buildEntityDbChapterProgress(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbChapterProgress");
        entityBuilder.id(49, 8116638150528983532L).lastPropertyId(3, 4762094996811701055L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 136377263139535578L).flags(1);
        entityBuilder.property("chapterId", PropertyType.Long)
                .id(2, 2533091551878532482L).flags(10)
                .indexId(14, 2724568604930593778L);
        entityBuilder.property("status", PropertyType.Int)
                .id(3, 4762094996811701055L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbChatMessage as entity 114. uid is unique with replace (34848, index 96), so
     * saving a message with a known uid replaces the stored one. chatId and authorId have hash
     * indexes without UNIQUE (flags 2048, indexes 97 and 98), so many messages may share a chat or
     * author, and equality filters on them use those indexes. createdAt and updatedAt are Strings,
     * so sorting by them compares text.
     */
    private static void buildEntityDbChatMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbChatMessage");
        entityBuilder.id(114, 6759659436489546601L).lastPropertyId(15, 7155441058636405888L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6082588786284235508L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 1049882007766002657L).flags(34848)
                .indexId(96, 427541423531643456L);
        entityBuilder.property("chatId", PropertyType.String)
                .id(3, 2207133998736355546L).flags(2048)
                .indexId(97, 3701728691167551385L);
        entityBuilder.property("authorId", PropertyType.String)
                .id(4, 5825833164647688652L).flags(2048)
                .indexId(98, 5043609989932462316L);
        entityBuilder.property("text", PropertyType.String)
                .id(5, 4662329038882097807L);
        entityBuilder.property("createdAt", PropertyType.String)
                .id(6, 2173635878303948545L).flags(2);
        entityBuilder.property("updatedAt", PropertyType.String)
                .id(7, 3805210465170061026L).flags(2);
        entityBuilder.property("type", PropertyType.String)
                .id(8, 1071026404780635760L).flags(2);
        // addedOrExcludedMemberIds and attachmentIds are StringVector columns that hold many
        // String ids in one row. They are not relations, so the model does not check that the ids
        // they contain exist.
        entityBuilder.property("addedOrExcludedMemberIds", PropertyType.StringVector)
                .id(9, 3796340742349512968L).flags(2);
        entityBuilder.property("leavedMemberId", PropertyType.String)
                .id(10, 7522098312168092625L);
        entityBuilder.property("previousOwnerId", PropertyType.String)
                .id(11, 981933315035001660L);
        entityBuilder.property("currentOwnerId", PropertyType.String)
                .id(12, 4342280426602269727L);
        entityBuilder.property("subjectId", PropertyType.String)
                .id(13, 943265009967035750L);
        entityBuilder.property("subjectTitle", PropertyType.String)
                .id(14, 8644312200814806987L);
        entityBuilder.property("attachmentIds", PropertyType.StringVector)
                .id(15, 7155441058636405888L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbComplaint as entity 74. The declared ids are 1 and 4 to 10, leaving 2 and 3
     * unused. content is a StringVector, cause is an Int marked as an object type, and date is a
     * String; nothing is indexed.
     */
    private static void buildEntityDbComplaint(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbComplaint");
        entityBuilder.id(74, 9166283778302644892L).lastPropertyId(10, 4687611233946697611L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3987973472837241530L).flags(1);
        entityBuilder.property("userId", PropertyType.String)
                .id(6, 6178245203549720612L);
        entityBuilder.property("source", PropertyType.Int)
                .id(8, 4829961973191738469L);
        entityBuilder.property("content", PropertyType.StringVector)
                .id(10, 4687611233946697611L).flags(2);
        entityBuilder.property("userToComplainUid", PropertyType.String)
                .id(9, 4433369521290063771L);
        entityBuilder.property("cause", PropertyType.Int)
                .id(4, 2772120139950457431L).flags(2);
        entityBuilder.property("text", PropertyType.String)
                .id(5, 1792302585154854600L);
        entityBuilder.property("date", PropertyType.String)
                .id(7, 8037602297861327519L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbContentItem as entity 9. It has the highest lastPropertyId here, 58 (isOptional),
     * and uses the no-argument constructor with a self-assignable id at property 31. Many ids
     * below 58 are not declared, and lastPropertyId keeps them unused, so a new property takes 59.
     * It shares the loading and content-flag columns with DbAttachment and DbChapter. It links to
     * DbProgressData through the same kind of indexed, zero-skipping to-one property as DbChapter,
     * here with index 2.
     */
    private static void buildEntityDbContentItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbContentItem");
        entityBuilder.id(9, 994967248413897751L).lastPropertyId(58, 2179973218826819905L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(31, 2867472333900215260L).flags(129);
        entityBuilder.property("uiLoadingState", PropertyType.Int)
                .id(37, 2916973036811367589L).flags(2);
        entityBuilder.property("loadingState", PropertyType.Int)
                .id(38, 8313135538527312599L).flags(2);
        entityBuilder.property("loadedBytes", PropertyType.Long)
                .id(35, 8772236606007874415L);
        entityBuilder.property("totalBytes", PropertyType.Long)
                .id(36, 27089923918274429L);
        entityBuilder.property("catalogContent", PropertyType.Bool)
                .id(33, 10591018111406519L);
        entityBuilder.property("mainContent", PropertyType.Bool)
                .id(34, 7759947894952226688L);
        entityBuilder.property("uid", PropertyType.String)
                .id(54, 1543767902435005767L);
        entityBuilder.property("parentId", PropertyType.Long)
                .id(1, 7441312767180561571L).flags(2);
        entityBuilder.property("hasLearningTrack", PropertyType.Bool)
                .id(45, 744619447592699873L);
        entityBuilder.property("title", PropertyType.String)
                .id(2, 5393401812087130007L);
        entityBuilder.property("titleLower", PropertyType.String)
                .id(3, 804037910799422728L);
        entityBuilder.property("description", PropertyType.String)
                .id(4, 1485908186898520760L);
        // size, duration and spentTime are Longs here, while DbChapter stores duration and
        // spentTime as Ints.
        entityBuilder.property("size", PropertyType.Long)
                .id(5, 6515203762334446733L);
        entityBuilder.property("duration", PropertyType.Long)
                .id(6, 1767453122298092676L);
        entityBuilder.property("spentTime", PropertyType.Long)
                .id(56, 5322317139954035757L);
        entityBuilder.property("thumbUrl", PropertyType.String)
                .id(7, 8124639236719805974L);
        entityBuilder.property("contentUrl", PropertyType.String)
                .id(8, 7005683566942679881L);
        entityBuilder.property("isDeleted", PropertyType.Bool)
                .id(14, 8326391565406014104L);
        entityBuilder.property("hlsPlaylistUrl", PropertyType.String)
                .id(15, 2413803642990163990L);
        entityBuilder.property("categoryType", PropertyType.Int)
                .id(11, 3747089989213892567L).flags(2);
        entityBuilder.property("type", PropertyType.Int)
                .id(12, 295294252531494673L).flags(2);
        entityBuilder.property("waitingSync", PropertyType.Bool)
                .id(13, 8772996371884170447L);
        entityBuilder.property("downloadAuto", PropertyType.Bool)
                .id(17, 7759376922284024364L).flags(2);
        entityBuilder.property("completionOrder", PropertyType.Int)
                .id(21, 7929397774051442227L);
        entityBuilder.property("downloadedManual", PropertyType.Bool)
                .id(26, 6046069311174432375L);
        entityBuilder.property("offline", PropertyType.Bool)
                .id(27, 313082740238423209L);
        entityBuilder.property("categoryOffline", PropertyType.Bool)
                .id(43, 2332674875819216741L);
        entityBuilder.property("filename", PropertyType.String)
                .id(28, 1042129067272115250L);
        entityBuilder.property("downloadedDate", PropertyType.Date)
                .id(39, 6373902773713192321L);
        entityBuilder.property("materialCount", PropertyType.Int)
                .id(49, 8176728429951079019L).flags(2);
        entityBuilder.property("trainingsCount", PropertyType.Int)
                .id(50, 3248943408880051697L).flags(2);
        entityBuilder.property("enrollmentType", PropertyType.Int)
                .id(48, 6006936175193468342L).flags(2);
        entityBuilder.property("coverImageUrl", PropertyType.String)
                .id(46, 228214343922688039L);
        entityBuilder.property("isRecommended", PropertyType.Bool)
                .id(51, 7974758542096499971L).flags(2);
        entityBuilder.property("isDownloadEnabled", PropertyType.Bool)
                .id(53, 7074421152163552770L).flags(2);
        entityBuilder.property("isProctoringEnabled", PropertyType.Bool)
                .id(55, 5829954492652111992L);
        entityBuilder.property("contentSource", PropertyType.String)
                .id(57, 2063165808436753651L);
        entityBuilder.property("isOptional", PropertyType.Bool)
                .id(58, 2179973218826819905L);
        // Flags 1544 again combine VIRTUAL, INDEX_PARTIAL_SKIP_ZERO and INDEXED. A content item
        // with no progress data stores 0 and gets no entry in index 2.
        entityBuilder.property("progressDataId", "DbProgressData", "progressData", PropertyType.Relation)
                .id(32, 160520534756707312L).flags(1544)
                .indexId(2, 8643660748791589153L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbContentView as entity 48 with properties 1 to 7. contentId, courseId and
     * contentItemViewId are unindexed Longs, and keyAccess and lastState are Strings. The same
     * column names appear in DbStat with different ids.
     */
    private static void buildEntityDbContentView(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbContentView");
        entityBuilder.id(48, 676489032846359419L).lastPropertyId(7, 3038989118141798511L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7492411393821540529L).flags(1);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(2, 1586411736329783200L);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(3, 565541692378046707L).flags(2);
        entityBuilder.property("keyAccess", PropertyType.String)
                .id(4, 2061753846928632713L);
        entityBuilder.property("lastState", PropertyType.String)
                .id(5, 3063931054628522625L);
        entityBuilder.property("contentItemViewId", PropertyType.Long)
                .id(6, 3729142400865139278L).flags(2);
        entityBuilder.property("lastViewEndTime", PropertyType.Int)
                .id(7, 3038989118141798511L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbConversationSummary as entity 50. It is built through the no-argument constructor
     * but has a store-assigned id (flags 1). serverId has a plain value index (flags 8, index 17),
     * and participantUid has a hash index (2048, index 18). Neither index is unique, so a lookup
     * by either may return more than one object. lastMessage is a to-one link to
     * DbConversationSummaryMessage.
     */
    private static void buildEntityDbConversationSummary(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbConversationSummary");
        entityBuilder.id(50, 3188272965590519304L).lastPropertyId(9, 2190149858227591099L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8758441074757661877L).flags(1);
        // Flag 8 alone indexes the primitive long serverId by value. Without UNIQUE, a put with a
        // serverId that already exists adds a second object.
        entityBuilder.property("serverId", PropertyType.Long)
                .id(2, 5344236077457508824L).flags(8)
                .indexId(17, 4610835882494724430L);
        entityBuilder.property("participantUid", PropertyType.String)
                .id(3, 2634762187215283409L).flags(2048)
                .indexId(18, 7613828826694532945L);
        entityBuilder.property("participantStatus", PropertyType.Int)
                .id(9, 2190149858227591099L).flags(2);
        entityBuilder.property("name", PropertyType.String)
                .id(4, 3363223600577179044L);
        entityBuilder.property("avatarURL", PropertyType.String)
                .id(5, 383693492386056762L);
        entityBuilder.property("unreadMessagesCount", PropertyType.Int)
                .id(6, 8464831762933873140L);
        entityBuilder.property("modificationTime", PropertyType.Long)
                .id(7, 6187001377918822887L);
        // lastMessage stores the target DbConversationSummaryMessage id in lastMessageId (index
        // 19). A summary without a last message holds 0 and is skipped by that index.
        entityBuilder.property("lastMessageId", "DbConversationSummaryMessage", "lastMessage", PropertyType.Relation)
                .id(8, 7223063246787030514L).flags(1544)
                .indexId(19, 1695001867777694673L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbConversationSummaryMessage as entity 51, the target of
     * DbConversationSummary.lastMessage. serverId is value-indexed (index 20) but not unique, and
     * date is a String marked as an object type.
     */
    private static void buildEntityDbConversationSummaryMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbConversationSummaryMessage");
        entityBuilder.id(51, 215494741900473891L).lastPropertyId(6, 5002077911914423738L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 676287545454714256L).flags(1);
        entityBuilder.property("serverId", PropertyType.Long)
                .id(2, 8965898071236270508L).flags(8)
                .indexId(20, 2250745364285734216L);
        entityBuilder.property("senderUid", PropertyType.String)
                .id(3, 7689295342523802006L);
        entityBuilder.property("date", PropertyType.String)
                .id(4, 2322146203287936025L).flags(2);
        entityBuilder.property("text", PropertyType.String)
                .id(5, 4420511922687268319L);
        entityBuilder.property("hasAttachments", PropertyType.Bool)
                .id(6, 5002077911914423738L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbCourseTraining as entity 64, with the no-argument constructor. The declared ids
     * are 1, 3, 4, 5, 11 and 12. trainingId is a hashed, non-unique String (index 38).
     * DbChapterItem.training points at this entity, and this entity points on to its session.
     */
    private static void buildEntityDbCourseTraining(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCourseTraining");
        entityBuilder.id(64, 3979814938631504625L).lastPropertyId(12, 5541943662607984414L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 1833370861863211374L).flags(1);
        entityBuilder.property("registrationId", PropertyType.String)
                .id(3, 3986628132935567212L);
        entityBuilder.property("trainingId", PropertyType.String)
                .id(4, 1357458015887828165L).flags(2048)
                .indexId(38, 1522781314982217098L);
        entityBuilder.property("title", PropertyType.String)
                .id(5, 5120108618505829469L);
        entityBuilder.property("typeId", PropertyType.String)
                .id(11, 746743776442281695L);
        // session is a to-one link to DbCourseTrainingSession (index 40). Its target name must
        // equal that entity's declared name.
        entityBuilder.property("sessionId", "DbCourseTrainingSession", "session", PropertyType.Relation)
                .id(12, 5541943662607984414L).flags(1544)
                .indexId(40, 5388248110053394215L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbCourseTrainingSession as entity 65, the target of DbCourseTraining.session.
     * startDate and endDate are Strings marked as object types, status and result are Ints marked
     * the same way, and meetingCount is a plain Int.
     */
    private static void buildEntityDbCourseTrainingSession(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCourseTrainingSession");
        entityBuilder.id(65, 6575414557794505179L).lastPropertyId(6, 2560236501496558878L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 515325225212212666L).flags(1);
        entityBuilder.property("startDate", PropertyType.String)
                .id(2, 3741077379332065127L).flags(2);
        entityBuilder.property("endDate", PropertyType.String)
                .id(3, 3956780947496839917L).flags(2);
        entityBuilder.property("meetingCount", PropertyType.Int)
                .id(4, 7841209963880361932L);
        entityBuilder.property("status", PropertyType.Int)
                .id(5, 385619019556203560L).flags(2);
        entityBuilder.property("result", PropertyType.Int)
                .id(6, 2560236501496558878L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbDirectChatSummary as entity 115 with properties 1 to 14. uid is unique with
     * replace (34848, index 99), so storing a summary for a uid already present swaps in the new
     * row. lastMessageId here is a plain String, not a Relation property as in
     * DbConversationSummary.
     */
    private static void buildEntityDbDirectChatSummary(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbDirectChatSummary");
        entityBuilder.id(115, 4628109641055157964L).lastPropertyId(14, 7211378525720844266L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3308980458877741944L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 5185069792464329004L).flags(34848)
                .indexId(99, 1638764250148018989L);
        entityBuilder.property("unreadMessagesCount", PropertyType.Int)
                .id(3, 5240587991560728791L);
        entityBuilder.property("creationDate", PropertyType.String)
                .id(4, 9071239064478901893L).flags(2);
        entityBuilder.property("lastModificationTime", PropertyType.String)
                .id(5, 2928669333598312543L).flags(2);
        entityBuilder.property("lastMessageId", PropertyType.String)
                .id(6, 2217161718541888053L);
        entityBuilder.property("participantId", PropertyType.String)
                .id(7, 9146943774863958856L);
        entityBuilder.property("firstName", PropertyType.String)
                .id(8, 498216553042822476L);
        entityBuilder.property("lastName", PropertyType.String)
                .id(9, 7250399310440639389L);
        entityBuilder.property("login", PropertyType.String)
                .id(10, 1281860860519970473L);
        entityBuilder.property("avatarUrl", PropertyType.String)
                .id(11, 8790211085755363229L);
        entityBuilder.property("departmentName", PropertyType.String)
                .id(12, 2627493297261588915L);
        entityBuilder.property("jobTitle", PropertyType.String)
                .id(13, 6328600257327231782L);
        entityBuilder.property("status", PropertyType.Int)
                .id(14, 7211378525720844266L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbDownloadItem as entity 25. The object id is property 3, not 1. The declared ids
     * are 1, 3, 8, 9, 10 and 13, so 2, 4 to 7, 11 and 12 are unused and reserved by lastPropertyId
     * 13. itemId, itemLoadedBytes and itemTotalBytes are plain Longs with no index.
     */
    private static void buildEntityDbDownloadItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbDownloadItem");
        entityBuilder.id(25, 4223628543704025065L).lastPropertyId(13, 540010323847151115L);
        entityBuilder.property("id", PropertyType.Long)
                .id(3, 4456407409353714161L).flags(1);
        entityBuilder.property("type", PropertyType.Int)
                .id(1, 783624784762775042L).flags(2);
        entityBuilder.property("itemId", PropertyType.Long)
                .id(8, 4559725121733305848L);
        entityBuilder.property("itemLoadedBytes", PropertyType.Long)
                .id(9, 2015564948173207835L);
        entityBuilder.property("itemTotalBytes", PropertyType.Long)
                .id(10, 2941425346721247471L);
        entityBuilder.property("downloadProgressState", PropertyType.Int)
                .id(13, 540010323847151115L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbDownloadLink as entity 26, made of two typed endpoints (parentType/parentId and
     * childType/childId) plus an Int named active. These are plain columns, not relations, so the
     * model enforces nothing about the ids they hold. The declared ids are 2, 3, 5, 6, 7 and 8.
     */
    private static void buildEntityDbDownloadLink(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbDownloadLink");
        entityBuilder.id(26, 6368058175385259471L).lastPropertyId(8, 6744655374694665451L);
        entityBuilder.property("id", PropertyType.Long)
                .id(5, 8133868994685681315L).flags(1);
        entityBuilder.property("parentType", PropertyType.Int)
                .id(6, 4559893725135522744L).flags(2);
        entityBuilder.property("parentId", PropertyType.Long)
                .id(2, 1101060587991889601L);
        entityBuilder.property("childType", PropertyType.Int)
                .id(7, 8004967293502278587L).flags(2);
        entityBuilder.property("childId", PropertyType.Long)
                .id(3, 2041352691944532649L);
        entityBuilder.property("active", PropertyType.Int)
                .id(8, 6744655374694665451L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbEmployeeAppraisalReview as entity 66, uid 7127832294002283116L, the target of
     * DbEmployeeAppraisalSession.reviews. That relation repeats this id and uid, so neither may
     * change on one side only.
     */
    private static void buildEntityDbEmployeeAppraisalReview(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbEmployeeAppraisalReview");
        entityBuilder.id(66, 7127832294002283116L).lastPropertyId(8, 8169211628877949437L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3015531918278533172L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 964238921366361828L);
        entityBuilder.property("serverOrder", PropertyType.Int)
                .id(3, 8883344668365636347L);
        entityBuilder.property("progress", PropertyType.Int)
                .id(4, 4874936547700170228L).flags(2);
        entityBuilder.property("employeeServerId", PropertyType.String)
                .id(5, 6568384577456238005L);
        entityBuilder.property("employeeName", PropertyType.String)
                .id(6, 8381744291393874800L);
        entityBuilder.property("employeePosition", PropertyType.String)
                .id(7, 4724487212034799830L);
        entityBuilder.property("employeeAvatarUrl", PropertyType.String)
                .id(8, 8169211628877949437L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbEmployeeAppraisalSession as entity 67 with properties 1 to 8. startDate and
     * endDate use PropertyType.Date. It has one standalone to-many relation to its reviews.
     */
    private static void buildEntityDbEmployeeAppraisalSession(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbEmployeeAppraisalSession");
        entityBuilder.id(67, 9181406868719587553L).lastPropertyId(8, 3338939594196857460L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 2371544352671881122L).flags(1);
        entityBuilder.property("serverOrder", PropertyType.Int)
                .id(2, 40673198394900560L);
        entityBuilder.property("title", PropertyType.String)
                .id(3, 421540369495402664L);
        entityBuilder.property("managerServerId", PropertyType.String)
                .id(4, 9223371797155979909L);
        entityBuilder.property("managerName", PropertyType.String)
                .id(5, 4303670880814833900L);
        entityBuilder.property("managerAvatarUrl", PropertyType.String)
                .id(6, 8636003571957503149L);
        entityBuilder.property("startDate", PropertyType.Date)
                .id(7, 3371802926455588009L);
        entityBuilder.property("endDate", PropertyType.Date)
                .id(8, 3338939594196857460L);
        // reviews is relation 10, the highest relation id, which is why getModel() passes this
        // same pair to lastRelationId. Its target, entity 66 with uid 7127832294002283116L, is
        // DbEmployeeAppraisalReview.
        entityBuilder.relation("reviews", 10, 8471438261950525269L, 66, 7127832294002283116L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbEnrollment as entity 47 with properties 1 to 3. lastPropertyId is 4, so id 4 is
     * not declared here and the next new property takes 5.
     */
    private static void buildEntityDbEnrollment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbEnrollment");
        entityBuilder.id(47, 8260014301780932513L).lastPropertyId(4, 7515090370270654100L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 2457326158120038415L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 5004736501862543106L);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(3, 2355828093356433187L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbEvent as entity 32, with the no-argument constructor and a store-assigned id. uid
     * has a non-unique hash index (index 3). The declared ids reach 26, with 17 and 18 absent.
     * startDate is a Date, while timezone is a String marked as an object type. Two to-one links,
     * to DbCapacity and DbMeetingEnrollment, close the entity.
     */
    private static void buildEntityDbEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbEvent");
        entityBuilder.id(32, 3772986698299241768L).lastPropertyId(26, 8253697273636110827L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5469465857439654590L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 6237592025567081481L).flags(2048)
                .indexId(3, 651180236817259434L);
        entityBuilder.property("attended", PropertyType.Bool)
                .id(24, 7126262911729130549L).flags(2);
        entityBuilder.property("type", PropertyType.Int)
                .id(3, 5019534920229151083L).flags(2);
        entityBuilder.property("title", PropertyType.String)
                .id(4, 8539714617736619736L);
        entityBuilder.property("startDate", PropertyType.Date)
                .id(5, 7745638740961219148L);
        entityBuilder.property("timezone", PropertyType.String)
                .id(6, 6658294238877047728L).flags(2);
        entityBuilder.property("duration", PropertyType.Long)
                .id(7, 5192474490746869072L);
        entityBuilder.property("description", PropertyType.String)
                .id(8, 8854159055518516164L);
        entityBuilder.property("organizerId", PropertyType.String)
                .id(9, 3120148328711848139L);
        entityBuilder.property("organizerName", PropertyType.String)
                .id(10, 6491842366963875784L);
        entityBuilder.property("organizerAvatarUrl", PropertyType.String)
                .id(11, 3287495994235813582L);
        entityBuilder.property("location", PropertyType.String)
                .id(12, 2818630109178433358L);
        entityBuilder.property("link", PropertyType.String)
                .id(16, 6514928350388932939L);
        entityBuilder.property("coachName", PropertyType.String)
                .id(13, 6025962317908442190L);
        entityBuilder.property("status", PropertyType.Int)
                .id(14, 1791476108666867671L).flags(2);
        entityBuilder.property("participationConfirmed", PropertyType.Bool)
                .id(15, 6897067399290065522L);
        entityBuilder.property("thumbnailUrl", PropertyType.String)
                .id(20, 1944129449585085693L);
        entityBuilder.property("coverImageUrl", PropertyType.String)
                .id(21, 1305268932744400368L);
        entityBuilder.property("isFromCatalog", PropertyType.Bool)
                .id(25, 9057946446508860900L);
        entityBuilder.property("categoryServerId", PropertyType.String)
                .id(19, 3213359975003842093L);
        entityBuilder.property("awardsCertificateOnCompletion", PropertyType.Bool)
                .id(26, 8253697273636110827L);
        // An event with no capacity stores 0 here. Because of INDEX_PARTIAL_SKIP_ZERO, such an
        // event takes no entry in index 23.
        entityBuilder.property("capacityId", "DbCapacity", "capacity", PropertyType.Relation)
                .id(22, 7273648858543162894L).flags(1544)
                .indexId(23, 7172360596678453304L);
        // enrollment links to DbMeetingEnrollment through index 24, with the same 1544 flags as
        // capacity. The target name must equal "DbMeetingEnrollment" as declared.
        entityBuilder.property("enrollmentId", "DbMeetingEnrollment", "enrollment", PropertyType.Relation)
                .id(23, 2429870989170912189L).flags(1544)
                .indexId(24, 571415047189133949L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbEventCategory as entity 52. The hash index is on name (index 22), not on
     * serverId, and it is not unique, so two categories may share a name.
     */
    private static void buildEntityDbEventCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbEventCategory");
        entityBuilder.id(52, 6416445362711798840L).lastPropertyId(3, 3174239754869311791L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5880526031034652163L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 2289162839901760621L);
        entityBuilder.property("name", PropertyType.String)
                .id(3, 3174239754869311791L).flags(2048)
                .indexId(22, 1519745459636204161L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbFolder as entity 113. uid is unique with replace (index 94). parentFolderId has a
     * non-unique hash index (index 95), so equality queries on a parent id use it. The declared
     * ids are 1 to 12 and 16, leaving 13 to 15 unused.
     */
    private static void buildEntityDbFolder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbFolder");
        entityBuilder.id(113, 3578130652261363664L).lastPropertyId(16, 2900379514483768706L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4676055888338135561L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 709775818195647574L).flags(34848)
                .indexId(94, 7026564125581925634L);
        entityBuilder.property("parentFolderId", PropertyType.String)
                .id(3, 9056343703919657751L).flags(2048)
                .indexId(95, 6947869489355156616L);
        entityBuilder.property("name", PropertyType.String)
                .id(4, 5069019664027022076L);
        entityBuilder.property("updatedAt", PropertyType.String)
                .id(5, 2413511612981542155L).flags(2);
        entityBuilder.property("description", PropertyType.String)
                .id(6, 976545692265197025L);
        entityBuilder.property("shareLink", PropertyType.String)
                .id(7, 4694619614626974675L);
        entityBuilder.property("iconType", PropertyType.String)
                .id(8, 4801465924724239986L).flags(2);
        entityBuilder.property("emojiText", PropertyType.String)
                .id(9, 2683746841577831697L);
        entityBuilder.property("iconImageId", PropertyType.String)
                .id(10, 7525049587875959395L);
        entityBuilder.property("iconColor", PropertyType.String)
                .id(11, 8614921269035450287L);
        entityBuilder.property("sortingIndex", PropertyType.Int)
                .id(12, 781011001071433225L).flags(2);
        entityBuilder.property("sortType", PropertyType.String)
                .id(16, 2900379514483768706L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbGroupChatMember as entity 98 with properties 1 to 9. uid is unique with replace
     * (34848, index 72). Its name, login, avatar, department and job columns match those of
     * DbDirectChatSummary but use separate ids.
     */
    private static void buildEntityDbGroupChatMember(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbGroupChatMember");
        entityBuilder.id(98, 8770857650301866276L).lastPropertyId(9, 6641832678928788186L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 961602547113404184L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 758074331092496679L).flags(34848)
                .indexId(72, 5891998852950520557L);
        entityBuilder.property("firstName", PropertyType.String)
                .id(3, 8629703003309092184L);
        entityBuilder.property("lastName", PropertyType.String)
                .id(4, 8826274425516020834L);
        entityBuilder.property("login", PropertyType.String)
                .id(5, 7869005530301774578L);
        entityBuilder.property("avatarUrl", PropertyType.String)
                .id(6, 8181330238807158247L);
        entityBuilder.property("departmentName", PropertyType.String)
                .id(7, 979156201956394862L);
        entityBuilder.property("jobTitle", PropertyType.String)
                .id(8, 4118460377188754672L);
        entityBuilder.property("status", PropertyType.Int)
                .id(9, 6641832678928788186L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbGroupChatMemberList as entity 99. The unique replace-on-conflict index 73 on
     * chatId allows one row per chatId. The member ids are held in two StringVector columns rather
     * than in relations to DbGroupChatMember.
     */
    private static void buildEntityDbGroupChatMemberList(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbGroupChatMemberList");
        entityBuilder.id(99, 3342984773906886572L).lastPropertyId(4, 8441083096759644717L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 648128248297928580L).flags(1);
        entityBuilder.property("chatId", PropertyType.String)
                .id(2, 5286697395191526285L).flags(34848)
                .indexId(73, 9047996007908268150L);
        entityBuilder.property("deletedMemberIds", PropertyType.StringVector)
                .id(3, 7363160709282496404L).flags(2);
        entityBuilder.property("currentMemberIds", PropertyType.StringVector)
                .id(4, 8441083096759644717L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbGroupChatSummary as entity 101. Unlike DbDirectChatSummary, its uid index (77) is
     * hash-only with no UNIQUE flag (2048), so two rows with one uid can coexist and a lookup by
     * uid may return both.
     */
    private static void buildEntityDbGroupChatSummary(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbGroupChatSummary");
        entityBuilder.id(101, 3045730148432140097L).lastPropertyId(11, 2207150418708095065L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3018218452916084665L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 8262099886086742135L).flags(2048)
                .indexId(77, 7693426368546851984L);
        entityBuilder.property("name", PropertyType.String)
                .id(3, 3873702849429738386L);
        entityBuilder.property("description", PropertyType.String)
                .id(4, 1429662683330490146L);
        entityBuilder.property("imageUrl", PropertyType.String)
                .id(5, 8096956039901818446L);
        entityBuilder.property("unreadMessagesCount", PropertyType.Int)
                .id(6, 6641568096724573819L);
        entityBuilder.property("membersCount", PropertyType.Int)
                .id(7, 164171781509499152L);
        entityBuilder.property("creationDate", PropertyType.String)
                .id(8, 5737507128499871761L).flags(2);
        entityBuilder.property("ownerId", PropertyType.String)
                .id(9, 8863400578926050920L);
        entityBuilder.property("lastModificationTime", PropertyType.String)
                .id(10, 1706951693802790115L).flags(2);
        entityBuilder.property("lastMessageId", PropertyType.String)
                .id(11, 2207150418708095065L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbIcon as entity 109. The declared ids are 1, 2 and 7 to 10; 3 to 6 are unused, and
     * lastPropertyId 10 keeps them so. uid is unique with replace (index 87), and the four URL
     * columns are plain Strings.
     */
    private static void buildEntityDbIcon(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbIcon");
        entityBuilder.id(109, 194320142472433141L).lastPropertyId(10, 8266859081059204995L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8270380665126367335L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 8049451808859434103L).flags(34848)
                .indexId(87, 3745543064790589282L);
        entityBuilder.property("pngUrlX1", PropertyType.String)
                .id(7, 2903518035883738796L);
        entityBuilder.property("pngUrlX2", PropertyType.String)
                .id(8, 4735908832708032097L);
        entityBuilder.property("pngUrlX4", PropertyType.String)
                .id(9, 2838240388245183449L);
        entityBuilder.property("svgUrl", PropertyType.String)
                .id(10, 8266859081059204995L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbLearningTrack as entity 41 with ids 1 to 13. It has two unique keys: serverId, a
     * Long, and uid, a String, with separate indexes 9 and 100. Both reject a duplicate on put
     * instead of replacing, so a put that collides on either key fails.
     */
    private static void buildEntityDbLearningTrack(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbLearningTrack");
        entityBuilder.id(41, 6971757759243460825L).lastPropertyId(13, 7501391144465044080L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7755963247454236268L).flags(1);
        // Flags 40 are 32 + 8, UNIQUE plus a value index. Because 2 is absent, the Java field is a
        // primitive long.
        entityBuilder.property("serverId", PropertyType.Long)
                .id(2, 5612868618055386141L).flags(40)
                .indexId(9, 8892379082147057393L);
        entityBuilder.property("uid", PropertyType.String)
                .id(11, 9187759230247877770L).flags(2080)
                .indexId(100, 4962528904742936207L);
        entityBuilder.property("title", PropertyType.String)
                .id(3, 2200911589154862652L);
        entityBuilder.property("description", PropertyType.String)
                .id(4, 2830490420856796486L);
        entityBuilder.property("completedCoursesCount", PropertyType.Int)
                .id(5, 3326567818344650269L);
        entityBuilder.property("completedCoursesPercent", PropertyType.Int)
                .id(6, 1598914651733807958L);
        entityBuilder.property("overdueCoursesCount", PropertyType.Int)
                .id(9, 6980115469683866922L);
        entityBuilder.property("courseCount", PropertyType.Int)
                .id(10, 5148004949965158749L);
        entityBuilder.property("awardsCertificateOnCompletion", PropertyType.Bool)
                .id(7, 4075710291508996144L);
        entityBuilder.property("backgroundImageURL", PropertyType.String)
                .id(8, 7125320294210943732L);
        entityBuilder.property("catalogContent", PropertyType.Bool)
                .id(12, 4907057184261957454L).flags(2);
        entityBuilder.property("mainContent", PropertyType.Bool)
                .id(13, 7501391144465044080L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbLearningTrackCourse as entity 42 with ids 1 to 8. It names its stage by
     * stageServerId, an unindexed String, and its course by courseId, a Long; neither is a
     * relation. catalogContent and mainContent are Bools marked as object types.
     */
    private static void buildEntityDbLearningTrackCourse(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbLearningTrackCourse");
        entityBuilder.id(42, 6516719949723531320L).lastPropertyId(8, 715478998197132415L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5219505620803145158L).flags(1);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(2, 8020133859452865673L);
        entityBuilder.property("stageServerId", PropertyType.String)
                .id(3, 6507015228111191863L);
        entityBuilder.property("isAvailable", PropertyType.Bool)
                .id(4, 3068564087707045974L);
        entityBuilder.property("accessDate", PropertyType.Date)
                .id(5, 6029454255420768739L);
        entityBuilder.property("order", PropertyType.Int)
                .id(6, 1521912567236749044L);
        entityBuilder.property("catalogContent", PropertyType.Bool)
                .id(7, 2886409449623334573L).flags(2);
        entityBuilder.property("mainContent", PropertyType.Bool)
                .id(8, 715478998197132415L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbLearningTrackStage as entity 43 with ids 1 to 11. serverId is unique with a hash
     * index (2080, index 10), so storing a second stage with the same serverId fails.
     * learningTrackServerId is a Long, matching the Long serverId of DbLearningTrack rather than
     * its String uid.
     */
    private static void buildEntityDbLearningTrackStage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbLearningTrackStage");
        entityBuilder.id(43, 2349490204989665530L).lastPropertyId(11, 1734439295609908693L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 147124428059540026L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 3083747812189362604L).flags(2080)
                .indexId(10, 3304436720756894021L);
        entityBuilder.property("learningTrackServerId", PropertyType.Long)
                .id(3, 6742429905185877280L);
        entityBuilder.property("title", PropertyType.String)
                .id(4, 4786098479239871003L);
        entityBuilder.property("progress", PropertyType.Int)
                .id(5, 4883843544380030873L).flags(2);
        entityBuilder.property("isAvailable", PropertyType.Bool)
                .id(6, 894503677407040480L);
        entityBuilder.property("isBuiltIn", PropertyType.Bool)
                .id(7, 8274985903431722089L);
        entityBuilder.property("order", PropertyType.Int)
                .id(8, 3485681261376199380L);
        entityBuilder.property("isExpanded", PropertyType.Bool)
                .id(9, 1380827172909674401L);
        entityBuilder.property("catalogContent", PropertyType.Bool)
                .id(10, 5152610281886210411L).flags(2);
        entityBuilder.property("mainContent", PropertyType.Bool)
                .id(11, 1734439295609908693L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbLoadingProgress as entity 30, holding itemType and itemId plus loading state and
     * byte counts. The declared ids are 1, 2, 3, 5, 6 and 7, with 4 unused. No column is indexed
     * or unique, so the model allows several rows for one item.
     */
    private static void buildEntityDbLoadingProgress(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbLoadingProgress");
        entityBuilder.id(30, 9098905239931580380L).lastPropertyId(7, 8592925191674253976L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8270285691525938517L).flags(1);
        entityBuilder.property("itemType", PropertyType.Int)
                .id(2, 7649210536825456947L).flags(2);
        entityBuilder.property("itemId", PropertyType.Long)
                .id(3, 922695499756008515L);
        entityBuilder.property("loadingState", PropertyType.Int)
                .id(5, 4051430727198938103L).flags(2);
        entityBuilder.property("loadedBytes", PropertyType.Long)
                .id(6, 5199985061150109563L);
        entityBuilder.property("totalBytes", PropertyType.Long)
                .id(7, 8592925191674253976L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbMaterial as entity 102. uid is unique with replace (index 78), and parentFolderId
     * has a non-unique hash index (index 79), the same pairing DbFolder uses. The declared ids are
     * 1 to 13 and 16 to 18, leaving 14 and 15 unused. type, documentType and feedbackType are
     * Strings marked as object types.
     */
    private static void buildEntityDbMaterial(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbMaterial");
        entityBuilder.id(102, 4679608218574009421L).lastPropertyId(18, 954817413772272279L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 540484631110851260L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 6846114439484709252L).flags(34848)
                .indexId(78, 4768181060947583054L);
        entityBuilder.property("parentFolderId", PropertyType.String)
                .id(3, 4087543670333868449L).flags(2048)
                .indexId(79, 2362229184037092508L);
        entityBuilder.property("name", PropertyType.String)
                .id(4, 4341583593747699438L);
        entityBuilder.property("description", PropertyType.String)
                .id(5, 6624271468417818881L);
        entityBuilder.property("shareLink", PropertyType.String)
                .id(6, 8873475402760488297L);
        entityBuilder.property("size", PropertyType.Long)
                .id(7, 7176287101271904315L);
        entityBuilder.property("updatedAt", PropertyType.String)
                .id(8, 4680774334748589115L).flags(2);
        entityBuilder.property("lastAccessTime", PropertyType.String)
                .id(9, 4624515860069833246L).flags(2);
        entityBuilder.property("type", PropertyType.String)
                .id(10, 234966115680982605L).flags(2);
        entityBuilder.property("link", PropertyType.String)
                .id(11, 2446309674778251078L);
        entityBuilder.property("documentType", PropertyType.String)
                .id(12, 3485790653413033447L).flags(2);
        entityBuilder.property("mimeType", PropertyType.String)
                .id(13, 5941676088645309797L);
        entityBuilder.property("thumbnailUrl", PropertyType.String)
                .id(16, 3031316950595968119L);
        entityBuilder.property("sortingIndex", PropertyType.Int)
                .id(17, 7436718081612123317L).flags(2);
        entityBuilder.property("feedbackType", PropertyType.String)
                .id(18, 954817413772272279L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbMaterialDownload as entity 103. The unique replace-on-conflict index (80) sits on
     * materialId, not on the object id. Each materialId therefore has at most one row, and saving
     * another row for the same materialId replaces it. downloadId is a plain Long.
     */
    private static void buildEntityDbMaterialDownload(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbMaterialDownload");
        entityBuilder.id(103, 3238009379207476175L).lastPropertyId(8, 7346295221298293605L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3820804589971703683L).flags(1);
        entityBuilder.property("materialId", PropertyType.String)
                .id(2, 8558511149818839484L).flags(34848)
                .indexId(80, 6468330079716798915L);
        entityBuilder.property("filePath", PropertyType.String)
                .id(3, 4453707755312807990L);
        entityBuilder.property("downloadedState", PropertyType.String)
                .id(4, 638087706659163106L).flags(2);
        entityBuilder.property("downloadedProgress", PropertyType.Int)
                .id(5, 5987363583247113371L);
        entityBuilder.property("isHidden", PropertyType.Bool)
                .id(6, 5774798002421080679L);
        entityBuilder.property("downloadId", PropertyType.Long)
                .id(7, 15572852908949328L);
        entityBuilder.property("createdAt", PropertyType.String)
                .id(8, 7346295221298293605L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbMeetingEnrollment as entity 55, the target of DbEvent.enrollment, with ids 1 to
     * 4. status is an Int marked as an object type.
     */
    private static void buildEntityDbMeetingEnrollment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbMeetingEnrollment");
        entityBuilder.id(55, 904027647094992535L).lastPropertyId(4, 5487732788395198874L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 435430939288823495L).flags(1);
        entityBuilder.property("byRequest", PropertyType.Bool)
                .id(2, 5061701400189727922L);
        entityBuilder.property("status", PropertyType.Int)
                .id(3, 3032913973864995280L).flags(2);
        entityBuilder.property("canUnEnroll", PropertyType.Bool)
                .id(4, 5487732788395198874L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbMessageAttachment as entity 116. uid is unique with replace (index 101).
     * messageId is a plain, unindexed String, so collecting the attachments of one message reads
     * the whole box.
     */
    private static void buildEntityDbMessageAttachment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbMessageAttachment");
        entityBuilder.id(116, 1003540016340602804L).lastPropertyId(6, 8610587110918334646L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3322420752036511093L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 4982896200591952073L).flags(34848)
                .indexId(101, 6920365147211831789L);
        entityBuilder.property("messageId", PropertyType.String)
                .id(3, 7002059837863517030L);
        entityBuilder.property("name", PropertyType.String)
                .id(4, 2515289789256477493L);
        entityBuilder.property("size", PropertyType.Long)
                .id(5, 3103369762425968808L);
        entityBuilder.property("imageUrl", PropertyType.String)
                .id(6, 8610587110918334646L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbMessageNotification as entity 117 with ids 1 to 13. The unique
     * replace-on-conflict index (102) is on messageId, so at most one notification exists per
     * message id and a later one replaces the earlier one. chatId and authorId are not indexed.
     */
    private static void buildEntityDbMessageNotification(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbMessageNotification");
        entityBuilder.id(117, 7471650473309511851L).lastPropertyId(13, 2769130270591571018L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8570467973824789318L).flags(1);
        entityBuilder.property("creationDate", PropertyType.String)
                .id(2, 2378147485179042928L).flags(2);
        entityBuilder.property("chatId", PropertyType.String)
                .id(3, 6796818932064668148L);
        entityBuilder.property("chatImageUrl", PropertyType.String)
                .id(4, 8923579745657864321L);
        entityBuilder.property("groupChatName", PropertyType.String)
                .id(5, 6189527463336522830L);
        entityBuilder.property("authorId", PropertyType.String)
                .id(6, 7005549812647613484L);
        entityBuilder.property("authorLogin", PropertyType.String)
                .id(7, 651508371063670357L);
        entityBuilder.property("authorFirstName", PropertyType.String)
                .id(8, 6707674780905794516L);
        entityBuilder.property("authorLastName", PropertyType.String)
                .id(9, 1109384546130603459L);
        entityBuilder.property("authorAvatarUrl", PropertyType.String)
                .id(10, 5811747011264795763L);
        entityBuilder.property("messageId", PropertyType.String)
                .id(11, 4715795624848683529L).flags(34848)
                .indexId(102, 1498113382896575181L);
        entityBuilder.property("messageText", PropertyType.String)
                .id(12, 8195559903202404081L);
        entityBuilder.property("attachmentsCount", PropertyType.Int)
                .id(13, 2769130270591571018L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbNewAttempt as entity 23 with ids 1, 3, 4 and 5, leaving 2 unused. Its contentId,
     * courseId and comment match columns of DbAttempt. Its id, however, is store-assigned (flags
     * 1), whereas DbAttempt's id is self-assignable.
     */
    private static void buildEntityDbNewAttempt(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbNewAttempt");
        entityBuilder.id(23, 740134100853952123L).lastPropertyId(5, 2808990645205998222L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5600185466855167969L).flags(1);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(3, 5502245964041460320L);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(5, 2808990645205998222L).flags(2);
        entityBuilder.property("comment", PropertyType.String)
                .id(4, 8029299398961948491L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbNews as entity 70 with ids 1 to 9. publicationDate is a String, and
     * reactionsCount and commentsCount are Ints marked as object types.
     */
    private static void buildEntityDbNews(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbNews");
        entityBuilder.id(70, 7620753813376161856L).lastPropertyId(9, 1103101371753764733L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3243186192477376661L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(5, 8046149127512669242L);
        entityBuilder.property("title", PropertyType.String)
                .id(2, 3184659435141409492L);
        entityBuilder.property("description", PropertyType.String)
                .id(3, 2637875042766944649L);
        entityBuilder.property("page", PropertyType.Int)
                .id(4, 8551610281794796588L);
        entityBuilder.property("thumbnailUrl", PropertyType.String)
                .id(6, 8499876789435412668L);
        entityBuilder.property("publicationDate", PropertyType.String)
                .id(7, 368747533983014611L);
        entityBuilder.property("reactionsCount", PropertyType.Int)
                .id(8, 5778626350374386708L).flags(2);
        entityBuilder.property("commentsCount", PropertyType.Int)
                .id(9, 1103101371753764733L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbPoints as entity 10 with ids 1 to 4: a Date, a title and a Long points value,
     * with a store-assigned id.
     */
    private static void buildEntityDbPoints(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbPoints");
        entityBuilder.id(10, 9175109152978672786L).lastPropertyId(4, 437383330654440062L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 1460769727867661501L).flags(1);
        entityBuilder.property("date", PropertyType.Date)
                .id(2, 1632784717752180543L);
        entityBuilder.property("title", PropertyType.String)
                .id(3, 8346800886812348379L);
        entityBuilder.property("points", PropertyType.Long)
                .id(4, 437383330654440062L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbPrepareDownloadTask as entity 29 with a self-assignable id (129), so an object
     * may be put with a chosen id. taskId is a separate Long column.
     */
    private static void buildEntityDbPrepareDownloadTask(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbPrepareDownloadTask");
        entityBuilder.id(29, 6997452970683246405L).lastPropertyId(2, 3090698925413092336L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 2951221850446105296L).flags(129);
        entityBuilder.property("taskId", PropertyType.Long)
                .id(2, 3090698925413092336L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbProgressData as entity 11, the target of the progressData links in DbChapter and
     * DbContentItem. lastPropertyId is 33 (exactProgressValue), and ids 2, 16, 18 and 19 are not
     * declared. Percent and progress values come in pairs of an Int and a Double, such as
     * awardedPercent and exactAwardedPercent. The model stores each pair as two independent
     * columns.
     */
    private static void buildEntityDbProgressData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbProgressData");
        entityBuilder.id(11, 6548569964144927921L).lastPropertyId(33, 2798274786271482679L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8207239051694160223L).flags(1);
        // Flags 10 (8 + 2) put a non-unique value index (index 16) on a Long marked as an object
        // type. courseId below uses the same flags with index 11.
        entityBuilder.property("contentId", PropertyType.Long)
                .id(20, 6589129317822583357L).flags(10)
                .indexId(16, 7058933610169817110L);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(17, 6946471652209397168L).flags(10)
                .indexId(11, 8114591904269865923L);
        entityBuilder.property("viewedSlides", PropertyType.Int)
                .id(3, 1268573822859754625L).flags(2);
        entityBuilder.property("totalSlides", PropertyType.Int)
                .id(4, 2512119732943110390L).flags(2);
        entityBuilder.property("awardedPercent", PropertyType.Int)
                .id(5, 8123844608453334918L).flags(2);
        entityBuilder.property("exactAwardedPercent", PropertyType.Double)
                .id(32, 7880103908895439183L).flags(2);
        entityBuilder.property("passingPercent", PropertyType.Int)
                .id(6, 3342710734498133197L).flags(2);
        entityBuilder.property("completedItems", PropertyType.Int)
                .id(7, 4864774949025579333L).flags(2);
        entityBuilder.property("totalItems", PropertyType.Int)
                .id(8, 8968338931532871811L).flags(2);
        entityBuilder.property("status", PropertyType.Int)
                .id(9, 8687894185864393782L).flags(2);
        entityBuilder.property("statusDescription", PropertyType.String)
                .id(10, 7295909610248609341L);
        entityBuilder.property("progressValue", PropertyType.Int)
                .id(11, 655292065417634534L).flags(2);
        entityBuilder.property("exactProgressValue", PropertyType.Double)
                .id(33, 2798274786271482679L).flags(2);
        entityBuilder.property("progressMax", PropertyType.Int)
                .id(12, 5244442838936128818L).flags(2);
        entityBuilder.property("certificateId", PropertyType.Long)
                .id(13, 631331604664296738L).flags(2);
        entityBuilder.property("certificateUrl", PropertyType.String)
                .id(14, 746639925570334996L);
        entityBuilder.property("lastViewDate", PropertyType.Date)
                .id(15, 8738721426791305323L);
        entityBuilder.property("attemptsCount", PropertyType.Int)
                .id(21, 2263778316501957928L);
        entityBuilder.property("attemptsLimit", PropertyType.Int)
                .id(22, 404343498046136167L);
        entityBuilder.property("dueDate", PropertyType.Date)
                .id(23, 789593771825199477L);
        entityBuilder.property("unlockDate", PropertyType.Date)
                .id(24, 8860506026196515264L);
        entityBuilder.property("lockAfterDueDate", PropertyType.Bool)
                .id(25, 7113129536036940817L);
        entityBuilder.property("courseDueDate", PropertyType.Date)
                .id(29, 8243952523820586652L);
        entityBuilder.property("expertUid", PropertyType.String)
                .id(26, 7974828476176863368L);
        entityBuilder.property("expertName", PropertyType.String)
                .id(27, 4468124698757482828L);
        entityBuilder.property("expertAvatarURL", PropertyType.String)
                .id(28, 7205584756508660061L);
        entityBuilder.property("expertCanSendMessage", PropertyType.Bool)
                .id(31, 1314031764976084799L);
        entityBuilder.property("serverOrder", PropertyType.Int)
                .id(30, 1322616924566568660L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbQuestion as entity 34, with ids up to 15 and 10 absent. moduleId, isModuleDeleted
     * and isTrainingDeleted are marked as object types, and date is a String. Its attachments
     * relation targets the same DbQuestionsAnswersAttachment entity as DbAnswer.attachments.
     */
    private static void buildEntityDbQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbQuestion");
        entityBuilder.id(34, 543404435014896231L).lastPropertyId(15, 2458491103204487847L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5168195993783347373L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 1664189507039767490L);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(3, 2742924282375382638L);
        entityBuilder.property("moduleId", PropertyType.Long)
                .id(9, 3072866999014097066L).flags(2);
        entityBuilder.property("isModuleDeleted", PropertyType.Bool)
                .id(11, 2410529502807186689L).flags(2);
        entityBuilder.property("trainingId", PropertyType.String)
                .id(13, 7574909745816299554L);
        entityBuilder.property("isTrainingDeleted", PropertyType.Bool)
                .id(14, 8355614588954624797L).flags(2);
        entityBuilder.property("text", PropertyType.String)
                .id(4, 4774483975346036788L);
        entityBuilder.property("authorId", PropertyType.Long)
                .id(5, 1066295722526842210L);
        entityBuilder.property("authorUid", PropertyType.String)
                .id(15, 2458491103204487847L);
        entityBuilder.property("authorName", PropertyType.String)
                .id(6, 5037052627525979435L);
        entityBuilder.property("authorAvatarUrl", PropertyType.String)
                .id(7, 6458153502528545297L);
        entityBuilder.property("isAuthorDeleted", PropertyType.Bool)
                .id(12, 805329866636613362L);
        entityBuilder.property("date", PropertyType.String)
                .id(8, 4306048483283178829L).flags(2);
        // This is relation 3, distinct from DbAnswer's relation 2 even though both target entity
        // 35. An attachment linked from a question is therefore not linked from any answer by that
        // fact alone.
        entityBuilder.relation("attachments", 3, 3092202985994207436L, 35, 7668086666910453082L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbQuestionsAnswersAttachment as entity 35, uid 7668086666910453082L.
     * DbAnswer.attachments and DbQuestion.attachments both name it by this id and uid. The
     * declared ids are 1, 2, 3 and 5, and lastPropertyId is 6, so 4 and 6 are unused and the next
     * new property takes 7. serverId is a unique Long with a value index (40, index 4), so a
     * second attachment with the same serverId fails to save.
     */
    private static void buildEntityDbQuestionsAnswersAttachment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbQuestionsAnswersAttachment");
        entityBuilder.id(35, 7668086666910453082L).lastPropertyId(6, 7316129723183179974L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8915052673404452354L).flags(1);
        entityBuilder.property("serverId", PropertyType.Long)
                .id(2, 136003785487527718L).flags(40)
                .indexId(4, 1926606299071992295L);
        entityBuilder.property("name", PropertyType.String)
                .id(3, 7622585756745162260L);
        entityBuilder.property("filePath", PropertyType.String)
                .id(5, 1519300311475932516L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbRank as entity 12, with a self-assignable id (129) and ids 1 to 9. groupId is a
     * plain Long with no index, not a relation to DbRankGroup.
     */
    private static void buildEntityDbRank(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbRank");
        entityBuilder.id(12, 7092831499863637486L).lastPropertyId(9, 2024089818389081241L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7501962254861235342L).flags(129);
        entityBuilder.property("groupId", PropertyType.Long)
                .id(2, 8256461934433308126L);
        entityBuilder.property("userId", PropertyType.Long)
                .id(3, 1260990985838236765L);
        entityBuilder.property("userUid", PropertyType.String)
                .id(9, 2024089818389081241L);
        entityBuilder.property("rank", PropertyType.Int)
                .id(4, 7123772569864999437L);
        entityBuilder.property("points", PropertyType.Int)
                .id(5, 7842310737031362250L);
        entityBuilder.property("badges", PropertyType.Int)
                .id(6, 5727272481068704992L);
        entityBuilder.property("name", PropertyType.String)
                .id(7, 120233790345260941L);
        entityBuilder.property("avatarUrl", PropertyType.String)
                .id(8, 2219463960926020044L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbRankGroup as entity 13, with a self-assignable id. Properties 1 to 3 are declared
     * while lastPropertyId is 4, so the next new property takes 5.
     */
    private static void buildEntityDbRankGroup(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbRankGroup");
        entityBuilder.id(13, 282539687327066449L).lastPropertyId(4, 5205044291976651556L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3069625640125668367L).flags(129);
        entityBuilder.property("name", PropertyType.String)
                .id(2, 94748760968370072L);
        entityBuilder.property("userRank", PropertyType.Int)
                .id(3, 4780781264490493743L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbRating as entity 38: courseId, a Float averageRating and an Int reviewsCount,
     * none of them indexed.
     */
    private static void buildEntityDbRating(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbRating");
        entityBuilder.id(38, 1816447260585106407L).lastPropertyId(4, 3281897233464178309L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 78897150684797432L).flags(1);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(2, 5878658102474874282L);
        entityBuilder.property("averageRating", PropertyType.Float)
                .id(3, 8677983972534491111L);
        entityBuilder.property("reviewsCount", PropertyType.Int)
                .id(4, 3281897233464178309L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbRecentMaterial as entity 104. It holds only a uid with a unique
     * replace-on-conflict index (81), so saving a uid already present replaces the existing row.
     */
    private static void buildEntityDbRecentMaterial(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbRecentMaterial");
        entityBuilder.id(104, 1913685826422382663L).lastPropertyId(2, 4466717079074646185L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3649143887143781321L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 4466717079074646185L).flags(34848)
                .indexId(81, 8181861774741558668L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbRecentSearchQuery as entity 31, built through the no-argument constructor. It
     * holds query, lowerCaseQuery and a Date. None of these is indexed or unique, so the model
     * allows the same query text more than once.
     */
    private static void buildEntityDbRecentSearchQuery(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbRecentSearchQuery");
        entityBuilder.id(31, 3618082678546230247L).lastPropertyId(4, 2720633975720583017L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 2291352110804843324L).flags(1);
        entityBuilder.property("query", PropertyType.String)
                .id(2, 6180637580678310601L);
        entityBuilder.property("lowerCaseQuery", PropertyType.String)
                .id(3, 6193231714804441664L);
        entityBuilder.property("date", PropertyType.Date)
                .id(4, 2720633975720583017L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbResource as entity 40 with ids 1 to 11. serverId is unique with a hash index
     * (2080, index 8), so a put that repeats a serverId fails. parentServerId is an unindexed
     * String, and creationDateInMillis is a Long rather than a Date.
     */
    private static void buildEntityDbResource(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbResource");
        entityBuilder.id(40, 8267365023221453479L).lastPropertyId(11, 6798643105407796877L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4509628200120062514L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 2759715633393761858L).flags(2080)
                .indexId(8, 1638298974773359994L);
        entityBuilder.property("parentServerId", PropertyType.String)
                .id(3, 4067844128572094766L);
        entityBuilder.property("orderInParent", PropertyType.Int)
                .id(4, 783553874194215759L);
        entityBuilder.property("type", PropertyType.Int)
                .id(5, 6660176846181143878L).flags(2);
        entityBuilder.property("title", PropertyType.String)
                .id(6, 3644950849361410459L);
        entityBuilder.property("creationDateInMillis", PropertyType.Long)
                .id(7, 3022701510965484931L);
        entityBuilder.property("fileDownloadState", PropertyType.Int)
                .id(8, 82308093993472909L).flags(2);
        entityBuilder.property("fileDownloadProgress", PropertyType.Int)
                .id(9, 7590740843966020651L);
        entityBuilder.property("fileSize", PropertyType.Long)
                .id(10, 5531309331569827829L);
        entityBuilder.property("linkUrl", PropertyType.String)
                .id(11, 6798643105407796877L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbReview as entity 36, uid 8629631125027638761L, the target of
     * DbReviewInfo.reviews. lastPropertyId is 25 (userLogin), and ids 3, 4, 7, 13, 14 and 15 are
     * not declared. idUser is an Int while userUid is a String, date is a String, and nothing is
     * indexed.
     */
    private static void buildEntityDbReview(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbReview");
        entityBuilder.id(36, 8629631125027638761L).lastPropertyId(25, 7961665964740950086L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5347005717793934123L).flags(1);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(2, 388005779946537137L);
        entityBuilder.property("deletable", PropertyType.Bool)
                .id(5, 7616273813936984985L);
        entityBuilder.property("editable", PropertyType.Bool)
                .id(6, 4158247597987793619L);
        entityBuilder.property("serverIdReview", PropertyType.String)
                .id(16, 7131527265583236116L);
        entityBuilder.property("rating", PropertyType.Int)
                .id(8, 1209721089410994153L);
        entityBuilder.property("date", PropertyType.String)
                .id(9, 7888097805797378425L);
        entityBuilder.property("isDeletedUser", PropertyType.Bool)
                .id(12, 441625102078696167L);
        entityBuilder.property("idUser", PropertyType.Int)
                .id(10, 3758766737354502395L);
        entityBuilder.property("userUid", PropertyType.String)
                .id(19, 2218599115183099013L);
        entityBuilder.property("text", PropertyType.String)
                .id(18, 8667843688491139317L);
        entityBuilder.property("userName", PropertyType.String)
                .id(11, 1027771974492468804L);
        entityBuilder.property("avatarUrl", PropertyType.String)
                .id(17, 1191716367663215892L);
        entityBuilder.property("isEdited", PropertyType.Bool)
                .id(20, 6462927242851552201L);
        entityBuilder.property("commentsCount", PropertyType.Int)
                .id(21, 744295937923771750L);
        entityBuilder.property("commentId", PropertyType.String)
                .id(22, 4614621357738345304L);
        entityBuilder.property("userFirstName", PropertyType.String)
                .id(23, 3352737747774253836L);
        entityBuilder.property("userLastName", PropertyType.String)
                .id(24, 320922701852943020L);
        entityBuilder.property("userLogin", PropertyType.String)
                .id(25, 7961665964740950086L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbReviewDraft as entity 39 with ids 1 to 5. courseId and userId are Longs with no
     * index or uniqueness, so the model allows several drafts for the same course and user.
     */
    private static void buildEntityDbReviewDraft(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbReviewDraft");
        entityBuilder.id(39, 6432315342469337819L).lastPropertyId(5, 4654832818072291999L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8500431965396033198L).flags(1);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(2, 7423711875113864023L);
        entityBuilder.property("userId", PropertyType.Long)
                .id(5, 4654832818072291999L);
        entityBuilder.property("rating", PropertyType.Int)
                .id(3, 3308301133704595007L);
        entityBuilder.property("text", PropertyType.String)
                .id(4, 1511294090429145975L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbReviewInfo as entity 37 with ids 1 to 9. averageRating is a Float, and the
     * remaining limits are Ints and Bools. One standalone to-many relation to DbReview follows.
     */
    private static void buildEntityDbReviewInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbReviewInfo");
        entityBuilder.id(37, 7223779143372899604L).lastPropertyId(9, 7729370679549850090L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7432055097203489566L).flags(1);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(2, 2387614566724049403L);
        entityBuilder.property("averageRating", PropertyType.Float)
                .id(3, 8274390629372084958L);
        entityBuilder.property("canAddReview", PropertyType.Bool)
                .id(4, 999245708788495543L);
        entityBuilder.property("maxReviewLength", PropertyType.Int)
                .id(5, 2921089303894094402L);
        entityBuilder.property("maxRating", PropertyType.Int)
                .id(6, 633918179004075172L);
        entityBuilder.property("minRating", PropertyType.Int)
                .id(7, 8435170584073053294L);
        entityBuilder.property("canAddComments", PropertyType.Bool)
                .id(8, 933606256440225593L);
        entityBuilder.property("isCourseReviewEnabled", PropertyType.Bool)
                .id(9, 7729370679549850090L);
        // reviews is relation 6, targeting entity 36 with uid 8629631125027638761L, the pair
        // DbReview declares for itself.
        entityBuilder.relation("reviews", 6, 3148843151865679047L, 36, 8629631125027638761L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbReviewRequest as entity 68. The declared ids are 1 to 4, 6, 7 and 9, leaving 5
     * and 8 unused. cacheDate and lastSendAttempt are Dates, countSendAttempt is an Int, and
     * request is a String.
     */
    private static void buildEntityDbReviewRequest(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbReviewRequest");
        entityBuilder.id(68, 5883429890349380647L).lastPropertyId(9, 2062371842277876671L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3196116759699243639L).flags(1);
        entityBuilder.property("request", PropertyType.String)
                .id(2, 4086904698057151600L);
        entityBuilder.property("requestId", PropertyType.String)
                .id(3, 1256331600098251212L);
        entityBuilder.property("reviewId", PropertyType.String)
                .id(4, 5938067395761544541L);
        entityBuilder.property("cacheDate", PropertyType.Date)
                .id(7, 5559373846219448155L);
        entityBuilder.property("lastSendAttempt", PropertyType.Date)
                .id(6, 5003054540290063976L);
        entityBuilder.property("countSendAttempt", PropertyType.Int)
                .id(9, 2062371842277876671L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbService as entity 69, with the no-argument constructor. Its id property comes
     * last, after url, title and description. Position in this method does not matter, because
     * property id 1 with flag 1 is what marks the object id.
     */
    private static void buildEntityDbService(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbService");
        entityBuilder.id(69, 1034204851108093806L).lastPropertyId(4, 284625175632133571L);
        entityBuilder.flags(1);
        entityBuilder.property("url", PropertyType.String)
                .id(2, 6425559922187593976L);
        entityBuilder.property("title", PropertyType.String)
                .id(3, 2771075992901656642L);
        entityBuilder.property("description", PropertyType.String)
                .id(4, 284625175632133571L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8697318251098321039L).flags(1);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbSession as entity 56, uid 136906323535895290L, the target of DbTraining.sessions.
     * serverId is unique with a hash index (2080, index 29). The declared ids are 1, 4, 5 and 7 to
     * 13, leaving 2, 3 and 6 unused.
     */
    private static void buildEntityDbSession(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbSession");
        entityBuilder.id(56, 136906323535895290L).lastPropertyId(13, 4130314500692132316L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5166078285771654813L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(7, 8075595314772331902L).flags(2080)
                .indexId(29, 9163067324447642369L);
        entityBuilder.property("title", PropertyType.String)
                .id(8, 1269972072326381882L);
        entityBuilder.property("capacityAvailable", PropertyType.Int)
                .id(4, 3869186253169427650L).flags(2);
        entityBuilder.property("capacityTotal", PropertyType.Int)
                .id(5, 6437760484608249979L).flags(2);
        entityBuilder.property("instructor", PropertyType.String)
                .id(9, 3120776971710915395L);
        entityBuilder.property("confirmation", PropertyType.Int)
                .id(10, 5043117997683916774L).flags(2);
        entityBuilder.property("requestStatus", PropertyType.Int)
                .id(11, 856412830761044461L).flags(2);
        entityBuilder.property("attendanceResult", PropertyType.Int)
                .id(12, 5759696968366725794L).flags(2);
        entityBuilder.property("selfUnenrollPossibleDate", PropertyType.String)
                .id(13, 4130314500692132316L);
        // meetings is relation 7, targeting DbSessionMeeting by entity id 58 and the uid that
        // entity declares.
        entityBuilder.relation("meetings", 7, 1405810325809364374L, 58, 6954305582033831312L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbSessionMeeting as entity 58. serverId is property 8, the highest id, and is
     * unique with a hash index (2080, index 34); id 2 is not declared. startDate and endDate are
     * Strings.
     */
    private static void buildEntityDbSessionMeeting(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbSessionMeeting");
        entityBuilder.id(58, 6954305582033831312L).lastPropertyId(8, 3695715636978836743L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6641732692267778562L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(8, 3695715636978836743L).flags(2080)
                .indexId(34, 4025822612030163227L);
        entityBuilder.property("startDate", PropertyType.String)
                .id(4, 8991196773713811742L);
        entityBuilder.property("endDate", PropertyType.String)
                .id(5, 764269409134516838L);
        entityBuilder.property("location", PropertyType.String)
                .id(6, 4603799003902951106L);
        entityBuilder.property("status", PropertyType.Int)
                .id(3, 8089780937305395510L).flags(2);
        entityBuilder.property("canJoin", PropertyType.Bool)
                .id(7, 7251171731419765683L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbSessionRequest as entity 77 with ids 1 to 5. lastPropertyId is 7, so ids 6 and 7
     * are unused and the next new property takes 8. cacheDate is a String here, whereas
     * DbReviewRequest stores its cacheDate as a Date.
     */
    private static void buildEntityDbSessionRequest(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbSessionRequest");
        entityBuilder.id(77, 8145142699904140298L).lastPropertyId(7, 8373781951146809014L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7142871295353216936L).flags(1);
        entityBuilder.property("request", PropertyType.String)
                .id(2, 4546305268691393268L);
        entityBuilder.property("requestId", PropertyType.String)
                .id(3, 4041876507293513590L);
        entityBuilder.property("sessionId", PropertyType.String)
                .id(4, 31451356288210153L);
        entityBuilder.property("cacheDate", PropertyType.String)
                .id(5, 7589795940075004484L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbStat as entity 14. lastPropertyId is 18 (enrollmentId), and ids 5 and 16 are not
     * declared. It holds account and user identifiers, an attempts count, keyAccess and lastState
     * text, and busy and offline Bools, with no column indexed. DbStatData refers to it only
     * through a plain statId Long.
     */
    private static void buildEntityDbStat(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbStat");
        entityBuilder.id(14, 2690260865715644341L).lastPropertyId(18, 4541910603334844645L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 1859431000649949875L).flags(1);
        entityBuilder.property("contentId", PropertyType.Long)
                .id(6, 8678536187950027005L);
        entityBuilder.property("lpId", PropertyType.Long)
                .id(7, 8690962133928472503L);
        entityBuilder.property("enrollmentId", PropertyType.String)
                .id(18, 4541910603334844645L);
        entityBuilder.property("accountUrl", PropertyType.String)
                .id(2, 7609752050089525372L);
        entityBuilder.property("accountId", PropertyType.Long)
                .id(3, 3498161582012335565L);
        entityBuilder.property("accountApiVersions", PropertyType.String)
                .id(17, 2708175917815139523L);
        entityBuilder.property("userId", PropertyType.Long)
                .id(4, 6684834788597505945L);
        entityBuilder.property("attempts", PropertyType.Int)
                .id(8, 30565737519580014L);
        entityBuilder.property("keyAccess", PropertyType.String)
                .id(9, 6275780770095372837L);
        entityBuilder.property("lastState", PropertyType.String)
                .id(10, 8696937187640900522L);
        entityBuilder.property("contentItemViewId", PropertyType.Long)
                .id(11, 4528118462369584920L).flags(2);
        entityBuilder.property("offline", PropertyType.Bool)
                .id(12, 8090163653152004683L);
        entityBuilder.property("busy", PropertyType.Bool)
                .id(13, 3232223067264443771L);
        entityBuilder.property("type", PropertyType.Int)
                .id(14, 6776850582523629355L);
        entityBuilder.property("time", PropertyType.Long)
                .id(15, 4898493976939270958L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbStatData as entity 15 with ids 1 to 3; lastPropertyId is 4, so id 4 is unused.
     * statId is an unindexed Long, not a relation, so removing a DbStat leaves rows that hold its
     * id untouched.
     */
    private static void buildEntityDbStatData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbStatData");
        entityBuilder.id(15, 5551257264594376547L).lastPropertyId(4, 1456600269237815718L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4928802262563561244L).flags(1);
        entityBuilder.property("statId", PropertyType.Long)
                .id(2, 2923815277883914216L);
        entityBuilder.property("stats", PropertyType.String)
                .id(3, 9001554701458950355L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbStoredFile as entity 16. The declared ids are 1, 2 and 4 to 10, leaving 3 unused.
     * fileId is a Long marked as an object type, with no index. The location is split across
     * fileDir and fileName.
     */
    private static void buildEntityDbStoredFile(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbStoredFile");
        entityBuilder.id(16, 1061210164816619712L).lastPropertyId(10, 6138553523190321297L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3718706088770095209L).flags(1);
        entityBuilder.property("fileId", PropertyType.Long)
                .id(2, 931539684405339514L).flags(2);
        entityBuilder.property("fileDir", PropertyType.String)
                .id(9, 8142225065269252675L);
        entityBuilder.property("fileName", PropertyType.String)
                .id(10, 6138553523190321297L);
        entityBuilder.property("url", PropertyType.String)
                .id(4, 8891749467989100974L);
        entityBuilder.property("fileType", PropertyType.Int)
                .id(5, 768562917326971919L).flags(2);
        entityBuilder.property("fileSize", PropertyType.Long)
                .id(6, 180906130261206702L);
        entityBuilder.property("loadingState", PropertyType.Int)
                .id(7, 3890205297557147040L).flags(2);
        entityBuilder.property("loadingProgress", PropertyType.Int)
                .id(8, 1727974340078294502L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbTincanRequest as entity 17 with ids 1 to 5. url, method, headers and postData are
     * each a plain String column.
     */
    private static void buildEntityDbTincanRequest(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbTincanRequest");
        entityBuilder.id(17, 6939921069019734044L).lastPropertyId(5, 590590029486746751L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8272039866816260458L).flags(1);
        entityBuilder.property("url", PropertyType.String)
                .id(2, 9049711193965118187L);
        entityBuilder.property("method", PropertyType.String)
                .id(3, 313354752548751203L);
        entityBuilder.property("headers", PropertyType.String)
                .id(4, 4128152923333926575L);
        entityBuilder.property("postData", PropertyType.String)
                .id(5, 590590029486746751L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbTraining as entity 59. serverId has a non-unique hash index (2048, index 30).
     * lastPropertyId is 29 (categoryIds), and ids 2, 3, 5 to 7, 12 to 15, 19 and 20 are not
     * declared. It keeps both a categoryId String and a categoryIds StringVector, and two
     * standalone to-many relations follow.
     */
    private static void buildEntityDbTraining(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbTraining");
        entityBuilder.id(59, 8776819570718083010L).lastPropertyId(29, 2645432321367245783L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5697112263964683516L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(21, 2774973279818860224L).flags(2048)
                .indexId(30, 7942474709909852089L);
        entityBuilder.property("typeId", PropertyType.String)
                .id(22, 7565850707111096692L);
        entityBuilder.property("title", PropertyType.String)
                .id(4, 8094617271341151726L);
        entityBuilder.property("description", PropertyType.String)
                .id(8, 1164561917917592929L);
        entityBuilder.property("organizerId", PropertyType.String)
                .id(9, 5291021912671307820L);
        entityBuilder.property("organizerName", PropertyType.String)
                .id(10, 359872059897592693L);
        entityBuilder.property("organizerAvatarUrl", PropertyType.String)
                .id(11, 8151493454899462829L);
        entityBuilder.property("isFromCatalog", PropertyType.Bool)
                .id(18, 6877321250007908817L);
        entityBuilder.property("categoryId", PropertyType.String)
                .id(23, 540220143015103450L);
        entityBuilder.property("categoryIds", PropertyType.StringVector)
                .id(29, 2645432321367245783L).flags(2);
        entityBuilder.property("catalogOrderNumber", PropertyType.Int)
                .id(27, 3293317329034911798L);
        entityBuilder.property("thumbnailUrl", PropertyType.String)
                .id(16, 5192936726024089202L);
        entityBuilder.property("coverImageUrl", PropertyType.String)
                .id(17, 4104394420666815210L);
        entityBuilder.property("awardsCertificate", PropertyType.Bool)
                .id(24, 4525921772084749168L);
        entityBuilder.property("byRequest", PropertyType.Bool)
                .id(25, 6908632162446618225L);
        entityBuilder.property("lastAttendanceDate", PropertyType.String)
                .id(26, 1685293178500538068L);
        entityBuilder.property("isRecommended", PropertyType.Bool)
                .id(28, 3283834032710893316L);
        // sessions is relation 8, targeting DbSession (entity 56). enrollments, on the next line,
        // is relation 9, targeting DbTrainingEnrollment (entity 60). Each pair must repeat its
        // target's own id and uid.
        entityBuilder.relation("sessions", 8, 6188369101330718254L, 56, 136906323535895290L);
        entityBuilder.relation("enrollments", 9, 8915306522054254434L, 60, 1366947616562302226L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbTrainingCategory as entity 62. As in DbEventCategory, the non-unique hash index
     * is on name (index 33), and serverId is unindexed.
     */
    private static void buildEntityDbTrainingCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbTrainingCategory");
        entityBuilder.id(62, 8471895858614762814L).lastPropertyId(3, 5916803590804235949L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6626625690661815908L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 7616640674141273880L);
        entityBuilder.property("name", PropertyType.String)
                .id(3, 5916803590804235949L).flags(2048)
                .indexId(33, 8780072810603784887L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbTrainingEnrollment as entity 60, uid 1366947616562302226L, the target of
     * DbTraining.enrollments. serverId is unique with a hash index (2080, index 31). The declared
     * ids are 1 and 5 to 14, leaving 2 to 4 unused. trainingId and sessionId are Strings, not
     * relations.
     */
    private static void buildEntityDbTrainingEnrollment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbTrainingEnrollment");
        entityBuilder.id(60, 1366947616562302226L).lastPropertyId(14, 3914002851175604468L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 1524330206510848800L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(5, 4048203636724302844L).flags(2080)
                .indexId(31, 8532653711704089274L);
        entityBuilder.property("courseId", PropertyType.Long)
                .id(6, 5093427899252805525L).flags(2);
        entityBuilder.property("trainingId", PropertyType.String)
                .id(9, 6426085791700252163L);
        entityBuilder.property("sessionId", PropertyType.String)
                .id(7, 2457978364937558094L);
        entityBuilder.property("canChangeSession", PropertyType.Bool)
                .id(8, 6664212199398883646L);
        entityBuilder.property("canUnenroll", PropertyType.Bool)
                .id(10, 6840444782249672911L);
        entityBuilder.property("parentCourseTitle", PropertyType.String)
                .id(11, 4374839873650898387L);
        entityBuilder.property("locked", PropertyType.Bool)
                .id(12, 5689657149914557626L).flags(2);
        entityBuilder.property("createdAt", PropertyType.String)
                .id(13, 5542804841607417195L);
        entityBuilder.property("parentCourseDueDate", PropertyType.String)
                .id(14, 3914002851175604468L);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbTrainingType as entity 61 with ids 1 to 4. serverId is unique with a hash index
     * (2080, index 32). translationsJson is a single String column, and source is an Int marked as
     * an object type.
     */
    private static void buildEntityDbTrainingType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbTrainingType");
        entityBuilder.id(61, 1287649884342456562L).lastPropertyId(4, 5020722498988876348L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7838928156216134142L).flags(1);
        entityBuilder.property("serverId", PropertyType.String)
                .id(2, 5250084961963836423L).flags(2080)
                .indexId(32, 7766428385399766931L);
        entityBuilder.property("translationsJson", PropertyType.String)
                .id(3, 1428988366309188579L);
        entityBuilder.property("source", PropertyType.Int)
                .id(4, 5020722498988876348L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbUserField as entity 75. The declared ids are 1 to 4, 6 and 7, leaving 5 unused.
     * fieldId, type and value are Strings, and maxSize is an Int marked as an object type.
     */
    private static void buildEntityDbUserField(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbUserField");
        entityBuilder.id(75, 5126584151615624452L).lastPropertyId(7, 6588046120558172622L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8832724913494422339L).flags(1);
        entityBuilder.property("fieldId", PropertyType.String)
                .id(2, 163963168047085117L);
        entityBuilder.property("type", PropertyType.String)
                .id(3, 5980460798124239934L);
        entityBuilder.property("value", PropertyType.String)
                .id(4, 7050359942617411274L);
        entityBuilder.property("isEditable", PropertyType.Bool)
                .id(6, 8424313956069921296L);
        entityBuilder.property("maxSize", PropertyType.Int)
                .id(7, 6588046120558172622L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares DbWorkspace as entity 105 with ids 1 to 11. uid is unique with replace (34848,
     * index 82). rootFolderId is an unindexed String, and overlayOpacity is the only Double column
     * in this entity.
     */
    private static void buildEntityDbWorkspace(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbWorkspace");
        entityBuilder.id(105, 2275807935810278509L).lastPropertyId(11, 1212158517887041467L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5986074095135560212L).flags(1);
        entityBuilder.property("uid", PropertyType.String)
                .id(2, 1848813390992706542L).flags(34848)
                .indexId(82, 6165697466534792429L);
        entityBuilder.property("title", PropertyType.String)
                .id(3, 75297702438189685L);
        entityBuilder.property("description", PropertyType.String)
                .id(4, 4070492494381756787L);
        entityBuilder.property("materialsCount", PropertyType.Int)
                .id(5, 5449040905098392922L);
        entityBuilder.property("rootFolderId", PropertyType.String)
                .id(6, 1154718826962423585L);
        entityBuilder.property("backgroundColor", PropertyType.String)
                .id(7, 9188161133726346210L);
        entityBuilder.property("textColor", PropertyType.String)
                .id(8, 4539442994989980202L);
        entityBuilder.property("overlayColor", PropertyType.String)
                .id(9, 8716467382772838230L);
        entityBuilder.property("overlayOpacity", PropertyType.Double)
                .id(10, 2911353580965774789L);
        entityBuilder.property("thumbnailUrl", PropertyType.String)
                .id(11, 1212158517887041467L);
        entityBuilder.entityDone();
    }
}
