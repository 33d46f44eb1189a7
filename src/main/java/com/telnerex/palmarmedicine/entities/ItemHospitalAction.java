/*
 * ItemAction subtype for a hospital entry that adds a list of special sections, an address, and a
 * check state with its own id. The constructor fills only the sections and the address; the check
 * state and checkId are set afterwards through setters.
 */
package com.telnerex.palmarmedicine.entities;

import com.telnerex.common.entities.ItemAction;

import java.util.List;

public class ItemHospitalAction extends ItemAction {
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean isCheck;
    /**
     * Null until setCheckId is called.
     */
    private String checkId;
    /**
     * Stored as the caller's list reference, in both the constructor and the setter.
     */
    private List<String> specialSection;
    private String address;


    public ItemHospitalAction(String funId, int predictionFlag, String title, String subTitle, String iconPath, String link, List<String> specialSection, String address, int type, String componentStyle) {
        super(funId, predictionFlag, title, subTitle, iconPath, link, type, componentStyle);
        this.specialSection = specialSection;
        this.address = address;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getSpecialSection() {
        return specialSection;
    }

    public void setSpecialSection(List<String> specialSection) {
        this.specialSection = specialSection;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
