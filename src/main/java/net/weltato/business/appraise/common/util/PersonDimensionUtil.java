/*
 * Builds PersonActivityDimensionResult records that tie a user's score on one dimension to a
 * classroom record and a content item. The createEmpty methods set the identifying fields, and
 * each create overload calls a createEmpty variant and then adds the score. The overloads differ
 * only in whether the log type arrives as a ClassroomLogTypeEnum, as its key string, or from a
 * ClassroomActivity.
 */
package net.weltato.business.appraise.common.util;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.enums.ClassroomLogTypeEnum;
import net.weltato.business.appraise.common.enums.DimensionEnum;

public class PersonDimensionUtil {

    /**
     * The score stays at its default. The enum's key(), not the enum itself, is stored as the
     * type, so the result matches one built by the string overload with the same key.
     */
    public static PersonActivityDimensionResult createEmpty(ClassroomLogTypeEnum logTypeEnum, Long classroomRecordId, Long contentId, DimensionEnum dimensionEnum, Long userId) {
        PersonActivityDimensionResult dimensionResult = new PersonActivityDimensionResult();
        dimensionResult.setClassroomRecordId(classroomRecordId);
        dimensionResult.setCotentId(contentId);
        dimensionResult.setDimensionKey(dimensionEnum.key());
        dimensionResult.setType(logTypeEnum.key());
        dimensionResult.setUserId(userId);
        return dimensionResult;
    }

    /**
     * The type string is stored as given and is not checked against ClassroomLogTypeEnum.
     */
    public static PersonActivityDimensionResult createEmpty(String logTypeEnumKey, Long classroomRecordId, Long contentId, DimensionEnum dimensionEnum, Long userId) {
        PersonActivityDimensionResult dimensionResult = new PersonActivityDimensionResult();
        dimensionResult.setClassroomRecordId(classroomRecordId);
        dimensionResult.setCotentId(contentId);
        dimensionResult.setDimensionKey(dimensionEnum.key());
        dimensionResult.setType(logTypeEnumKey);
        dimensionResult.setUserId(userId);
        return dimensionResult;
    }

    /**
     * Delegates to createEmpty so the identifying fields are set in one place, then adds the
     * score.
     */
    public static PersonActivityDimensionResult create(ClassroomLogTypeEnum logTypeEnum, Long classroomRecordId, Long contentId, DimensionEnum dimensionEnum, Long userId,float score) {
        PersonActivityDimensionResult dimensionResult = createEmpty(logTypeEnum, classroomRecordId, contentId, dimensionEnum, userId);
        dimensionResult.setScore(score);
        return dimensionResult;
    }

    public static PersonActivityDimensionResult create(String logTypeEnumKey, Long classroomRecordId, Long contentId, DimensionEnum dimensionEnum, Long userId,float score) {
        PersonActivityDimensionResult dimensionResult = createEmpty(logTypeEnumKey, classroomRecordId, contentId, dimensionEnum, userId);
        dimensionResult.setScore(score);
        return dimensionResult;
    }


    /**
     * The classroom record id comes from info, while the content id and type come from activity.
     */
    public static PersonActivityDimensionResult create(DimensionEnum dimensionEnum, ClassroomActivity activity, ClassroomInfo info, Long userId, float score) {
        // A null activity or info throws NullPointerException before any object is built.
        PersonActivityDimensionResult dimensionResult = createEmpty(activity.getType(), info.getId(), activity.getContentId(), dimensionEnum, userId);
        dimensionResult.setScore(score);
        return dimensionResult;
    }
    
    
}
