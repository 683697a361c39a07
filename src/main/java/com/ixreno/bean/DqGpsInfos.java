/*
 * Read-only wrapper; page stays null unless reflection fills it.
 */
package com.ixreno.bean;

import java.util.List;

/**
 * 一页GPS定位记录 (dev/gps).
 */
public class DqGpsInfos {
    private List<DqGpsInfo> page;

    public List<DqGpsInfo> getPage() {
        return this.page;
    }
}
