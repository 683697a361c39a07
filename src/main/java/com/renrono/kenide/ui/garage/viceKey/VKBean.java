/*
 * Holds one permission tile's state: an icon resource, a title, whether the permission is on
 * (open), and whether the tile reacts to clicks.
 */
package com.renrono.kenide.ui.garage.viceKey;

public class VKBean {

    /**
     * This is a drawable resource id, which AddVkAdapter passes to setImageResource.
     */
    private int img;
    private String title;

    /**
     * When true, the adapter shows the check mark and white styling; when false, it shows gray
     * styling.
     */
    private boolean isOpen;
    /**
     * This is read as isCanClick to enable or disable the tile's view.
     */
    protected boolean canClick;

    public VKBean(int img, String title, boolean isOpen, boolean canClick) {
        this.img = img;
        this.title = title;
        this.isOpen = isOpen;
        this.canClick = canClick;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "VKBean{" +
                "img=" + img +
                ", title='" + title + '\'' +
                ", isOpen=" + isOpen +
                ", canClick=" + canClick +
                '}';
    }
}
