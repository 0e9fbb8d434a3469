/*
 * Plain data holder for one barrage item. Its type is fixed at construction, and its content, icon
 * resource, background resource and width settings stay mutable until the item's view is built.
 */
package com.obronia.ba.md;

/**
 * 弹幕数据：type 为 "text"（纯文字）或 "image_text"（图标 + 文字）
 */
public class Barrage {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE_TEXT = "image_text";

    private final String type;
    private String content;
    /**
     * Icon drawable resource; createView shows it only for TYPE_IMAGE_TEXT items and only when it
     * is nonzero.
     */
    private int primaryIvId;
    /**
     * Background drawable resource; a value of 0 keeps the layout's own background in createView.
     */
    private int background;
    private int patchBarrageWidth;
    /**
     * When true, createView converts patchBarrageWidth from dp to pixels and adds it as extra
     * right padding.
     */
    private boolean fillBarrageWidth;

    public Barrage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPrimaryIvId() {
        return primaryIvId;
    }

    public void setPrimaryIvId(int primaryIvId) {
        this.primaryIvId = primaryIvId;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getPatchBarrageWidth() {
        return patchBarrageWidth;
    }

    /**
     * 与 setFillBarrageWidth(true) 一起使用：弹幕宽度在内容之外再加这么多 dp
     */
    public void setPatchBarrageWidth(int patchBarrageWidth) {
        this.patchBarrageWidth = patchBarrageWidth;
    }

    public boolean isFillBarrageWidth() {
        return fillBarrageWidth;
    }

    public void setFillBarrageWidth(boolean fillBarrageWidth) {
        this.fillBarrageWidth = fillBarrageWidth;
    }
}
