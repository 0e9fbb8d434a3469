/*
 * Mutable option set for one dialog, made of public fields with defaults, so callers pass a type
 * and change only the fields they need.
 */
package com.obronia.ba.md;

/**
 * 对话框参数（LoadingDialog）
 * type: 0 加载中 / 1 确认（含下载进度） / 2 图片
 * 可取消既可写 cancelable，也可写 isCancelable
 */
public class DialogMode {
    public int type;
    /**
     * 加载中使用帧动画 in_selector_loading
     */
    public boolean frameAnimation = false;
    public DownloadReq downloadRops;
    public boolean cancelable = true;
    public boolean hideCancel = false;
    /**
     * A boxed Integer that defaults to 0, so it can also hold null.
     */
    public Integer ivIdRes = 0;
    public String ivImageUrl;
    public boolean matchParentWidth = false;
    public String content;
    public int maxLine = 0;
    public int contentGravity = 0;
    public String btnTitle;
    public String title;
    public int titleGravity = 0;

    public DialogMode(int type) {
        this.type = type;
    }

    /**
     * Reads and writes the same cancelable field through accessor-style methods.
     */
    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
