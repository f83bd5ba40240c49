/*
 * Carries the server's reply to the version query, filled in by Gson, and prints itself back as
 * JSON.
 */
package cn.calvito.jmwifi.bean;

import com.google.gson.Gson;

public class UpdateBean {


    /**
     * Gson matches each field name to a JSON key, so these underscored names must stay as spelled
     * for the fields to be filled.
     */
    private String device_type;
    /**
     * This field is a String like every field here, so any flag or number in it arrives as text.
     */
    private String enforceUpdate;
    private String local;
    private String software_name;
    private String updateNotes;
    private String update_time;
    private String version;

    public String getDevice_type() {
        return device_type;
    }

    public String getEnforceUpdate() {
        return enforceUpdate;
    }

    public String getLocal() {
        return local;
    }

    public String getSoftware_name() {
        return software_name;
    }

    public String getUpdateNotes() {
        return updateNotes;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVersion() {
        return version;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setEnforceUpdate(String enforceUpdate) {
        this.enforceUpdate = enforceUpdate;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setSoftware_name(String software_name) {
        this.software_name = software_name;
    }

    public void setUpdateNotes(String updateNotes) {
        this.updateNotes = updateNotes;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // A new Gson serializes the fields by name on each call; by default it leaves null fields
        // out of the output.
        return new Gson().toJson(this);
    }
}
