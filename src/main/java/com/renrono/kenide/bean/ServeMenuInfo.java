/*
 * Holds one menu entry's name and two int values with plain accessors; nothing validates them.
 */
package com.renrono.kenide.bean;

public class ServeMenuInfo {
    private String main_name;
    private int img_str;
    private int id;

    public int getId() {
        return id;
    }

    public int getImg_str() {
        return img_str;
    }

    public String getMain_name() {
        return main_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_str(int img_str) {
        this.img_str = img_str;
    }

    public void setMain_name(String main_name) {
        this.main_name = main_name;
    }

    /**
     * Prints all fields; name "A", img_str 3, id 7 gives ServeMenuInfo{main_name='A', img_str=3,
     * id=7}, and a null name shows as 'null'.
     */
    @Override
    public String toString() {
        return "ServeMenuInfo{" +
                "main_name='" + main_name + '\'' +
                ", img_str=" + img_str +
                ", id=" + id +
                '}';
    }
}
