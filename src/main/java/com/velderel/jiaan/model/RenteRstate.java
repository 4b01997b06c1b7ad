/*
 * A Parcelable holder whose returnContent carries seven state and amount fields, with a CREATOR
 * that Android uses to rebuild it from a Parcel.
 */
package com.velderel.jiaan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RenteRstate extends BaseResBean implements Parcelable {

    /**
     * Android looks up this static field by name to unparcel the type. createFromParcel passes the
     * Parcel to the protected constructor, and newArray returns an array of the given size whose
     * slots are all null.
     */
    public static final Creator<RenteRstate> CREATOR = new Creator<RenteRstate>() {
        @Override
        public RenteRstate createFromParcel(Parcel in) {
            return new RenteRstate(in);
        }

        @Override
        public RenteRstate[] newArray(int size) {
            return new RenteRstate[size];
        }
    };

    public ReturnContentBean returnContent;

    protected RenteRstate(Parcel in) {
    }

    @Override
    public int describeContents() {
        // 0 flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    public static class ReturnContentBean {
        public int cashState;
        public double depositAmount;
        public int depositState;
        public int depositType;
        public int userState;
        public int renterState;
        public int withdrawFlag;

        /**
         * Prints all seven fields; depositAmount shows in double form, so an unset value prints as
         * 0.0.
         */
        @Override
        public String toString() {
            return "ReturnContentBean{" +
                    "cashState=" + cashState +
                    ", depositAmount=" + depositAmount +
                    ", depositState=" + depositState +
                    ", depositType=" + depositType +
                    ", userState=" + userState +
                    ", renterState=" + renterState +
                    ", withdrawFlag=" + withdrawFlag +
                    '}';
        }
    }
}
