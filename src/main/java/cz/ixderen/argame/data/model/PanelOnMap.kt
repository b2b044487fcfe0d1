/*
 * Parcelable wrapper pairing a game panel with its index and whether it has been achieved, so the
 * three values can travel together in an Android Parcel.
 */
package cz.ixderen.argame.data.model

import android.os.Parcel
import android.os.Parcelable

import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.parcelize.parcelableCreator

data class PanelOnMap(val index: Int, val gamePanel: GameConfigurationData.GamePanel, val isAchieved: Boolean):
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanelOnMap> = object : Parcelable.Creator<PanelOnMap> {
            // Reads in the order writeToParcel writes: index, then the panel through its
            // parcelize-generated creator, then the achieved flag as an int.
            override fun createFromParcel(source: Parcel) = PanelOnMap(
                    source.readInt(),
                    parcelableCreator<GameConfigurationData.GamePanel>().createFromParcel(source),
                    source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<PanelOnMap>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            gamePanel.writeToParcel(this, flags)
            // Booleans travel as 1 or 0, and any non-zero int reads back as true.
            writeInt(if(isAchieved) 1 else 0)
        }
    }

}
