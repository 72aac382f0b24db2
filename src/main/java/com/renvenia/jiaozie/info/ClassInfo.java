/*
 * Describes one class type of a live course: id, type code and name, prices in fen with
 * preformatted strings, an enrollment flag and a UI selection flag. It implements Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order and with the same types.
 */
package com.renvenia.jiaozie.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 直播课程的班型
 */
public class ClassInfo implements Parcelable {
    private int id;//班级id
    private int classType;//班型
    private String classTypeName;//班型名称
    private long price;//原价(分)
    private String priceStr;
    private long discountPrice;//优惠价(分)
    private String discountPriceStr;
    private String canBuy;//N:停止招生
    /**
     * This flag is public and mutable, so a list can mark the chosen class type. It is parceled
     * too, so the selection survives being passed along.
     */
    public boolean select;//是否选中

    public ClassInfo() {
    }

    /**
     * 当前班型是否停止招生
     */
    public boolean notCanBuy() {
        return "N".equals(canBuy);
    }

    public int getId() {
        return id;
    }

    public int getClassType() {
        return classType;
    }

    public String getClassTypeName() {
        return classTypeName == null ? "" : classTypeName;
    }

    public long getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr == null ? "" : priceStr;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.classType);
        dest.writeString(this.classTypeName);
        dest.writeLong(this.price);
        dest.writeString(this.priceStr);
        dest.writeLong(this.discountPrice);
        dest.writeString(this.discountPriceStr);
        dest.writeString(this.canBuy);
        // The boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected ClassInfo(Parcel in) {
        this.id = in.readInt();
        this.classType = in.readInt();
        this.classTypeName = in.readString();
        this.price = in.readLong();
        this.priceStr = in.readString();
        this.discountPrice = in.readLong();
        this.discountPriceStr = in.readString();
        this.canBuy = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };
}
