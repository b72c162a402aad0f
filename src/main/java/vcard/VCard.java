/*
 * Holds one contact's vCard fields as public fields with plain getters and setters. The
 * single-value fields start null until set. The email and phone lists start empty and can hold
 * several entries each, and the generator writes each entry as its own line.
 */
package vcard;

import java.util.ArrayList;
import java.util.List;

public class VCard {

    public String name;
    public String fullName;
    public String address;
    public String organization;
    public String title;
    public String url;
    public String note;
    public List<String> emails = new ArrayList<>();
    public List<String> phones = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the live list, not a copy, so callers add entries through it; there is no setter, so
     * these accessors never replace the list object itself.
     */
    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
