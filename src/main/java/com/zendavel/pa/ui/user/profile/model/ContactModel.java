/*
 * Turns Contact beans into ContactModel rows for a list, copying the id, name (as nickName) and
 * mobile. The list transform walks the input in order and builds each row with the single-item
 * transform, flagging only the final row as last. A null or empty input gives an empty list.
 */
package com.zendavel.pa.ui.user.profile.model;

import com.zendavel.pa.data.bean.Contact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ContactModel {
    private int id;
    private String nickName;
    private String mobile;
    private boolean isLast;


    /**
     * The contact must not be null, since its getters are called directly; isLast is taken as
     * given and not checked against any list.
     */
    public static ContactModel transform(Contact contact, boolean isLast) {
        ContactModel contactModel = new ContactModel();
        contactModel.setId(contact.getId());
        contactModel.setNickName(contact.getName());
        contactModel.setMobile(contact.getMobile());
        contactModel.setLast(isLast);
        return contactModel;
    }

    public static Collection<ContactModel> transform(List<Contact> usersCollection) {
        final Collection<ContactModel> contactModelsCollection;

        if (usersCollection != null && !usersCollection.isEmpty()) {
            contactModelsCollection = new ArrayList<>();
            // The index of the final row; for three contacts it is 2, so only the third row gets
            // isLast true.
            final int lastPosition = usersCollection.size() - 1;
            for(int i = 0; i <= lastPosition; i++) {
                contactModelsCollection.add(transform(usersCollection.get(i), i == lastPosition));
            }
        } else {
            // Collections.emptyList() is immutable, so a caller that adds to the result after
            // empty input gets UnsupportedOperationException.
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    @Override
    public String toString() {
        return "ContactModel{" +
                "nickName='" + nickName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", isLast=" + isLast +
                '}';
    }
}
