/*
 * Holds one package record of plain fields with getters and setters, where every String field
 * reads and writes as non-null: setters turn null into an empty string, and getters return an
 * empty string for a field that is still unset. The numeric fields have no such guard and stay 0
 * until set. The numeric prices and their String forms are stored separately, and nothing keeps
 * them in step.
 */
package com.renvenia.jiaozie.info;

public class XueXiBaoInfo {
    /**
     * These fields are package-private, so code in this package can assign them directly and skip
     * the setters; the String getters still mask null.
     */
    int tcId;
    String courseName;
    String courseShortName;
    String subjectCode;
    String subscribeNum;
    int trainType;
    /**
     * price and discountPrice are stored as given, with no range check. setPrice does not update
     * priceStr, and setDiscountPrice does not update discountPriceStr, so callers must set both
     * when they need to agree.
     */
    long price;
    long discountPrice;
    String kword;
    String subjectName;
    String trainTypeName;
    String priceStr;
    String discountPriceStr;
    String bannerUrl;

    /**
     * Returns "" both before any set and after setKword(null), so callers cannot tell an unset
     * value from a blank one.
     */
    public String getKword() {
        if(kword == null) {
            return "";
        }
        return kword;
    }

    /**
     * Null is replaced before it is stored, so the field is null only while never set or when
     * assigned directly.
     */
    public void setKword(String s) {
        if(s == null) {
            s = "";
        }
        kword = s;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int i) {
        tcId = i;
    }

    public String getCourseName() {
        if(courseName == null) {
            return "";
        }
        return courseName;
    }

    public void setCourseName(String s) {
        if(s == null) {
            s = "";
        }
        courseName = s;
    }

    public String getCourseShortName() {
        if(courseShortName == null) {
            return "";
        }
        return courseShortName;
    }

    public void setCourseShortName(String s) {
        if(s == null) {
            s = "";
        }
        courseShortName = s;
    }

    public String getSubjectCode() {
        if(subjectCode == null) {
            return "";
        }
        return subjectCode;
    }

    public void setSubjectCode(String s) {
        if(s == null) {
            s = "";
        }
        subjectCode = s;
    }

    public String getSubscribeNum() {
        if(subscribeNum == null) {
            return "";
        }
        return subscribeNum;
    }

    public void setSubscribeNum(String s) {
        if(s == null) {
            s = "";
        }
        subscribeNum = s;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int i) {
        trainType = i;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long l) {
        price = l;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long l) {
        discountPrice = l;
    }

    public String getSubjectName() {
        if(subjectName == null) {
            return "";
        }
        return subjectName;
    }

    public void setSubjectName(String s) {
        if(s == null) {
            s = "";
        }
        subjectName = s;
    }

    public String getTrainTypeName() {
        if(trainTypeName == null) {
            return "";
        }
        return trainTypeName;
    }

    public void setTrainTypeName(String s) {
        if(s == null) {
            s = "";
        }
        trainTypeName = s;
    }

    public String getPriceStr() {
        if(priceStr == null) {
            return "";
        }
        return priceStr;
    }

    public void setPriceStr(String s) {
        if(s == null) {
            s = "";
        }
        priceStr = s;
    }

    public String getDiscountPriceStr() {
        if(discountPriceStr == null) {
            return "";
        }
        return discountPriceStr;
    }

    public void setDiscountPriceStr(String s) {
        if(s == null) {
            s = "";
        }
        discountPriceStr = s;
    }

    public String getBannerUrl() {
        if(bannerUrl == null) {
            return "";
        }
        return bannerUrl;
    }

    public void setBannerUrl(String s) {
        if(s == null) {
            s = "";
        }
        bannerUrl = s;
    }
}
