/*
 * Carries an update check result: a download path, a Y/N forced-update flag and two version
 * numbers, with null strings turned into empty ones.
 */
package com.renvenia.jiaozie.info;

//升级实体
public class UpdateInfo {
    private String downloadUrl;//资源路径
    private String update;//是否强制更新 Y是 N 否
    private int version;
    private int updateVersion;

    /**
     * True only for the exact text "Y"; unset or any other text means not forced. The two version
     * fields are never compared here.
     */
    public boolean isUpdate(){
        return getUpdate().equals("Y");
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
    }

    public String getUpdate() {
        return update == null ? "" : update;
    }

    public void setUpdate(String update) {
        this.update = update == null ? "" : update;
    }

    public int getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(int updateVersion) {
        this.updateVersion = updateVersion;
    }
}
