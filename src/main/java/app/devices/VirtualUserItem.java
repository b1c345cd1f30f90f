/*
 * A selectable list entry for a virtual user, built from either a tortevo or a body meter virtual
 * user DTO. Each constructor copies the user's number and name, and marks the item selected when
 * umuid matches that number.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.enums.VirtualUsrType;

public class VirtualUserItem {
    public Integer id;
    public String name;
    public boolean selected = false;

    public VirtualUserItem(Integer umuid, ResGetTortevoVirtualUsrListDto.VirtualUsrList userDto) {
        this.id = userDto.virtualUsrNo;
        this.name = userDto.virtualUsrName;
        VirtualUsrType.getValue(userDto.virtualUsrType);
        // equals compares by value, so umuid 3 selects the user numbered 3; a null umuid leaves
        // the item unselected.
        if (umuid != null && umuid.equals(userDto.virtualUsrNo))
            this.selected = true;

    }

    public VirtualUserItem(Integer umuid, ResGetBodyMeterVirtualUsrListDto.UsrList userDto) {
        this.id = userDto.virtualId;
        this.name = userDto.virtualName;
        VirtualUsrType.getValue(userDto.type + 1);
        if (umuid != null && umuid.equals(userDto.virtualId))
            this.selected = true;

    }
}
