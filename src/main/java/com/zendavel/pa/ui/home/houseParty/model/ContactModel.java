/*
 * Maps stored phone contacts to drawer row models and compares them. transform(List) turns each
 * Contact into a ContactModel through transform(Contact). equals and hashCode let two models built
 * from the same contact count as the same row.
 */
package com.zendavel.pa.ui.home.houseParty.model;

import com.zendavel.pa.data.bean.Contact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Drawer row of a phone contact who is not in the app.
 */
public class ContactModel {

    private int id;
    private String name;
    private String mobile;

    /**
     * Copies id, name and mobile one to one. A null contact throws NullPointerException on the
     * first getter.
     */
    public static ContactModel transform(Contact contact) {
        ContactModel contactModel = new ContactModel();
        contactModel.setId(contact.getId());
        contactModel.setName(contact.getName());
        contactModel.setMobile(contact.getMobile());
        return contactModel;
    }

    /**
     * Gives a new list in the input order. A null or empty input gives the shared immutable
     * Collections.emptyList(), so callers must not add to the result. A null element throws inside
     * transform(Contact).
     */
    public static Collection<ContactModel> transform(List<Contact> contactsCollection) {
        Collection<ContactModel> contactModelsCollection;

        if (contactsCollection != null && !contactsCollection.isEmpty()) {
            contactModelsCollection = new ArrayList<>();
            for (Contact contact : contactsCollection) {
                contactModelsCollection.add(transform(contact));
            }
        } else {
            contactModelsCollection = Collections.emptyList();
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

    /**
     * Null-safe: two null mobiles count as equal. A null that throws NullPointerException.
     */
    public boolean mobileEqual(ContactModel that) {
        return mobile == null ? that.getMobile() == null : mobile.equals(that.getMobile());
    }

    public boolean nameEqual(ContactModel that) {
        return name == null ? that.getName() == null : name.equals(that.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContactModel)) {
            return false;
        }
        ContactModel that = (ContactModel) obj;
        // All three fields must match. Two models with id 5 but different names are unequal.
        return id == that.getId() && mobileEqual(that) && nameEqual(that);
    }

    @Override
    public int hashCode() {
        // Only id is hashed, which stays consistent with equals because equal models share an id.
        // Models with the same id but other names or numbers still share a bucket.
        return id;
    }
}
