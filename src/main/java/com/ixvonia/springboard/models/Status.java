/*
 * Serializable holder for an id, a name and a color string, each starting as an empty string. Each
 * setter replaces the literal text anyType{} with a placeholder. For id and name the placeholder
 * is a single space, but for color it is an empty string, so getColor can return "" where the
 * other getters return " ".
 */
package com.ixvonia.springboard.models;

import java.io.Serializable;

public class Status implements Serializable {

    private static final long serialVersionUID = 1L;
    private String mId = "";
    private String mName = "";
    private String mColor = "";

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        // Calling toString on the argument means a null id throws NullPointerException instead of
        // being stored; the other two setters behave the same way.
        if (id.toString().equals("anyType{}")) {
            this.mId = " ";
        } else {
            this.mId = id;
        }
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        if (name.toString().equals("anyType{}")) {
            this.mName = " ";
        } else {
            this.mName = name;
        }
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        if (color.toString().equals("anyType{}")) {
            this.mColor = "";
        } else {
            this.mColor = color;
        }
    }
}
