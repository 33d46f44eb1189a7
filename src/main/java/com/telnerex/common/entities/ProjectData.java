/*
 * Groups three lists read from the JSON keys reminders, appoints and videoConsultations; the field
 * reminds differs from its key, so only the annotation ties them together.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProjectData implements Serializable {

    @SerializedName(value = "reminders")
    public List<Remind> reminds;

    @SerializedName(value = "appoints")
    public List<Appoint> appoints;

    @SerializedName(value = "videoConsultations")
    public List<Consultation> videoConsultations;

}
