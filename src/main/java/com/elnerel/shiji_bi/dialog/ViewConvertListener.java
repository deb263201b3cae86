/*
 * An abstract callback that fills a dialog's views through a ViewHolder, made Parcelable without
 * any state. writeToParcel writes nothing, and CREATOR rebuilds an anonymous subclass whose
 * convertView is empty. A restored instance therefore does nothing when asked to convert views.
 */
package com.elnerel.shiji_bi.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {
    /**
     * Subclasses set up the holder's views for the given dialog.
     */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {
    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            // The parcel is not read, and the returned instance has no view logic.
            return new ViewConvertListener(source) {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
