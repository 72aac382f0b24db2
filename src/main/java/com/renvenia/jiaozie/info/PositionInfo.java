/*
 * A Parcelable id-and-name pair whose no-argument constructor defaults to id 1 with the name 全国.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionInfo implements Parcelable {
    int id;
    String name;

    public PositionInfo() {
        this.id = 1;
        this.name = "全国";
    }

    /**
     * Reads the int and then the string, in the same order writeToParcel writes them; changing one
     * order without the other breaks unparceling.
     */
    public PositionInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static Creator<PositionInfo> CREATOR = new Creator<PositionInfo>() {
        @Override
        public PositionInfo createFromParcel(Parcel in) {
            return new PositionInfo(in);
        }

        @Override
        public PositionInfo[] newArray(int size) {
            return new PositionInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Null reads as an empty string, and setName also stores null as an empty string.
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }
}
