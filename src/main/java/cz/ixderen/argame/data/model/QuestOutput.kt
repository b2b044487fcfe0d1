/*
 * Parcelable result of a quest attempt carrying the optional panel, whether it was achieved and an
 * optional message.
 */
package cz.ixderen.argame.data.model

import android.os.Parcel
import android.os.Parcelable

import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.parcelize.parcelableCreator

data class QuestOutput (val panel: GameConfigurationData.GamePanel?,
                        val isAchieved: Boolean,
                        val message: String?): Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestOutput> = object : Parcelable.Creator<QuestOutput> {
            // Values are read in write order: the presence int, the panel if present, the achieved
            // flag, then the message, which readString returns as null when null was written.
            override fun createFromParcel(source: Parcel) = QuestOutput(
                    if (source.readInt() == 0) null else parcelableCreator<GameConfigurationData.GamePanel>().createFromParcel(source),
                    source.readInt() != 0,
                    source.readString())

            override fun newArray(size: Int) = arrayOfNulls<QuestOutput>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null panel writes only 0, so the reader must skip the panel creator in that case.
            if (panel == null)
                writeInt(0)
            else {
                writeInt(1)
                panel.writeToParcel(this, flags)
            }
            writeInt(if(isAchieved) 1 else 0)
            writeString(message)
        }
    }

}
