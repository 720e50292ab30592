/*
 * Maps the OfflineAudienceResponse model onto a Realm table of 21 columns: five int fields,
 * fourteen string fields that may hold null, and two link lists that point to classroom and
 * subject objects. The nested column-info class holds each column's index. Every accessor first
 * checks that the owning Realm is still valid, then reads or writes the bound row through those
 * indexes. Static helpers build the schema entry, check an existing file's table against the
 * model, fill a new object from JSON, copy an unmanaged object graph into a Realm, and write an
 * object straight into the table. The copy and insert paths each pass a cache map through
 * recursive calls so that an object reached twice is stored once.
 */
package io.realm;

import app.model.OfflineAudienceResponse;
import app.model.OfflineClassroomResponse;
import app.model.SubjectResponse;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineAudienceResponseRealmProxy extends OfflineAudienceResponse
    implements RealmObjectProxy, OfflineAudienceResponseRealmProxyInterface {

    /**
     * Holds the table column index for each of the 21 persisted fields. Indexes are looked up by
     * stored column name, so accessors never depend on the physical order of columns in the file.
     * When a copy is needed, it is filled field by field rather than shared.
     */
    static final class OfflineAudienceResponseColumnInfo extends ColumnInfo {
        /**
         * Each index field belongs to the stored column named in the constructor below. The Java
         * names differ from the column names, for example roleIdIndex is the column 'role_id'.
         */
        long roleIdIndex;
        long subroleIdIndex;
        long idIndex;
        long instituteUserIdIndex;
        long nameIndex;
        long mobileIndex;
        long profilePicIndex;
        long parent1NumberIndex;
        long parent2NumberIndex;
        long parent1IdIndex;
        long roleNameIndex;
        long parent1InstituteUserIdIndex;
        long parent2InstituteUserIdIndex;
        long obtainMarksIndex;
        long cityNameIndex;
        long emailIndex;
        long parent2IdIndex;
        long statusIndex;
        long roleNoIndex;
        long classroomsIndex;
        long subjectsIndex;

        /**
         * Resolves every index from the given table by column name, so the table passed in is
         * expected to already carry all 21 columns with the listed types.
         */
        OfflineAudienceResponseColumnInfo(SharedRealm realm, Table table) {
            // 21 is the number of addColumnDetails calls that follow; the two must change together
            // when a field is added or removed.
            super(21);

            // These strings are the stored column names. Each must match the spelling used in the
            // static field list, createRealmObjectSchema, the JSON reader and validateTable, or
            // the index will not point at the intended column.
            this.roleIdIndex = addColumnDetails(table, "role_id", RealmFieldType.INTEGER);
            this.subroleIdIndex = addColumnDetails(table, "subrole_id", RealmFieldType.INTEGER);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.instituteUserIdIndex = addColumnDetails(table, "institute_user_id", RealmFieldType.INTEGER);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.mobileIndex = addColumnDetails(table, "mobile", RealmFieldType.STRING);
            this.profilePicIndex = addColumnDetails(table, "profile_pic", RealmFieldType.STRING);
            this.parent1NumberIndex = addColumnDetails(table, "parent1_number", RealmFieldType.STRING);
            this.parent2NumberIndex = addColumnDetails(table, "parent2_number", RealmFieldType.STRING);
            this.parent1IdIndex = addColumnDetails(table, "parent1_id", RealmFieldType.STRING);
            this.roleNameIndex = addColumnDetails(table, "role_name", RealmFieldType.STRING);
            this.parent1InstituteUserIdIndex = addColumnDetails(table, "parent1_institute_user_id", RealmFieldType.STRING);
            this.parent2InstituteUserIdIndex = addColumnDetails(table, "parent2_institute_user_id", RealmFieldType.STRING);
            // This is the only column name that starts with a capital letter ('Obtain_marks');
            // every other place that names this column uses the same capitalised spelling.
            this.obtainMarksIndex = addColumnDetails(table, "Obtain_marks", RealmFieldType.STRING);
            this.cityNameIndex = addColumnDetails(table, "city_name", RealmFieldType.STRING);
            this.emailIndex = addColumnDetails(table, "email", RealmFieldType.STRING);
            this.parent2IdIndex = addColumnDetails(table, "parent2_id", RealmFieldType.STRING);
            this.statusIndex = addColumnDetails(table, "status", RealmFieldType.INTEGER);
            this.roleNoIndex = addColumnDetails(table, "role_no", RealmFieldType.STRING);
            // The two LIST columns hold links to rows of other tables rather than scalar values,
            // which is why their getters wrap them in a RealmList instead of reading a single
            // cell.
            this.classroomsIndex = addColumnDetails(table, "classrooms", RealmFieldType.LIST);
            this.subjectsIndex = addColumnDetails(table, "subjects", RealmFieldType.LIST);
        }

        /**
         * Copy constructor reached through copy(boolean). The base class receives the source and
         * the mutability flag, then copy(src, this) fills the 21 subclass index fields, which the
         * base class has no knowledge of.
         */
        OfflineAudienceResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new column info with the same indexes and the requested mutability,
         * delegating the field transfer to the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineAudienceResponseColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in dst with the one from src. Both arguments must be this
         * subclass or the casts throw ClassCastException. A field added to the model needs a line
         * here too, or copied column info keeps a stale index for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineAudienceResponseColumnInfo src = (OfflineAudienceResponseColumnInfo) rawSrc;
            final OfflineAudienceResponseColumnInfo dst = (OfflineAudienceResponseColumnInfo) rawDst;
            dst.roleIdIndex = src.roleIdIndex;
            dst.subroleIdIndex = src.subroleIdIndex;
            dst.idIndex = src.idIndex;
            dst.instituteUserIdIndex = src.instituteUserIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.mobileIndex = src.mobileIndex;
            dst.profilePicIndex = src.profilePicIndex;
            dst.parent1NumberIndex = src.parent1NumberIndex;
            dst.parent2NumberIndex = src.parent2NumberIndex;
            dst.parent1IdIndex = src.parent1IdIndex;
            dst.roleNameIndex = src.roleNameIndex;
            dst.parent1InstituteUserIdIndex = src.parent1InstituteUserIdIndex;
            dst.parent2InstituteUserIdIndex = src.parent2InstituteUserIdIndex;
            dst.obtainMarksIndex = src.obtainMarksIndex;
            dst.cityNameIndex = src.cityNameIndex;
            dst.emailIndex = src.emailIndex;
            dst.parent2IdIndex = src.parent2IdIndex;
            dst.statusIndex = src.statusIndex;
            dst.roleNoIndex = src.roleNoIndex;
            dst.classroomsIndex = src.classroomsIndex;
            dst.subjectsIndex = src.subjectsIndex;
        }
    }

    static {
        // Lists the persisted field names in the same order in which the column info registers
        // them, spelled as stored columns rather than as Java properties, for example
        // 'Obtain_marks' for obtainMarks.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("role_id");
        fieldNames.add("subrole_id");
        fieldNames.add("id");
        fieldNames.add("institute_user_id");
        fieldNames.add("name");
        fieldNames.add("mobile");
        fieldNames.add("profile_pic");
        fieldNames.add("parent1_number");
        fieldNames.add("parent2_number");
        fieldNames.add("parent1_id");
        fieldNames.add("role_name");
        fieldNames.add("parent1_institute_user_id");
        fieldNames.add("parent2_institute_user_id");
        fieldNames.add("Obtain_marks");
        fieldNames.add("city_name");
        fieldNames.add("email");
        fieldNames.add("parent2_id");
        fieldNames.add("status");
        fieldNames.add("role_no");
        fieldNames.add("classrooms");
        fieldNames.add("subjects");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the table this proxy's row belongs to. It is set once by
     * realm$injectObjectContext and read by every getter and setter.
     */
    private OfflineAudienceResponseColumnInfo columnInfo;
    /**
     * Carries this object's Realm, row, default-value flag and excluded field names. It is null
     * until realm$injectObjectContext binds it, so no accessor may run before that call.
     */
    private ProxyState<OfflineAudienceResponse> proxyState;
    /**
     * Lazily built wrapper around the classrooms link list. After the first getClassrooms call it
     * is reused, so callers receive the same RealmList instance each time.
     */
    private RealmList<OfflineClassroomResponse> classroomsList;
    /**
     * Lazily built wrapper around the subjects link list, created and reused by getSubjects in the
     * same way as classroomsList.
     */
    private RealmList<SubjectResponse> subjectsList;

    /**
     * After this runs, isUnderConstruction is no longer true, so setters stop using the
     * under-construction branch and take the normal validity-checked write path. Setter calls made
     * by the model's own constructor or field initializers run before this body, so they are
     * handled as construction-time writes.
     */
    OfflineAudienceResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the context object fetched from BaseRealm.objectContext, which supplies
     * the column info, Realm, row, default-value flag and excluded field names. The early return
     * makes a second call a no-op, so a proxy keeps the row it was first bound to.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (OfflineAudienceResponseColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<OfflineAudienceResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Exposes the proxy state so the static helpers here can reach another proxy's Realm and row,
     * as setClassrooms, copyOrUpdate and insert do when they inspect managed objects.
     */
    @Override
    public ProxyState<?> realm$getProxyState() {
        return proxyState;
    }

    /**
     * Reads role_id for the bound row after the Realm validity check and casts the result to int.
     * Every getter below follows this check-first shape, so reading from a closed or otherwise
     * invalid Realm throws instead of returning stale data.
     */
    @Override
    public int getRoleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().n(columnInfo.roleIdIndex);
    }

    /**
     * Uses one of two write paths. During construction, the value is written only if the context
     * accepts default values; otherwise the call returns silently and the column keeps the initial
     * state of the new row. After construction, the Realm is checked and the value is written
     * through the row, widened from int to long for the INTEGER column.
     */
    @Override
    public void setRoleId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            row.f().Q(columnInfo.roleIdIndex, row.E(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // In the normal path the validity check comes first, so a write on an invalid Realm fails
        // before it reaches the row.
        proxyState.getRow$realm().q(columnInfo.roleIdIndex, (long) value);
    }

    /**
     * Reads subrole_id, one of the five int fields with no null form. The JSON reader throws on an
     * explicit JSON null for this key rather than calling the setter.
     */
    @Override
    public int getSubroleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().n(columnInfo.subroleIdIndex);
    }

    /**
     * Follows setRoleId's two-path pattern for subrole_id. A call dropped during construction
     * leaves the column as the new row started.
     */
    @Override
    public void setSubroleId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            row.f().Q(columnInfo.subroleIdIndex, row.E(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().q(columnInfo.subroleIdIndex, (long) value);
    }

    /**
     * Reads the id column. Nothing in this class uses id to find an existing object: copy, insert
     * and the JSON reader never read it to decide what to do.
     */
    @Override
    public int getId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().n(columnInfo.idIndex);
    }

    /**
     * Writes id with no uniqueness check. During construction it follows the same default-value
     * rule as the other setters.
     */
    @Override
    public void setId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            row.f().Q(columnInfo.idIndex, row.E(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().q(columnInfo.idIndex, (long) value);
    }

    /**
     * Reads institute_user_id as an int. The similarly named parent columns
     * parent1_institute_user_id and parent2_institute_user_id are strings, so comparing them with
     * this value needs a conversion.
     */
    @Override
    public int getInstituteUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().n(columnInfo.instituteUserIdIndex);
    }

    /**
     * Writes the int column. A JSON value such as 12.7 arrives here as 12, because the JSON reader
     * takes it through getInt before calling this setter.
     */
    @Override
    public void setInstituteUserId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            row.f().Q(columnInfo.instituteUserIdIndex, row.E(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().q(columnInfo.instituteUserIdIndex, (long) value);
    }

    /**
     * Reads name as a string. validateTable only accepts a file in which this column allows nulls,
     * so callers must be ready for null here.
     */
    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.nameIndex);
    }

    /**
     * String setters branch on null in both paths, because null has to be written as an explicit
     * null rather than passed as a string value. The JSON reader calls this with null for an
     * explicit JSON null and skips it entirely when the key is absent.
     */
    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.nameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.nameIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads mobile, which is stored as a string rather than a number, so characters such as
     * leading zeros or a plus sign are kept exactly as written.
     */
    @Override
    public String getMobile() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.mobileIndex);
    }

    /**
     * Handles null the same way as setName. If defaults are refused during construction, even a
     * null default is ignored and the column keeps its initial state.
     */
    @Override
    public void setMobile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.mobileIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.mobileIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.mobileIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.mobileIndex, value);
        }
    }

    /**
     * Reads profile_pic. This class does not check the form of the string; it returns whatever was
     * stored, or null.
     */
    @Override
    public String getProfilePic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.profilePicIndex);
    }

    /**
     * Nullable string setter for profile_pic. copy calls it after construction with the source
     * object's value, so a null on the source is carried over as null.
     */
    @Override
    public void setProfilePic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.profilePicIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.profilePicIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.profilePicIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.profilePicIndex, value);
        }
    }

    /**
     * Reads parent1_number. Each parent has its own set of columns (number, id, institute user
     * id), and nothing in this class keeps the columns of one set consistent with each other.
     */
    @Override
    public String getParent1Number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.parent1NumberIndex);
    }

    /**
     * Writes parent1_number only. The other parent1 columns are untouched, so changing a parent's
     * number does not clear or update that parent's id.
     */
    @Override
    public void setParent1Number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.parent1NumberIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.parent1NumberIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.parent1NumberIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.parent1NumberIndex, value);
        }
    }

    /**
     * Second-parent counterpart of getParent1Number, read from the parent2_number column.
     */
    @Override
    public String getParent2Number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.parent2NumberIndex);
    }

    /**
     * Writes parent2_number with the same two-path, null-aware logic as setParent1Number. The two
     * parent slots never affect each other.
     */
    @Override
    public void setParent2Number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.parent2NumberIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.parent2NumberIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.parent2NumberIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.parent2NumberIndex, value);
        }
    }

    /**
     * Reads parent1_id as a string, even though this object's own id and institute_user_id are
     * ints, so callers that compare ids across the two must convert.
     */
    @Override
    public String getParent1Id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.parent1IdIndex);
    }

    /**
     * Writes parent1_id. A null value goes down the explicit-null branch in both the construction
     * path and the normal path.
     */
    @Override
    public void setParent1Id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.parent1IdIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.parent1IdIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.parent1IdIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.parent1IdIndex, value);
        }
    }

    /**
     * Reads role_name. It is stored independently of role_id and subrole_id, so the name and the
     * numeric ids can disagree if only some of them are set.
     */
    @Override
    public String getRoleName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.roleNameIndex);
    }

    /**
     * Writes role_name only. No int role column is derived from it or checked against it.
     */
    @Override
    public void setRoleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.roleNameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.roleNameIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.roleNameIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.roleNameIndex, value);
        }
    }

    /**
     * Reads parent1_institute_user_id, a string column, unlike the int institute_user_id that
     * belongs to the object itself.
     */
    @Override
    public String getParent1InstituteUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.parent1InstituteUserIdIndex);
    }

    /**
     * Writes parent1_institute_user_id. The JSON reader reaches this through getString, so the
     * column receives text even when the JSON carries a number.
     */
    @Override
    public void setParent1InstituteUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.parent1InstituteUserIdIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.parent1InstituteUserIdIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.parent1InstituteUserIdIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.parent1InstituteUserIdIndex, value);
        }
    }

    /**
     * Reads parent2_institute_user_id, the string counterpart for the second parent slot.
     */
    @Override
    public String getParent2InstituteUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.parent2InstituteUserIdIndex);
    }

    /**
     * Writes parent2_institute_user_id with the usual null branch. A call dropped during
     * construction leaves the initial state of the cell.
     */
    @Override
    public void setParent2InstituteUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.parent2InstituteUserIdIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.parent2InstituteUserIdIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.parent2InstituteUserIdIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.parent2InstituteUserIdIndex, value);
        }
    }

    /**
     * Reads the column spelled 'Obtain_marks'. Marks are kept as a string, so any arithmetic needs
     * parsing by the caller, and null means no value was stored.
     */
    @Override
    public String getObtainMarks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.obtainMarksIndex);
    }

    /**
     * Writes the marks string as given, without numeric validation. For example, "45.5" and
     * "absent" are both accepted and stored verbatim.
     */
    @Override
    public void setObtainMarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.obtainMarksIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.obtainMarksIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.obtainMarksIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.obtainMarksIndex, value);
        }
    }

    /**
     * Reads city_name as a free-form string or null.
     */
    @Override
    public String getCityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.cityNameIndex);
    }

    /**
     * Writes city_name. copy, insert and the JSON reader all treat it as an optional string,
     * writing null when the source has none.
     */
    @Override
    public void setCityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.cityNameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.cityNameIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.cityNameIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.cityNameIndex, value);
        }
    }

    /**
     * Reads email. This class never validates its format.
     */
    @Override
    public String getEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.emailIndex);
    }

    /**
     * Writes any string or null to email. Validation, if any, must happen before the call.
     */
    @Override
    public void setEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.emailIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.emailIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.emailIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.emailIndex, value);
        }
    }

    /**
     * Reads parent2_id, a string column paired by name with parent1_id.
     */
    @Override
    public String getParent2Id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.parent2IdIndex);
    }

    /**
     * Writes parent2_id. As with the other parent columns, nothing else is updated alongside it.
     */
    @Override
    public void setParent2Id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.parent2IdIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.parent2IdIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.parent2IdIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.parent2IdIndex, value);
        }
    }

    /**
     * Reads status, the fifth int column. validateTable rejects a file in which this column allows
     * nulls.
     */
    @Override
    public int getStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().n(columnInfo.statusIndex);
    }

    /**
     * Writes status. The JSON reader throws IllegalArgumentException on a JSON null for this key
     * before reaching here, so the setter itself never needs a null branch.
     */
    @Override
    public void setStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            row.f().Q(columnInfo.statusIndex, row.E(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().q(columnInfo.statusIndex, (long) value);
    }

    /**
     * Reads role_no, which is stored as a string despite its name. Values such as "07" keep their
     * leading zero.
     */
    @Override
    public String getRoleNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().J(columnInfo.roleNoIndex);
    }

    /**
     * Writes role_no using the same two-path, null-aware logic as the other string setters.
     */
    @Override
    public void setRoleNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Still under construction: write straight to the table
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.f().R(columnInfo.roleNoIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.roleNoIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().A(columnInfo.roleNoIndex);
        } else {
            proxyState.getRow$realm().d(columnInfo.roleNoIndex, value);
        }
    }

    /**
     * On the first call, builds a RealmList over the row's classrooms link list and caches it in
     * classroomsList. Later calls return that same live list, and the validity check runs on every
     * call, including those that return the cached list. Changes made through the returned list go
     * to the stored links, not to a detached copy.
     */
    @Override
    public RealmList<OfflineClassroomResponse> getClassrooms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classroomsList != null) {
            return classroomsList;
        } else {
            LinkView linkView = proxyState.getRow$realm().l(columnInfo.classroomsIndex);
            classroomsList = new RealmList<OfflineClassroomResponse>(OfflineClassroomResponse.class, linkView, proxyState.getRealm$realm());
            return classroomsList;
        }
    }

    /**
     * Replaces the classrooms links as a whole. During construction the call is dropped if
     * defaults are refused or if "classrooms" is an excluded field. The JSON reader excludes it
     * whenever its JSON carries the key, so a default list assigned by the model constructor
     * cannot overtake the JSON contents.
     */
    @Override
    public void setClassrooms(RealmList<OfflineClassroomResponse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("classrooms")) {
                return;
            }
            // Only an unmanaged list is rebuilt. Each unmanaged element is copied into this Realm
            // with copyToRealm, while null and already-managed elements are passed through as they
            // are. A managed list is used unchanged and still faces the checks below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OfflineClassroomResponse> original = value;
                value = new RealmList<OfflineClassroomResponse>();
                for (OfflineClassroomResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here. A null value returns before any element is processed, so no new
        // links are added for it.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().l(columnInfo.classroomsIndex);
        links.c();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid, and bound to the very same Realm instance, compared
        // by reference rather than by path. The first element that fails throws
        // IllegalArgumentException. For example, with [a, b] where b is unmanaged, a passes both
        // checks and is handled before b triggers the exception.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realm$getProxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy)linkedObject).realm$getProxyState().getRow$realm().E());
        }
    }

    /**
     * Same lazy, cached wrapping as getClassrooms, over the subjects link list. The cached
     * instance in subjectsList is returned on every later call after the validity check.
     */
    @Override
    public RealmList<SubjectResponse> getSubjects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subjectsList != null) {
            return subjectsList;
        } else {
            LinkView linkView = proxyState.getRow$realm().l(columnInfo.subjectsIndex);
            subjectsList = new RealmList<SubjectResponse>(SubjectResponse.class, linkView, proxyState.getRealm$realm());
            return subjectsList;
        }
    }

    /**
     * Replaces the subjects links. Construction-time calls are dropped when defaults are refused
     * or when "subjects" is excluded, and an unmanaged list is first rebuilt with its unmanaged
     * elements copied into this Realm.
     */
    @Override
    public void setSubjects(RealmList<SubjectResponse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subjects")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SubjectResponse> original = value;
                value = new RealmList<SubjectResponse>();
                for (SubjectResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the logic matches setClassrooms. A null value stops before any element is
        // handled, and otherwise each element is checked in order.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().l(columnInfo.subjectsIndex);
        links.c();
        if (value == null) {
            return;
        }
        // An element that is not a valid managed object, or that belongs to a different Realm
        // instance (even one on the same file), throws IllegalArgumentException. Elements before
        // it have already been processed.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realm$getProxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy)linkedObject).realm$getProxyState().getRow$realm().E());
        }
    }

    /**
     * Creates a new managed object and fills it from the JSON keys that are present. An absent key
     * leaves the column as created. An explicit JSON null clears a string field or list, but
     * throws IllegalArgumentException for the five int fields. The update flag does not change how
     * this object is written; it is only handed on to the nested classroom and subject readers.
     */
    public static OfflineAudienceResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys that the JSON will supply for the list fields are marked as excluded, so a default
        // list set by the model constructor during creation is ignored. The capacity of 2 matches
        // the two list fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("classrooms")) {
            excludeFields.add("classrooms");
        }
        if (json.has("subjects")) {
            excludeFields.add("subjects");
        }
        // The object is fully constructed once this returns, so each setter call below takes the
        // normal validity-checked write path.
        OfflineAudienceResponse obj = realm.createObjectInternal(OfflineAudienceResponse.class, true, excludeFields);
        // For an int key, getInt converts the JSON value and throws JSONException if it is not
        // numeric. A fractional number is truncated, so 3.9 becomes 3. The (int) cast adds nothing
        // to that conversion.
        if (json.has("role_id")) {
            if (json.isNull("role_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'role_id' to null.");
            }
            obj.setRoleId((int) json.getInt("role_id"));
        }
        if (json.has("subrole_id")) {
            if (json.isNull("subrole_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subrole_id' to null.");
            }
            obj.setSubroleId((int) json.getInt("subrole_id"));
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            obj.setId((int) json.getInt("id"));
        }
        if (json.has("institute_user_id")) {
            if (json.isNull("institute_user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'institute_user_id' to null.");
            }
            obj.setInstituteUserId((int) json.getInt("institute_user_id"));
        }
        // For a string key there are three cases: an absent key skips the setter, a JSON null
        // stores null, and any other value is written as returned by getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("mobile")) {
            if (json.isNull("mobile")) {
                obj.setMobile(null);
            } else {
                obj.setMobile((String) json.getString("mobile"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                obj.setProfilePic(null);
            } else {
                obj.setProfilePic((String) json.getString("profile_pic"));
            }
        }
        if (json.has("parent1_number")) {
            if (json.isNull("parent1_number")) {
                obj.setParent1Number(null);
            } else {
                obj.setParent1Number((String) json.getString("parent1_number"));
            }
        }
        if (json.has("parent2_number")) {
            if (json.isNull("parent2_number")) {
                obj.setParent2Number(null);
            } else {
                obj.setParent2Number((String) json.getString("parent2_number"));
            }
        }
        if (json.has("parent1_id")) {
            if (json.isNull("parent1_id")) {
                obj.setParent1Id(null);
            } else {
                obj.setParent1Id((String) json.getString("parent1_id"));
            }
        }
        if (json.has("role_name")) {
            if (json.isNull("role_name")) {
                obj.setRoleName(null);
            } else {
                obj.setRoleName((String) json.getString("role_name"));
            }
        }
        if (json.has("parent1_institute_user_id")) {
            if (json.isNull("parent1_institute_user_id")) {
                obj.setParent1InstituteUserId(null);
            } else {
                obj.setParent1InstituteUserId((String) json.getString("parent1_institute_user_id"));
            }
        }
        if (json.has("parent2_institute_user_id")) {
            if (json.isNull("parent2_institute_user_id")) {
                obj.setParent2InstituteUserId(null);
            } else {
                obj.setParent2InstituteUserId((String) json.getString("parent2_institute_user_id"));
            }
        }
        if (json.has("Obtain_marks")) {
            if (json.isNull("Obtain_marks")) {
                obj.setObtainMarks(null);
            } else {
                obj.setObtainMarks((String) json.getString("Obtain_marks"));
            }
        }
        if (json.has("city_name")) {
            if (json.isNull("city_name")) {
                obj.setCityName(null);
            } else {
                obj.setCityName((String) json.getString("city_name"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("parent2_id")) {
            if (json.isNull("parent2_id")) {
                obj.setParent2Id(null);
            } else {
                obj.setParent2Id((String) json.getString("parent2_id"));
            }
        }
        // status follows the same non-nullable rule as the four leading int fields: a JSON null
        // throws, and a present value goes through getInt.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            obj.setStatus((int) json.getInt("status"));
        }
        if (json.has("role_no")) {
            if (json.isNull("role_no")) {
                obj.setRoleNo(null);
            } else {
                obj.setRoleNo((String) json.getString("role_no"));
            }
        }
        // An explicit null calls setClassrooms(null). An array first clears the current list, then
        // creates one nested object per element, in array order, through the classroom proxy's
        // JSON reader. Each array entry must be a JSON object or getJSONObject throws
        // JSONException, and an empty array leaves the list empty.
        if (json.has("classrooms")) {
            if (json.isNull("classrooms")) {
                obj.setClassrooms(null);
            } else {
                obj.getClassrooms().clear();
                JSONArray array = json.getJSONArray("classrooms");
                for (int i = 0; i < array.length(); i++) {
                    OfflineClassroomResponse item = OfflineClassroomResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getClassrooms().add(item);
                }
            }
        }
        // Same handling for subjects. Each array element is turned into an object by
        // OfflineSubjectResponseRealmProxy's JSON reader and appended in array order.
        if (json.has("subjects")) {
            if (json.isNull("subjects")) {
                obj.setSubjects(null);
            } else {
                obj.getSubjects().clear();
                JSONArray array = json.getJSONArray("subjects");
                for (int i = 0; i < array.length(); i++) {
                    SubjectResponse item = OfflineSubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSubjects().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * When the first check on the schema fails, this declares the 19 scalar fields with the same
     * names and types used by the column info. It then declares each list field against the schema
     * entry for its target class, first calling that class's createRealmObjectSchema when the
     * matching check fails. Otherwise it returns the entry fetched by the class name.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("OfflineAudienceResponse")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineAudienceResponse");
            // The ints are declared with true as the last argument and the strings with false, the
            // same split validateTable enforces when it rejects nullable int columns and
            // non-nullable string columns.
            realmObjectSchema.b("role_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("subrole_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("institute_user_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("mobile", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("profile_pic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("parent1_number", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("parent2_number", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("parent1_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("role_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("parent1_institute_user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("parent2_institute_user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("Obtain_marks", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("city_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("email", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("parent2_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("status", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("role_no", RealmFieldType.STRING, false, false, false);
            // The target class must be set up before the LIST field can reference its schema
            // object, so this runs before the classrooms field is declared.
            if (!realmSchema.c("OfflineClassroomResponse")) {
                OfflineClassroomResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            RealmObjectSchema offlineClassroomResponseRealmObjectSchema = realmSchema.e("OfflineClassroomResponse");
            realmObjectSchema.a("classrooms", RealmFieldType.LIST, offlineClassroomResponseRealmObjectSchema);
            // The subjects list is declared against the entry named "OfflineSubjectResponse", the
            // same class name validateTable expects behind the subjects column.
            if (!realmSchema.c("OfflineSubjectResponse")) {
                OfflineSubjectResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            RealmObjectSchema offlineSubjectResponseRealmObjectSchema = realmSchema.e("OfflineSubjectResponse");
            realmObjectSchema.a("subjects", RealmFieldType.LIST, offlineSubjectResponseRealmObjectSchema);
            return realmObjectSchema;
        }
        return realmSchema.e("OfflineAudienceResponse");
    }

    /**
     * Returns an object that lives in realm. It throws IllegalArgumentException for a proxy bound
     * to a Realm with a different threadId, and returns the input unchanged when its Realm has the
     * same file path. It returns the cached copy if this object was already copied in the current
     * pass, and otherwise makes a fresh copy. The update flag does not change which of these
     * branches is taken.
     */
    public static OfflineAudienceResponse copyOrUpdate(Realm realm, OfflineAudienceResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realm$getProxyState().getRealm$realm() != null) {
                if (realmProxy.realm$getProxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realm$getProxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmProxy.realm$getProxyState().getRealm$realm();
                // Comparing by path means that another Realm instance opened on the same file
                // counts as the same Realm, so no copy is made. The thread check above runs first,
                // so this never hands back an object from another thread.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made in this pass. It lets shared
        // objects and cycles in the graph resolve to a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineAudienceResponse) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the new object and registers it in the cache before copying any field. If a
     * classroom or subject graph leads back to this object, it then resolves to the new object
     * instead of recursing without end. The cache check at the top gives direct callers the same
     * protection that copyOrUpdate does.
     */
    public static OfflineAudienceResponse copy(Realm realm, OfflineAudienceResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (OfflineAudienceResponse) realmObjectProxy;
        } else {
            OfflineAudienceResponse realmObject = realm.createObjectInternal(OfflineAudienceResponse.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // These setters run after construction, so each one writes immediately. Nullable
            // strings carry null across unchanged, and ints are copied as is.
            realmObject.setRoleId(newObject.getRoleId());
            realmObject.setSubroleId(newObject.getSubroleId());
            realmObject.setId(newObject.getId());
            realmObject.setInstituteUserId(newObject.getInstituteUserId());
            realmObject.setName(newObject.getName());
            realmObject.setMobile(newObject.getMobile());
            realmObject.setProfilePic(newObject.getProfilePic());
            realmObject.setParent1Number(newObject.getParent1Number());
            realmObject.setParent2Number(newObject.getParent2Number());
            realmObject.setParent1Id(newObject.getParent1Id());
            realmObject.setRoleName(newObject.getRoleName());
            realmObject.setParent1InstituteUserId(newObject.getParent1InstituteUserId());
            realmObject.setParent2InstituteUserId(newObject.getParent2InstituteUserId());
            realmObject.setObtainMarks(newObject.getObtainMarks());
            realmObject.setCityName(newObject.getCityName());
            realmObject.setEmail(newObject.getEmail());
            realmObject.setParent2Id(newObject.getParent2Id());
            realmObject.setStatus(newObject.getStatus());
            realmObject.setRoleNo(newObject.getRoleNo());

            // A null source list leaves the new list empty. For each element, a copy already in
            // the cache is reused; otherwise the element goes through the classroom proxy's
            // copyOrUpdate. If an element appears twice, the second lookup finds the first copy in
            // the cache whenever the first copy was registered there, so both links point at one
            // object.
            RealmList<OfflineClassroomResponse> classroomsList = newObject.getClassrooms();
            if (classroomsList != null) {
                RealmList<OfflineClassroomResponse> classroomsRealmList = realmObject.getClassrooms();
                for (int i = 0; i < classroomsList.size(); i++) {
                    OfflineClassroomResponse classroomsItem = classroomsList.get(i);
                    OfflineClassroomResponse cacheclassrooms = (OfflineClassroomResponse) cache.get(classroomsItem);
                    if (cacheclassrooms != null) {
                        classroomsRealmList.add(cacheclassrooms);
                    } else {
                        classroomsRealmList.add(OfflineClassroomResponseRealmProxy.copyOrUpdate(realm, classroomsList.get(i), update, cache));
                    }
                }
            }

            // Subjects are copied in the same order-preserving way, through the cache first and
            // then OfflineSubjectResponseRealmProxy.copyOrUpdate.
            RealmList<SubjectResponse> subjectsList = newObject.getSubjects();
            if (subjectsList != null) {
                RealmList<SubjectResponse> subjectsRealmList = realmObject.getSubjects();
                for (int i = 0; i < subjectsList.size(); i++) {
                    SubjectResponse subjectsItem = subjectsList.get(i);
                    SubjectResponse cachesubjects = (SubjectResponse) cache.get(subjectsItem);
                    if (cachesubjects != null) {
                        subjectsRealmList.add(cachesubjects);
                    } else {
                        subjectsRealmList.add(OfflineSubjectResponseRealmProxy.copyOrUpdate(realm, subjectsList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table without building a managed proxy, and returns the
     * row index it used. An object already managed by a Realm at the same path is not written
     * again; the method returns at once with the index read from its row.
     */
    public static long insert(Realm realm, OfflineAudienceResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realm$getProxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmProxy.realm$getProxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmProxy.realm$getProxyState().getRow$realm().E();
                }
            }
        }
        Table table = realm.getTable(OfflineAudienceResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineAudienceResponseColumnInfo columnInfo = (OfflineAudienceResponseColumnInfo) realm.schema.getColumnInfo(OfflineAudienceResponse.class);
        // The new row index is stored in the cache before any column or link is written. A nested
        // classroom or subject that leads back here then gets this index from the cache instead of
        // inserting a second row.
        long rowIndex = OsObject.c(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        // Each int is widened to long and written to its column by native table pointer. The
        // getter is read once per field.
        Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, rowIndex, (long) object.getRoleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subroleIdIndex, rowIndex, (long) object.getSubroleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, (long) object.getId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.instituteUserIdIndex, rowIndex, (long) object.getInstituteUserId(), false);
        // A null string cannot be passed to nativeSetString, so each string column chooses between
        // nativeSetString and nativeSetNull. The same pattern repeats for every string field
        // below.
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$mobile = object.getMobile();
        if (realmGet$mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
        }
        String realmGet$profilePic = object.getProfilePic();
        if (realmGet$profilePic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicIndex, rowIndex, realmGet$profilePic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIndex, rowIndex, false);
        }
        String realmGet$parent1Number = object.getParent1Number();
        if (realmGet$parent1Number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1NumberIndex, rowIndex, realmGet$parent1Number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent1NumberIndex, rowIndex, false);
        }
        String realmGet$parent2Number = object.getParent2Number();
        if (realmGet$parent2Number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2NumberIndex, rowIndex, realmGet$parent2Number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent2NumberIndex, rowIndex, false);
        }
        String realmGet$parent1Id = object.getParent1Id();
        if (realmGet$parent1Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1IdIndex, rowIndex, realmGet$parent1Id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent1IdIndex, rowIndex, false);
        }
        String realmGet$roleName = object.getRoleName();
        if (realmGet$roleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleNameIndex, rowIndex, realmGet$roleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleNameIndex, rowIndex, false);
        }
        String realmGet$parent1InstituteUserId = object.getParent1InstituteUserId();
        if (realmGet$parent1InstituteUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1InstituteUserIdIndex, rowIndex, realmGet$parent1InstituteUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent1InstituteUserIdIndex, rowIndex, false);
        }
        String realmGet$parent2InstituteUserId = object.getParent2InstituteUserId();
        if (realmGet$parent2InstituteUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2InstituteUserIdIndex, rowIndex, realmGet$parent2InstituteUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent2InstituteUserIdIndex, rowIndex, false);
        }
        String realmGet$obtainMarks = object.getObtainMarks();
        if (realmGet$obtainMarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obtainMarksIndex, rowIndex, realmGet$obtainMarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obtainMarksIndex, rowIndex, false);
        }
        String realmGet$cityName = object.getCityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
        }
        String realmGet$email = object.getEmail();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$parent2Id = object.getParent2Id();
        if (realmGet$parent2Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2IdIndex, rowIndex, realmGet$parent2Id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent2IdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, (long) object.getStatus(), false);
        String realmGet$roleNo = object.getRoleNo();
        if (realmGet$roleNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleNoIndex, rowIndex, realmGet$roleNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleNoIndex, rowIndex, false);
        }

        // The link list is cleared before links are added, so the stored links match the object's
        // current list exactly. For each element, an index already in the cache is linked again
        // without rewriting; otherwise the classroom proxy's insert writes it and returns its
        // index. A null list leaves the links empty.
        long classroomsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.classroomsIndex, rowIndex);
        LinkView.nativeClear(classroomsNativeLinkViewPtr);
        RealmList<OfflineClassroomResponse> classroomsList = object.getClassrooms();
        if (classroomsList != null) {
            for (OfflineClassroomResponse classroomsItem : classroomsList) {
                Long cacheItemIndexclassrooms = cache.get(classroomsItem);
                if (cacheItemIndexclassrooms == null) {
                    cacheItemIndexclassrooms = OfflineClassroomResponseRealmProxy.insert(realm, classroomsItem, cache);
                }
                LinkView.nativeAdd(classroomsNativeLinkViewPtr, cacheItemIndexclassrooms);
            }
        }

        // Same for subjects: links are cleared, then each element is linked by its cached index or
        // by the index from OfflineSubjectResponseRealmProxy.insert, preserving list order.
        long subjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subjectsIndex, rowIndex);
        LinkView.nativeClear(subjectsNativeLinkViewPtr);
        RealmList<SubjectResponse> subjectsList = object.getSubjects();
        if (subjectsList != null) {
            for (SubjectResponse subjectsItem : subjectsList) {
                Long cacheItemIndexsubjects = cache.get(subjectsItem);
                if (cacheItemIndexsubjects == null) {
                    cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insert(realm, subjectsItem, cache);
                }
                LinkView.nativeAdd(subjectsNativeLinkViewPtr, cacheItemIndexsubjects);
            }
        }
        return rowIndex;
    }

    /**
     * Checks an existing file's table against this model and returns column info built from it.
     * Any mismatch throws RealmMigrationNeededException carrying the file path. The order is:
     * class present, column count, then for each field its presence, type and nullability, and for
     * lists the target table.
     */
    public static OfflineAudienceResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name looked up here is the same string that getTableName returns.
        if (!sharedRealm.b0("class_OfflineAudienceResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineAudienceResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineAudienceResponse");
        final long columnCount = table.p();
        // Fewer than 21 columns always throws. More than 21 is only logged when allowExtraColumns
        // is true. For example, 23 columns with the flag set logs "expected 21 but was 23" and
        // continues, while the same table without the flag throws.
        if (columnCount != 21) {
            if (columnCount < 21) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 21 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 21 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 21 but was " + columnCount);
            }
        }
        // Maps each column name to its type so the checks below look fields up by name,
        // independent of column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // The column info is built before the per-field checks. Each nullability check runs only
        // after that field's presence and type checks have passed, so the index it uses refers to
        // an existing column.
        final OfflineAudienceResponseColumnInfo columnInfo = new OfflineAudienceResponseColumnInfo(sharedRealm, table);

        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // Each int field passes three checks in order: the column exists, its type is INTEGER, and
        // it does not allow nulls, as the primitive int property requires.
        if (!columnTypes.containsKey("role_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'role_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("role_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'role_id' in existing Realm file.");
        }
        if (table.E(columnInfo.roleIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'role_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'role_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subrole_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subrole_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subrole_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'subrole_id' in existing Realm file.");
        }
        if (table.E(columnInfo.subroleIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subrole_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'subrole_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.E(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("institute_user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'institute_user_id' in existing Realm file.");
        }
        if (table.E(columnInfo.instituteUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'institute_user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each string field passes three checks in order: the column exists, its type is STRING,
        // and it allows nulls. The error message for a missing nullability flag suggests either
        // @Required or RealmObjectSchema.setNullable.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mobile")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mobile' in existing Realm file.");
        }
        if (!table.E(columnInfo.mobileIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobile' is required. Either set @Required to field 'mobile' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profile_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profile_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profile_pic' in existing Realm file.");
        }
        if (!table.E(columnInfo.profilePicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profile_pic' is required. Either set @Required to field 'profile_pic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parent1_number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent1_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent1_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent1_number' in existing Realm file.");
        }
        if (!table.E(columnInfo.parent1NumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent1_number' is required. Either set @Required to field 'parent1_number' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parent2_number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent2_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent2_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent2_number' in existing Realm file.");
        }
        if (!table.E(columnInfo.parent2NumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent2_number' is required. Either set @Required to field 'parent2_number' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parent1_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent1_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent1_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent1_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.parent1IdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent1_id' is required. Either set @Required to field 'parent1_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("role_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'role_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("role_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'role_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.roleNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'role_name' is required. Either set @Required to field 'role_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parent1_institute_user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent1_institute_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent1_institute_user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent1_institute_user_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.parent1InstituteUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent1_institute_user_id' is required. Either set @Required to field 'parent1_institute_user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parent2_institute_user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent2_institute_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent2_institute_user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent2_institute_user_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.parent2InstituteUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent2_institute_user_id' is required. Either set @Required to field 'parent2_institute_user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Obtain_marks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Obtain_marks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Obtain_marks") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Obtain_marks' in existing Realm file.");
        }
        if (!table.E(columnInfo.obtainMarksIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Obtain_marks' is required. Either set @Required to field 'Obtain_marks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.cityNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_name' is required. Either set @Required to field 'city_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.E(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parent2_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent2_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent2_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent2_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.parent2IdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent2_id' is required. Either set @Required to field 'parent2_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.E(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("role_no")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'role_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("role_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'role_no' in existing Realm file.");
        }
        if (!table.E(columnInfo.roleNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'role_no' is required. Either set @Required to field 'role_no' or migrate using RealmObjectSchema.setNullable().");
        }
        // For a list field, the LIST type alone is not enough. The class_OfflineClassroomResponse
        // table must exist, and the column's link target is checked against that table.
        if (!columnTypes.containsKey("classrooms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'classrooms'");
        }
        if (columnTypes.get("classrooms") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineClassroomResponse' for field 'classrooms'");
        }
        if (!sharedRealm.b0("class_OfflineClassroomResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineClassroomResponse' for field 'classrooms'");
        }
        Table classroomsTable = sharedRealm.T("class_OfflineClassroomResponse");
        if (!table.t(columnInfo.classroomsIndex).B(classroomsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'classrooms': '" + table.t(columnInfo.classroomsIndex).u() + "' expected - was '" + classroomsTable.u() + "'");
        }
        // Subjects are checked the same way against the class_OfflineSubjectResponse table.
        if (!columnTypes.containsKey("subjects")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjects'");
        }
        if (columnTypes.get("subjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineSubjectResponse' for field 'subjects'");
        }
        if (!sharedRealm.b0("class_OfflineSubjectResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineSubjectResponse' for field 'subjects'");
        }
        Table subjectsTable = sharedRealm.T("class_OfflineSubjectResponse");
        if (!table.t(columnInfo.subjectsIndex).B(subjectsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'subjects': '" + table.t(columnInfo.subjectsIndex).u() + "' expected - was '" + subjectsTable.u() + "'");
        }
        return columnInfo;
    }

    /**
     * The table name is the model class name prefixed with "class_", matching the name
     * validateTable looks for.
     */
    public static String getTableName() {
        return "class_OfflineAudienceResponse";
    }

    /**
     * Hashes three values with the usual 17 and 31 scheme: the Realm's path, the string held in
     * tableName, and the long held in rowIndex. The long is folded to an int by XOR-ing its upper
     * and lower halves, so 5 contributes 5 and 2^32 contributes 1. The values are read live on
     * every call, not cached.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().f().u();
        long rowIndex = proxyState.getRow$realm().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches hashCode. Only another instance of exactly this proxy class can be equal, and only
     * when the path, the tableName string and the row value all match. An unmanaged
     * OfflineAudienceResponse therefore never equals a proxy, and two null paths or table names
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OfflineAudienceResponseRealmProxy.class != o.getClass()) return false;

        OfflineAudienceResponseRealmProxy aOfflineAudienceResponse = (OfflineAudienceResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOfflineAudienceResponse.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().f().u();
        String otherTableName = aOfflineAudienceResponse.proxyState.getRow$realm().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().E() != aOfflineAudienceResponse.proxyState.getRow$realm().E()) return false;

        return true;
    }
}
