/*
 * Menu entry that pairs display text with a drawable resource id. Both values are set once in the
 * constructor and have no setters.
 */
package com.caldetra.fastcharge.bean;

/**
 * 菜单项：文字和图标（drawable 资源 id）
 */
public class CompileAgencyBean {
    private String content;
    private int picture;

    public CompileAgencyBean(String content, int picture) {
        this.content = content;
        this.picture = picture;
    }

    public String getContent() {
        return content;
    }

    public int getPicture() {
        return picture;
    }
}
