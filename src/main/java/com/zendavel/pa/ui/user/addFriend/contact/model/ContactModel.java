/*
 * Converts Contact beans into flat ContactModel rows for a contact list. Each row copies the id,
 * the name (as nickName) and the mobile number, and is flagged if it is the last row. The list
 * overload walks its input in order and hands each element to the single-item transform, so only
 * the final element gets isLast true. Null or empty input returns an immutable empty collection,
 * never null.
 */
package com.zendavel.pa.ui.user.addFriend.contact.model;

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
     * Reads contact with no null check, so a null contact throws NullPointerException; isLast is
     * stored exactly as passed.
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
        Collection<ContactModel> userToModelsCollection;

        if (usersCollection != null && !usersCollection.isEmpty()) {
            userToModelsCollection = new ArrayList<>();
            // size holds the last index, not the count: for three contacts it is 2, so the loop
            // runs i = 0, 1, 2 and only i == 2 is marked last.
            int size = usersCollection.size() - 1;
            for (int i = 0; i <= size; i++) {
                userToModelsCollection.add(ContactModel.transform(usersCollection.get(i), i == size));
            }
        } else {
            // This empty list is immutable, so adding to it throws UnsupportedOperationException,
            // while the built ArrayList accepts adds.
            userToModelsCollection = Collections.emptyList();
        }

        return userToModelsCollection;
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
