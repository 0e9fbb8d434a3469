/*
 * Serializable holder for one list item. The name is fixed by the constructor and has no setter;
 * title and image1 stay null until their setters run.
 */
package com.obronia.ba.ss;

import java.io.Serializable;

/**
 * 列表项：名称、标题与图片
 */
public class LevelMode implements Serializable {
    private String name;
    private String title;
    private String image1;

    public LevelMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }
}
