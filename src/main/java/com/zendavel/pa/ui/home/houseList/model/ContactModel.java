/*
 * Row model for an address-book contact, copied from a Contact bean with a flag that marks the
 * final row. The list transform sets that flag on the last row only. equals compares all four
 * fields while hashCode uses only the id, which stays consistent because equal models share an id.
 */
package com.zendavel.pa.ui.home.houseList.model;

import com.zendavel.pa.data.bean.Contact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * List row for an address-book contact who is not in the app.
 */
public class ContactModel {
    private int id;
    private String name;
    private String mobile;
    private boolean isLast;

    /**
     * Copies id, name and mobile; a null contact throws.
     */
    public static ContactModel transform(Contact contact, boolean isLast) {
        ContactModel model = new ContactModel();
        model.id = contact.getId();
        model.name = contact.getName();
        model.mobile = contact.getMobile();
        model.isLast = isLast;
        return model;
    }

    /**
     * Null or empty input gives an immutable empty list; only the final row is marked last.
     */
    public static Collection<ContactModel> transform(List<Contact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return Collections.emptyList();
        }
        Collection<ContactModel> models = new ArrayList<>();
        int lastIndex = contacts.size() - 1;
        // For three contacts lastIndex is 2, so rows 0 and 1 get false and row 2 gets true.
        for (int i = 0; i <= lastIndex; i++) {
            models.add(transform(contacts.get(i), i == lastIndex));
        }
        return models;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isLast() {
        return isLast;
    }

    @Override
    public boolean equals(Object obj) {
        // Names and mobiles are compared null-safely, and isLast is part of equality, so a row
        // that stops being last counts as changed content.
        if (obj == this) return true;
        if (!(obj instanceof ContactModel)) return false;
        ContactModel that = (ContactModel) obj;
        return id == that.id
                && (name == null ? that.name == null : name.equals(that.name))
                && (mobile == null ? that.mobile == null : mobile.equals(that.mobile))
                && isLast == that.isLast;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
