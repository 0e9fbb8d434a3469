package com.obronia.ol.md

import android.os.Parcel
import android.os.Parcelable

class OlData : Parcelable {

    var copyRightAuthor: String?

    var copyRightDes: String?

    var hasSearch: Int

    /**
     * 是否隐藏默认版权所有
     */
    var hideCopyRightAuthor: Boolean

    /**
     * 是否展示开发者版权
     */
    var showCopyRightLink: Boolean

    /**
     * hideCopyRightAuthor has a default but showCopyRightLink does not, so skipping the default
     * needs named arguments.
     */
    constructor(
        copyRightAuthor: String?,
        copyRightDes: String?,
        hasSearch: Int,
        hideCopyRightAuthor: Boolean = false,
        showCopyRightLink: Boolean
    ) : super() {
        this.copyRightAuthor = copyRightAuthor
        this.copyRightDes = copyRightDes
        this.hasSearch = hasSearch
        this.hideCopyRightAuthor = hideCopyRightAuthor
        this.showCopyRightLink = showCopyRightLink
    }

    override fun describeContents() = 0

    /**
     * Field order here must match the Parcel constructor's reads: two strings, an int, then two
     * bytes where 1 is true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@OlData.copyRightAuthor)
        writeString(copyRightDes)
        writeInt(hasSearch)
        writeByte(if (hideCopyRightAuthor) 1 else 0)
        writeByte(if (showCopyRightLink) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android reads to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OlData> = object : Parcelable.Creator<OlData> {
            override fun createFromParcel(source: Parcel): OlData = OlData(source)
            override fun newArray(size: Int): Array<OlData?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readByte().toInt() != 0,
        source.readByte().toInt() != 0
    )
}
