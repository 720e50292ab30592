/*
 * A plain Java holder, not a Realm object, for a sync counter, version, token and dirty flag. It
 * also offers department-download names that alias the same fields: setDepartmentId writes
 * syncCount, the department name methods use syncToken, isDownloaded and setDownloaded use dirty,
 * and setPosition writes version.
 */
package app.model;

public class OfflineSyncState {

    private int syncCount;
    private int version;
    private String syncToken;
    private boolean dirty;

    public int getSyncCount() {
        return syncCount;
    }

    public String getSyncToken() {
        return syncToken;
    }

    public void touch(int version) {
        // no-op
    }

    public int getVersion() {
        return version;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setSyncCount(int syncCount) {
        this.syncCount = syncCount;
    }

    public void setSyncToken(String syncToken) {
        this.syncToken = syncToken;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    // The department-download names the dashboard uses for the same values.
    public void setDepartmentId(int departmentId) {
        // Because the aliases share fields, setDepartmentId(7) followed by getSyncCount() returns
        // 7.
        setSyncCount(departmentId);
    }

    public void setDepartmentName(String departmentName) {
        setSyncToken(departmentName);
    }

    public String getDepartmentName() {
        return getSyncToken();
    }

    public boolean isDownloaded() {
        return isDirty();
    }

    public void setDownloaded(boolean downloaded) {
        setDirty(downloaded);
    }

    public void setPosition(int position) {
        // setPosition(3) makes getVersion return 3.
        setVersion(position);
    }

    public void setDownloadingDepartmentId(int departmentId) {
        touch(departmentId);
    }
}
