package com.gensee.utils.upload;

/**
 * One multipart field for FileUploader: a plain value ("VALUE_TYPE") or a file path ("FILE_TYPE").
 */
public class UploadItem {

    private String name;
    private String value;
    private String type;
    private String contentType;

    public UploadItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
