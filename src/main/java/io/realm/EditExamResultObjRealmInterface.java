/*
 * Declares realmGet$/realmSet$ accessor pairs for an exam result record with ten fields: exam id,
 * name and date, average and total mark as strings, a RealmList of OfflineAudienceResponse under
 * info, and four integer SMS fields. Each field has exactly one getter and one setter.
 */
package io.realm;

import app.model.OfflineAudienceResponse;

public interface EditExamResultObjRealmInterface {
    String realmGet$average();

    String realmGet$exam_date();

    int realmGet$exam_id();

    String realmGet$exam_name();

    RealmList<OfflineAudienceResponse> realmGet$info();

    int realmGet$send_sms();

    int realmGet$send_sms_none();

    int realmGet$send_sms_parent();

    int realmGet$sms_deducted();

    String realmGet$total_mark();

    void realmSet$average(String paramString);

    void realmSet$exam_date(String paramString);

    void realmSet$exam_id(int paramInt);

    void realmSet$exam_name(String paramString);

    void realmSet$info(RealmList<OfflineAudienceResponse> paramRealmList);

    void realmSet$send_sms(int paramInt);

    void realmSet$send_sms_none(int paramInt);

    void realmSet$send_sms_parent(int paramInt);

    void realmSet$sms_deducted(int paramInt);

    void realmSet$total_mark(String paramString);
}
