/*
 * Carries one contact's id, name and mobile for a drawer row, plus an isLast flag marking the
 * final entry of its list. The list transform maps contacts in input order and sets that flag only
 * on the last one. equals compares all four fields, so two models differ whenever a shown value or
 * the last-row flag changes.
 */
package com.zendavel.pa.ui.home.nearbyParty.model;

import com.zendavel.pa.data.bean.Contact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Display model for one phone contact who is not in the app, built from a Contact.
 */
public class ContactModel {

    private int id;
    private String name;
    private String mobile;
    private boolean isLast;

    /**
     * Copies the three contact fields as they are, with no null or format check, and sets isLast
     * from the caller.
     */
    public static ContactModel transform(Contact contact, boolean isLast) {
        ContactModel model = new ContactModel();
        model.setId(contact.getId());
        model.setName(contact.getName());
        model.setMobile(contact.getMobile());
        model.setLast(isLast);
        return model;
    }

    /**
     * Null or empty input returns Collections.emptyList(), which is immutable, so callers must not
     * add to it. Any other input returns a new ArrayList of the same size and order.
     */
    public static Collection<ContactModel> transform(List<Contact> contactsCollection) {
        Collection<ContactModel> contactModelsCollection;
        if (contactsCollection == null || contactsCollection.isEmpty()) {
            contactModelsCollection = Collections.emptyList();
        } else {
            contactModelsCollection = new ArrayList<>();
            // Example: three contacts give lastIndex 2, so only the model built from index 2 gets
            // isLast true; a single contact is both first and last.
            int lastIndex = contactsCollection.size() - 1;
            for (int i = 0; i <= lastIndex; i++) {
                contactModelsCollection.add(transform(contactsCollection.get(i), i == lastIndex));
            }
        }
        return contactModelsCollection;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * A null mobile here matches only a null mobile there. The argument itself must not be null,
     * or getMobile throws.
     */
    public boolean mobileEqual(ContactModel that) {
        return this.mobile == null ? (that.getMobile() == null) :
                (this.mobile.equals(that.getMobile()));
    }

    /**
     * Same null rule as mobileEqual, applied to the name.
     */
    public boolean nameEqual(ContactModel that) {
        return this.name == null ? (that.getName() == null) :
                (this.name.equals(that.getName()));
    }

    /**
     * Compares id, name, mobile and isLast, treating two null strings as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ContactModel) {
            ContactModel that = (ContactModel) obj;
            // id is compared first, and the string checks run only when the ids match; isLast
            // takes part, so the same contact moved into or out of the last slot is no longer
            // equal.
            return this.id == that.getId()
                    && nameEqual(that)
                    && mobileEqual(that)
                    && this.isLast == that.isLast();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses only id, which equals also compares, so equal models always share a hash code.
        return id;
    }
}
